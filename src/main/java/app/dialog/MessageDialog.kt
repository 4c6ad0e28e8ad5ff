/*
 * Builds a message dialog on BaseDialog from the alert_dialog layout, with setters that return the
 * dialog so calls can be chained. Buttons and spacer start hidden, and each button setter reveals
 * its own button. Both buttons share one click listener that dismisses the dialog before calling
 * the stored callback for the pressed button.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.Space
import android.widget.TextView
import base.BaseDialog
import com.ixsaza.location.R
import util.ScreenUtils

class MessageDialog(activity: Activity) :
    BaseDialog<MessageDialog>(activity, R.layout.alert_dialog, 0) {

    private val titleView = dialog.findViewById<TextView>(R.id.tvTitle)
    private val positiveView = dialog.findViewById<TextView>(R.id.tvPositive)
    private val negativeView = dialog.findViewById<TextView>(R.id.tvNegative)
    val contentView = dialog.findViewById<TextView>(R.id.tvContent)
    val messageView get() = contentView
    private val spaceView = dialog.findViewById<Space>(R.id.space)
    private var positiveListener: View.OnClickListener? = null
    private var negativeListener: View.OnClickListener? = null

    init {
        negativeView.visibility = View.GONE
        positiveView.visibility = View.GONE
        spaceView.visibility = View.GONE
        // Width is 90% of the screen width (a 1080 px screen gives 972 px), and the height wraps
        // the content.
        setLayout((ScreenUtils.getScreenWidth() * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        val listener = View.OnClickListener { v ->
            dismiss()
            when (v) {
                negativeView -> {
                    negativeListener?.onClick(v)
                }
                positiveView -> {
                    positiveListener?.onClick(v)
                }
            }
        }
        negativeView.setOnClickListener(listener)
        positiveView.setOnClickListener(listener)
    }

    fun setMessage(message: CharSequence?): MessageDialog {
        contentView.text = message
        return this
    }

    fun setContentTextSize(unit: Int, size: Float): MessageDialog {
        contentView.setTextSize(unit, size)
        return this
    }

    fun setPositiveButton(text: CharSequence?, listener: View.OnClickListener?): MessageDialog {
        positiveView.text = text
        this.positiveListener = listener
        positiveView.visibility = View.VISIBLE
        // The spacer shows only when both buttons are visible, so whichever button setter runs
        // second turns it on, in either order.
        spaceView.visibility =
            if (negativeView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        return this
    }

    fun setNegativeButton(text: CharSequence?, listener: View.OnClickListener?): MessageDialog {
        negativeView.text = text
        this.negativeListener = listener
        negativeView.visibility = View.VISIBLE
        spaceView.visibility =
            if (positiveView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        return this
    }


    fun setTitle(title: CharSequence?): MessageDialog {
        titleView.text = title
        // A null or empty title hides the title view instead of leaving a blank row.
        titleView.visibility = if ((title?.length ?: 0) > 0) View.VISIBLE else View.GONE
        return this
    }

}
