/*
 * A bottom-sheet menu for one shared map whose actions depend on ownership. The owner gets edit
 * and delete, and anyone else gets exit. Each action calls its listener method first and then
 * closes the sheet.
 */
package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import base.BaseDialog
import com.ixsaza.location.R
import galbedex.lib.entity.MockMap
import galbedex.lib.utils.AppUtils
import util.ScreenUtils

class MapMenuDialog(
    activity: Activity,
    map: MockMap,
    callback: MapMenuListener
) : BaseDialog<MapMenuDialog>(activity, R.layout.mock_map_menu_dialog, 0) {

    interface MapMenuListener {
        fun onEdit()

        fun onExit()
        fun onDelete()
    }

    init {
        // Full screen width and content height, pinned to the bottom and animated in from below.
        setLayout(ScreenUtils.getScreenWidth(),WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setWindowAnimations(R.style.DialogAnimFromBottom)
        val titleView = dialog.findViewById<TextView>(R.id.tvTitle)
        val editView = dialog.findViewById<TextView>(R.id.tvEdit)
        val exitView = dialog.findViewById<TextView>(R.id.tvExit)
        val delView = dialog.findViewById<TextView>(R.id.tvDel)
        val cancelView = dialog.findViewById<TextView>(R.id.tvCancel)
        // Ownership means map.ownId equals the current AppUtils.userId. All three visibility lines
        // use that same test, so edit and delete never appear together with exit.
        editView.visibility = if(map.ownId == AppUtils.userId) View.VISIBLE else View.GONE
        delView.visibility = if(map.ownId == AppUtils.userId) View.VISIBLE else View.GONE
        exitView.visibility = if(map.ownId == AppUtils.userId) View.GONE else View.VISIBLE
        titleView.text = map.name
        // Cancel only closes the sheet and calls no listener method.
        cancelView.setOnClickListener { dismiss() }
        delView.setOnClickListener {
            callback.onDelete()
            dismiss()
        }

        editView.setOnClickListener {
            callback.onEdit()
            dismiss()
        }

        exitView.setOnClickListener {
            callback.onExit()
            dismiss()
        }


    }



}
