/*
 * Wraps the system WindowManager so callers can add, update and remove overlay views. Any
 * exception from those calls is printed and turned into a false return instead of escaping. The
 * companion object is a SingletonHolder built from this class's constructor, which takes a
 * Context.
 */
package com.ixsaza.location.ui

import android.content.Context
import android.view.View
import android.view.WindowManager
import app.maps.SingletonHolder

class FloatingManager(context: Context) {

    companion object : SingletonHolder<FloatingManager, Context>(::FloatingManager)

    /**
     * Looked up once from the Context given to the constructor; all three methods act through this
     * same manager.
     */
    private var windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Returns true only when the system accepted the view; adding a view that is already attached
     * throws, so it returns false.
     */
    fun addView(view: View, params: WindowManager.LayoutParams): Boolean {
        return try {
            windowManager.addView(view, params)
            true
        } catch (e: Exception) {
            e.printStackTrace();
            false
        }
    }

    fun removeView(view: View): Boolean {
        return try {
            windowManager.removeView(view)
            true
        } catch (e: Exception) {
            e.printStackTrace();
            false
        }
    }

    fun updateView(view: View, params: WindowManager.LayoutParams): Boolean {
        return try {
            windowManager.updateViewLayout(view, params);
            true
        } catch (e: Exception) {
            e.printStackTrace();
            false
        }
    }

}
