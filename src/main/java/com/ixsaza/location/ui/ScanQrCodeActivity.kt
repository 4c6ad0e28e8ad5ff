/*
 * Camera QR scanning screen built on the library's CaptureActivity. It turns on beep and vibration
 * for scan results and swaps the library layout for its own. That layout is drawn edge to edge
 * behind a transparent status bar, and its back button closes the screen. The back button can only
 * be wired in onCreate after super.onCreate has set the content view.
 */
package com.ixsaza.location.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ixsaza.location.R
import com.king.zxing.CaptureActivity

/**
 * 扫描二维码 Activity
 */
class ScanQrCodeActivity : CaptureActivity() {

    /**
     * super runs first so the library's own scanner setup is done before these two options are set
     * on cameraScan.
     */
    public override fun initCameraScan() {
        super.initCameraScan()
        cameraScan.setPlayBeep(true)
        cameraScan.setVibrate(true)
    }

    /**
     * Sets the layout itself and returns false, so the base class does not set its own layoutId as
     * the content view.
     */
    public override fun isContentView(layoutId: Int): Boolean {
        val root = layoutInflater.inflate(R.layout.scan_qr_code_activity, null)
        setContentView(root)
        setupEdgeToEdge(root!!)
        return false
    }

    private fun setupEdgeToEdge(contentView: View) {
        val controller = ViewCompat.getWindowInsetsController(window.decorView)
        //状态栏颜色设为透明
        window.statusBarColor = Color.TRANSPARENT
        // 使内容延伸到系统栏区域
        if (controller == null) {
            // With no insets controller it falls back to the legacy flags, which lay content out
            // under the status bar but add no bottom margin for the navigation bar.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // 底部留出系统栏的高度
            ViewCompat.setOnApplyWindowInsetsListener(contentView, WindowInsetsListener())
        }
        handleSpecialScreen()
    }

    /*----------------处理特殊屏幕 START-----------------*/
    private fun handleSpecialScreen() {
        // layoutInDisplayCutoutMode exists from API 28; SHORT_EDGES lets the window extend into a
        // cutout on the short screen edges.
        if (Build.VERSION.SDK_INT >= 28) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(layoutParams)
        }
    }
    /*----------------处理特殊屏幕 END-----------------*/

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate sets the content view through isContentView, so ivBack can only be
        // found after this call; the !! throws if the layout lacks it.
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.ivBack)!!.setOnClickListener { v -> finish() }
    }

    companion object {
        @JvmStatic
        fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // The bottom system bar height becomes the view's bottom margin, e.g. a 48 px
            // navigation bar gives a 48 px margin. The view must sit in a FrameLayout or the cast
            // throws, and CONSUMED keeps the insets from reaching child views.
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            (v.layoutParams as FrameLayout.LayoutParams).bottomMargin = systemBars.bottom
            return WindowInsetsCompat.CONSUMED
        }
    }
}
