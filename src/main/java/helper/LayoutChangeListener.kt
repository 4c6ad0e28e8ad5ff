package helper

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Fits [target]'s height to the part of [observed] that the soft keyboard leaves visible, whenever layout changes. */
class LayoutChangeListener(private val observed: View, private val target: View) : ViewTreeObserver.OnGlobalLayoutListener {
    private var lastVisibleHeight = 0

    override fun onGlobalLayout() {
        val frame = Rect()
        observed.getWindowVisibleDisplayFrame(frame)
        val visibleHeight = frame.bottom - IntArray(2).also { observed.getLocationOnScreen(it) }[1]
        if (visibleHeight <= 0 || visibleHeight == lastVisibleHeight) return
        lastVisibleHeight = visibleHeight
        target.layoutParams = target.layoutParams.apply { height = visibleHeight }
    }
}
