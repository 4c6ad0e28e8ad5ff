package helper

import android.app.Activity
import android.view.WindowManager

/** Lets the activity's content resize when the soft keyboard opens, so a page with an input stays in view. */
object ActivityHelper {
    @JvmStatic
    fun init(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
