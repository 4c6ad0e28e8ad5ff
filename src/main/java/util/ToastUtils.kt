package util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import lifecycle.ActivityStackHolder

/** Shows a short toast from any thread, on the application context. */
object ToastUtils {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(msg: CharSequence?) {
        val context = ActivityStackHolder.instance.context ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        } else {
            handler.post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun showShort(msg: CharSequence?) = show(msg)
}
