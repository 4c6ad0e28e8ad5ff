/*
 * Bottom-sheet menu for one MockRoute with delete and view-detail actions. Each action calls the
 * Callback and then dismisses. Delete stays visible for everyone but is greyed and disabled unless
 * the current user created the route.
 */
package com.ixsaza.location.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import util.ScreenUtils
import base.BaseDialog
import com.ixsaza.location.R2
import galbedex.lib.entity.MockRoute
import galbedex.lib.utils.AppUtils

class MockRouteItemMenuDialog(activity: Activity, route: MockRoute, callback: Callback) :
    BaseDialog<MockRouteItemMenuDialog>(activity, R2.Layout2.mock_route_item_menu_dialog) {
    private val tvDel = dialog.findViewById<TextView>(R2.Id.tvDel)
    private val tvViewDetail = dialog.findViewById<TextView>(R2.Id.tvViewDetail)

    init {
        setSize(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setAnimation(R2.Style.DialogAnimFromBottom)
        if (route.creatorId != AppUtils.getUserId()) {
            tvDel.setTextColor(Color.parseColor("#999999"))
            // A disabled view does not take taps, so the delete listener below only fires for the
            // creator.
            tvDel.isEnabled = false
        }
        tvDel.setOnClickListener {
            callback.onDeleteClick()
            dismiss()
        }
        tvViewDetail.setOnClickListener {
            callback.onViewDetailClick()
            dismiss()
        }
    }

    interface Callback {
        fun onDeleteClick()
        fun onViewDetailClick()
    }
}
