/*
 * A fixed-size progress dialog, 80% of screen width and 80 dp tall, whose message is set by
 * chaining setMessage.
 */
package app.dialog

import android.app.Activity
import android.widget.TextView
import base.BaseDialog
import com.ixsaza.location.R
import util.ScreenUtils

class LoadingDialog(activity: Activity) :
    BaseDialog<LoadingDialog>(activity, R.layout.load_dialog, 0) {

    private val textView = dialog.findViewById<TextView>(R.id.tv)

    init {
        setLayout(
            (ScreenUtils.getScreenWidth() * 0.8).toInt(),
            ScreenUtils.dp2px(80f)
        )
        // Touches outside the window do not close it.
        setCanceledOnTouchOutside(false)
    }

    fun setMessage(message: CharSequence?): LoadingDialog {
        textView.text = message
        return this
    }
}
