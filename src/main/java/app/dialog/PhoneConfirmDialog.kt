/*
 * Asks the user to confirm a phone number shown in a dialog 90% of the screen wide. Confirming
 * closes the dialog and then runs an optional click listener.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import base.BaseDialog
import com.ixsaza.location.R
import util.ScreenUtils

class PhoneConfirmDialog(activity: Activity, phone: String) :
    BaseDialog<PhoneConfirmDialog>(activity, R.layout.phone_confirm_dialog, 0) {

    private val positiveView = dialog.findViewById<TextView>(R.id.tvPositive)
    private val negativeView = dialog.findViewById<TextView>(R.id.tvNegative)
    private val phoneView = dialog.findViewById<TextView>(R.id.tvPhone)
    private var confirmListener: View.OnClickListener? = null

    init {
        setLayout((ScreenUtils.getScreenWidth() * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        negativeView.setOnClickListener { dismiss() }
        // The listener receives the positive view as its argument. If none is set, confirming only
        // closes the dialog.
        positiveView.setOnClickListener {
            dismiss()
            confirmListener?.onClick(it)
        }
        // The number is shown exactly as passed in.
        phoneView.text = phone
    }


    /**
     * Passing null clears the listener. The method returns this for chaining.
     */
    fun setConfirmListener(confirmListener: View.OnClickListener?): PhoneConfirmDialog {
        this.confirmListener = confirmListener
        return this
    }
}
