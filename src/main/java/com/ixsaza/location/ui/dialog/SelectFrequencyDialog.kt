/*
 * Lists fixed frequency values in a ListView inside a dialog 80% of the screen wide and 400dp
 * tall, and reports the picked value through the callback given to show(callback). Each row shows
 * its value followed by "ms".
 */
package com.ixsaza.location.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView

import util.ScreenUtils
import base.BaseDialog
import adapter.BaseListAdapter
import adapter.ItemBinder

import com.ixsaza.location.R

class SelectFrequencyDialog(activity: Activity) : BaseDialog<SelectFrequencyDialog>(activity, R.layout.select_frequency_dialog) {
    private val lv = dialog.findViewById<ListView>(R.id.lv)
    private val items = arrayListOf(1, 2, 3, 4, 5, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100)

    init {
        setSize((ScreenUtils.getScreenWidth() * 0.8).toInt(), ScreenUtils.dp2px(400f))
        lv.adapter = object : BaseListAdapter<Int>(activity, items) {
            override fun createItemBinder(i: Int): ItemBinder<Int> {
                return object : ItemBinder<Int> {
                    /**
                     * The binder keeps the inflated row TextView so bind can set its text; tv is
                     * null until createView runs, and the safe call then skips the update.
                     */
                    private var tv: TextView? = null

                    override fun createView(): View {
                        val view = View.inflate(activity, R.layout.frequency_item, null) as TextView
                        tv = view
                        return view
                    }

                    override fun bind(`val`: Int, i: Int) {
                        tv?.text = "${`val`}ms"
                    }
                }
            }
        }
    }

    /**
     * The item listener is set again on each call, so the latest callback replaces any earlier
     * one; position indexes items directly, e.g. position 5 gives 10.
     */
    fun show(callback: (value: Int) -> Unit) {
        lv.setOnItemClickListener { parent, view, position, id ->
            dismiss()
            callback(items[position])
        }
        show()
    }
}
