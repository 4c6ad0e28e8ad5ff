/*
 * Bottom-sheet action menu for one MockMap. Which choices appear depends on ownership: the owner
 * sees edit and delete, and anyone else sees exit. Each choice calls the matching Callback method
 * and then dismisses; cancel only dismisses. The map and callback are used only while the dialog
 * is built.
 */
package com.ixsaza.location.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import util.ScreenUtils
import base.BaseDialog
import com.ixsaza.location.R2
import galbedex.lib.entity.MockMap
import galbedex.lib.utils.AppUtils

class MockMapItemMenuDialog(activity: Activity, map: MockMap, callback: Callback) :
    BaseDialog<MockMapItemMenuDialog>(activity, R2.Layout2.mock_map_menu_dialog) {
    private val tvTitle: TextView = dialog.findViewById(R2.Id.tvTitle)
    private val tvEdit: TextView = dialog.findViewById(R2.Id.tvEdit)
    private val tvExit: TextView = dialog.findViewById(R2.Id.tvExit)
    private val tvDel: TextView = dialog.findViewById(R2.Id.tvDel)
    private val tvCancel: TextView = dialog.findViewById(R2.Id.tvCancel)

    init {
        setSize(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setAnimation(R2.Style.DialogAnimFromBottom)
        //自创建的地图才能修改和删除，否则只能退出选中状态
        tvEdit.visibility = if (map.ownId == AppUtils.getUserId()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvDel.visibility = if (map.ownId == AppUtils.getUserId()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvExit.visibility = if (map.ownId != AppUtils.getUserId()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvTitle.text = map.name
        tvCancel.setOnClickListener {
            dismiss()
        }
        // The callback runs before dismiss, so it executes while the menu is still showing.
        tvDel.setOnClickListener {
            callback.onDeleteClick()
            dismiss()
        }
        tvEdit.setOnClickListener {
            callback.onEditClick()
            dismiss()
        }
        tvExit.setOnClickListener {
            callback.onExitClick()
            dismiss()
        }
    }

    /**
     * The caller implements this to act on the chosen map. Only the methods for visible options
     * can fire.
     */
    interface Callback {
        fun onDeleteClick()
        fun onEditClick()
        fun onExitClick()
    }
}
