package picker

import android.content.Context
import listener.OnCityPickedListener
import pickerview.CityPicker

/**
 * 城市选择器构建
 */
class CityPickerBuilder(private val context: Context, private val listener: OnCityPickedListener) {
    fun build(): CityPicker = CityPicker(context, listener)
}
