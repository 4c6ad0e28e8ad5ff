/*
 * Shows a long or short Snackbar on the given view from any thread. On the main thread it shows at
 * once; otherwise the same call is posted to the main looper and runs after the caller returns.
 */
package galbedex.lib.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarUtil {

    fun showLong(view: View, text: CharSequence) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
        } else {
            Handler(Looper.getMainLooper()).post { Snackbar.make(view, text, Snackbar.LENGTH_LONG).show() }
        }
    }

    fun showShort(view: View, text: CharSequence) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show() }
        }
    }

}
