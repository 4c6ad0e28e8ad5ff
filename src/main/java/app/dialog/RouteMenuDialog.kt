/*
 * A bottom-sheet menu for one route with view-detail and delete actions. Each tap calls the
 * listener first, then closes the sheet.
 */
package app.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import base.BaseDialog
import com.ixsaza.location.R
import galbedex.lib.entity.MockRoute
import galbedex.lib.utils.AppUtils
import util.ScreenUtils

class RouteMenuDialog(activity: Activity, route: MockRoute, callback: RouteMenuListener) :
    BaseDialog<RouteMenuDialog>(activity, R.layout.mock_route_item_menu_dialog, 0) {

    interface RouteMenuListener {
        fun onViewDetail()
        fun onDelete()
    }

    init {
        setLayout(ScreenUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setWindowAnimations(R.style.DialogAnimFromBottom)
        val viewDetailView = dialog.findViewById<TextView>(R.id.tvViewDetail)
        val delView = dialog.findViewById<TextView>(R.id.tvDel)
        // For anyone but the route's creator, delete is greyed and disabled. A disabled view does
        // not fire its click listener, so onDelete cannot be reached from it.
        if (route.creatorId != AppUtils.userId) {
            delView.setTextColor(Color.parseColor("#999999"))
            delView.isEnabled = false
        }

        delView.setOnClickListener {
            callback.onDelete()
            dismiss()
        }

        // View detail is open to every user, whatever the ownership check finds.
        viewDetailView.setOnClickListener {
            callback.onViewDetail()
            dismiss()
        }


    }
}
