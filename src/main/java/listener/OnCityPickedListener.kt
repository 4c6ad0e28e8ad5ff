package listener

import android.view.View

/**
 * 城市选择结果：省、市、区的下标
 */
fun interface OnCityPickedListener {
    fun onPicked(options1: Int, options2: Int, options3: Int, v: View?)
}
