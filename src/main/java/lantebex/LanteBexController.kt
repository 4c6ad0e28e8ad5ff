/*
 * Runs a draggable overlay window that floats over other apps and offers stop and return actions.
 * The view is added to the window manager while the controller is being constructed, because
 * createLayoutParams attaches it. Dragging changes that same params object, so the window follows
 * the finger. The stop action turns off the MockControl it was given, removes the overlay and
 * brings the app forward if it is in the background. hideView is the public way to take the window
 * down.
 */
package lantebex

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.ixsaza.location.databinding.LanteBexViewBinding
import com.ixsaza.location.ui.EmptyActivity
import com.ixsaza.location.ui.FloatingManager
import lifecycle.ActivityStackHolder
import util.ScreenUtils
import util.ToastUtils

/**
 * 模拟定位悬浮控制视图的控制中心
 */
@SuppressLint("ClickableViewAccessibility")
class LanteBexController(
    val context: AppCompatActivity,
    private val executor: MockControl
) {

    private val binding = LanteBexViewBinding.inflate(context.layoutInflater)
    private val floatingManager = FloatingManager.getInstance(context)
    /**
     * Field order matters here: binding and floatingManager must already be set, because
     * createLayoutParams uses both and attaches the view at once. The window starts at the left
     * edge, vertically centred, 10 dp in.
     */
    private val layoutParams = createLayoutParams(binding.root, Gravity.START or Gravity.CENTER_VERTICAL, ScreenUtils.dp2px(10f))
    /**
     * These hold the finger's last raw screen position, which ACTION_DOWN sets. -1 means no touch
     * has been seen yet.
     */
    private var lastRawX = -1f
    private var lastRawY = -1f

    init {
        binding.root.setOnTouchListener { view, motionEvent ->
            handleTouch(view, motionEvent)
        }
        binding.itemStop.setOnClickListener{
            stopMockAndReturn(it)
        }
        binding.itemBack.setOnClickListener{
            returnAfterCheck(it)
        }
    }

    private fun handleTouch(view: View, motionEvent: MotionEvent): Boolean {
        val action = motionEvent.action
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                val x = layoutParams.x
                // The window moves by the finger's change since the last event, in screen
                // coordinates. A down at rawX 300 followed by a move to 320 adds 20 to x, which
                // with START gravity shifts the window right.
                val deltaX = motionEvent.rawX - lastRawX

                layoutParams.x = x + deltaX.toInt()

                val y = layoutParams.y
                val deltaY = motionEvent.rawY - lastRawY

                layoutParams.y = y + deltaY.toInt()
                floatingManager.updateView(binding.root, layoutParams)

                lastRawX = motionEvent.rawX
                lastRawY = motionEvent.rawY
            }
        } else {
            lastRawX = motionEvent.rawX
            lastRawY = motionEvent.rawY
        }
        // 不消费事件，继续传递
        return false
    }

    private fun stopMockAndReturn(view: View){
        // The app is brought forward only when it is in the background. Mocking and the overlay
        // are then stopped in either case.
        if (!ActivityStackHolder.getInstance().isForeground()) {
            returnToApp()
        }
        // toggle flips the state, so this check keeps a simulator that has already stopped from
        // being started again here.
        if (executor.isRunning()) {
            executor.toggle()
        }
        hideView()
        ToastUtils.show("模拟定位已停止，正在返回...")
    }


    private fun returnAfterCheck(view: View){
        if (!ActivityStackHolder.getInstance().isForeground()) {
            ToastUtils.show("正在返回...")
            returnToApp()
        }
    }

    fun hideView() {
        floatingManager.removeView(binding.root)
    }

    private fun returnToApp() {
        val mainIntent: Intent? =
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        context.startActivity(mainIntent)
        // After the launch intent, EmptyActivity is also started, with FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(Intent(context, EmptyActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    private fun createLayoutParams(view: View, gravity: Int, x: Int): WindowManager.LayoutParams {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.gravity = gravity
        // Android O and later need TYPE_APPLICATION_OVERLAY, and older versions use
        // TYPE_SYSTEM_ALERT. Both need the overlay permission that BackgroundSettingsDialog sends
        // the user to.
        layoutParams.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        layoutParams.format = PixelFormat.RGBA_8888
        // NOT_FOCUSABLE and NOT_TOUCH_MODAL let key input and touches outside the overlay reach
        // the app underneath.
        layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.x = x

        // The view is removed first so that addView is not called on a view that is already
        // attached.
        if (view.isAttachedToWindow) {
            floatingManager.removeView(view)
        }

        floatingManager.addView(view, layoutParams)
        return layoutParams
    }
}
