/*
 * Lists a fixed set of frequency values in a scrollable dialog and returns the one the user taps.
 * setOnItemSelected both wires the click handler and shows the dialog, so callers need not call
 * show themselves.
 */
package app.dialog

import adapter.BaseListAdapter
import adapter.ItemBinder
import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import base.BaseDialog
import com.ixsaza.location.R
import util.ScreenUtils

class FrequencyDialog(activity: Activity) :
    BaseDialog<FrequencyDialog>(activity, R.layout.select_frequency_dialog, 0) {

    private val listView = dialog.findViewById<ListView>(R.id.lv)
    /**
     * Adapter positions index straight into this list, so its order is both the order shown and
     * the value returned.
     */
    private val frequencies = arrayListOf(1,2,3,4,5,10,20,30,40,50,60,70,80,90,100)

    init {
        setLayout((ScreenUtils.getScreenWidth() * 0.8).toInt(), ScreenUtils.dp2px(400f))
        listView.adapter = FrequencyAdapter(activity, frequencies)
    }


    /**
     * Each call replaces the previous item listener. On a tap the dialog closes before the
     * callback gets the value; for example, position 5 yields 10.
     */
    fun setOnItemSelected(callback: (Int) -> Unit) {
        listView.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            callback(frequencies[position])
        }
        show()
    }

    class FrequencyAdapter(private val activity: Activity,list: ArrayList<Int>) : BaseListAdapter<Int>(activity,list) {

        override fun createItemBinder(viewType: Int): ItemBinder<Int>? {
            return FrequencyItemHolder(activity)
        }

        class FrequencyItemHolder(val activity: Activity) : ItemBinder<Int> {

            private var textView: TextView? = null


            /**
             * The holder keeps the inflated TextView so that bind can set its text later.
             */
            override fun createView(): View {
                textView =  View.inflate(activity, R.layout.frequency_item, null) as TextView
                return textView as TextView
            }

            override fun bind(data: Int, position: Int) {
                setDurationText(data ,position)
            }

             fun setDurationText(duration: Int, position: Int) {
                // Renders the value with an ms suffix, so 20 becomes "20ms".
                textView?.text = "${duration}ms"
            }

        }

    }


}
