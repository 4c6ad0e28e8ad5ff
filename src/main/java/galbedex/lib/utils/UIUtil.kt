/*
 * Puts a window into immersive full screen. On API 30+ it hides the system bars through an insets
 * controller. On older APIs, or when no controller is returned, it falls back to legacy
 * systemUiVisibility flags. On API 28+ it also lets content extend into short-edge display
 * cutouts.
 */
package galbedex.lib.utils

import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object UIUtil {

    fun applyFullScreen(window: Window) {
        if (VERSION.SDK_INT >= VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                WindowCompat.getInsetsController(window, window.decorView)
            } else {
                ViewCompat.getWindowInsetsController(window.decorView)
            }

            // Bars reappear for a while on a swipe; apply returns the controller, so the legacy
            // path runs only when the controller is null.
            controller?.apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } ?: applyLegacyFullScreen(window)
        } else {
            applyLegacyFullScreen(window)
        }

        if (VERSION.SDK_INT >= VERSION_CODES.P) {
            window.attributes.apply {
                layoutInDisplayCutoutMode = LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // The attributes object is changed in place, and assigning it back is what makes
                // the window apply the change.
                window.attributes = this
            }
        }
    }

    fun applyLegacyFullScreen(window: Window) {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }


}
