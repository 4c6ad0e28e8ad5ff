/*
 * Shows a small draggable window over other apps, attached as soon as the object is constructed. A
 * touch listener moves the window by updating its layout params through FloatingManager. The stop
 * item makes sure the app is in front, stops mocking through the executor if it is running, and
 * removes the window. The back item only brings the app forward. The window needs the overlay
 * permission that the background settings dialog links to.
 */
package com.ixsaza.location.ui.mockloc

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import lifecycle.ActivityStackHolder as AppLifecycleHolder
import util.ToastUtils
import util.ScreenUtils as UiUtils

import com.ixsaza.location.databinding.LanteBexViewBinding
import com.ixsaza.location.ui.EmptyActivity
import com.ixsaza.location.ui.FloatingManager

/**
 * The touch listener never calls performClick, and this annotation silences that lint warning.
 */
@SuppressLint("ClickableViewAccessibility")
class LanteBexView(
    val context: AppCompatActivity,
    private val executor: IMockLocationExecutor
) {
    private val binding = LanteBexViewBinding.inflate(context.layoutInflater)
    private val floatingManager = FloatingManager.getInstance(context)
    /**
     * Holds the last raw pointer position. -1 means no touch has happened yet, and ACTION_DOWN
     * overwrites it before any move uses it.
     */
    private var touchStartX = -1f
    private var touchStartY = -1f
    /**
     * Property initializers run in declaration order, so binding and floatingManager must be
     * declared above this line, because show() uses both of them.
     */
    private val viewParams: WindowManager.LayoutParams = show(binding.root, Gravity.START or Gravity.CENTER_VERTICAL, UiUtils.dp2px(10f))

    init {
        // Drag the floating view around the screen
        binding.root.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.rawX
                    touchStartY = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    // Each move adds only the change since the last event. For example, a raw X
                    // going from 200 to 215 adds 15 px to x, measured from the start edge because
                    // of the START gravity.
                    viewParams.x += (event.rawX - touchStartX).toInt()
                    viewParams.y += (event.rawY - touchStartY).toInt()
                    floatingManager.updateView(binding.root, viewParams)
                    touchStartX = event.rawX
                    touchStartY = event.rawY
                }
            }
            // Returning false leaves the event unconsumed, so normal view handling still runs.
            false
        }
        binding.itemStop.setOnClickListener {
            // The app is brought forward first, so the user lands in it once mocking stops.
            if (!AppLifecycleHolder.getInstance().isForeground()) {
                moveAppToFront()
            }
            // changeMockStatus() starts mocking when it is idle, so this guard keeps the stop
            // button from starting it.
            if (executor.isRunning()) {
                executor.changeMockStatus()
            }
            // The window is removed whether or not mocking was running.
            close()
            ToastUtils.show("模拟定位已停止，正在返回...")
        }
        binding.itemBack.setOnClickListener {
            // When the app is already in the foreground, this does nothing and shows no toast.
            if (!AppLifecycleHolder.getInstance().isForeground()) {
                ToastUtils.show("正在返回...")
                moveAppToFront()
            }
        }
    }

    private fun moveAppToFront() {
        // This starts the app's launch intent and then EmptyActivity in a new task, one after the
        // other.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        context.startActivity(intent)
        context.startActivity(Intent(context, EmptyActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    private fun show(view: View, gravity: Int, x: Int): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        params.gravity = gravity
        // TYPE_APPLICATION_OVERLAY is the overlay type allowed for apps on API 26 and later.
        // TYPE_PHONE is used only on older releases.
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = PixelFormat.RGBA_8888
        // NOT_FOCUSABLE keeps key input with the app underneath, and NOT_TOUCH_MODAL lets touches
        // outside the view reach other windows.
        params.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Only x is offset from the start edge. y stays 0, so the gravity centers the view
        // vertically.
        params.x = x
        // If the view is already attached, it is detached first, so addView never gets a view that
        // already has a window.
        if (view.isAttachedToWindow) {
            floatingManager.removeView(view)
        }
        floatingManager.addView(view, params)
        return params
    }

    fun close() {
        floatingManager.removeView(binding.root)
    }
}
