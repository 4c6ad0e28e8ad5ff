/*
 * Shows a centred yes/no prompt that cannot be cancelled and reports the choice through one
 * Boolean callback. Callers set it up by chaining setText and setCallback.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.maps.MapLocationHelper
import base.BaseDialog
import com.ixsaza.location.R
import util.ScreenUtils

class ConfirmDialog(activity: Activity) :
    BaseDialog<ConfirmDialog>(activity, R.layout.bind_request_dialog, 0) {

    private val contentView = dialog.findViewById<TextView>(R.id.tvContent)
    private var callback: ((Boolean) -> Unit)? = null

    init {
        // Width is 80% of the screen in pixels, truncated, so a 1080 px wide screen gives 864.
        // Height follows the content.
        setLayout((ScreenUtils.getScreenWidth() * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        // The close icon only dismisses, so on that path the callback is never called.
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        // The dialog closes before the callback runs: false for the negative view, true for the
        // positive one.
        dialog.findViewById<View>(R.id.tvNegative).setOnClickListener {
            dismiss()
            callback?.invoke(false)
        }
        dialog.findViewById<View>(R.id.tvPositive).setOnClickListener {
            dismiss()
            callback?.invoke(true)
        }
        // Whether the tip shows is decided once, when the dialog is built, from the paid-access
        // check.
        dialog.findViewById<View>(R.id.tvTip).visibility =
            if (MapLocationHelper.hasPaidAccess()) View.GONE else View.VISIBLE
    }

    fun setText(text: String): ConfirmDialog {
        contentView.text = text
        return this
    }

    fun setCallback(callback: (Boolean) -> Unit): ConfirmDialog {
        this.callback = callback
        return this
    }
}
