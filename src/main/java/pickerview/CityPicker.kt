package pickerview

import android.content.Context
import androidx.appcompat.app.AlertDialog
import listener.OnCityPickedListener

/**
 * 城市选择器：先选省，再选该省的市（无下级时直接返回省）
 */
class CityPicker(private val context: Context, private val listener: OnCityPickedListener) {
    private var options1: List<IPickerViewData> = emptyList()
    private var options2: List<List<IPickerViewData>>? = null

    fun setPicker(
        options1: List<IPickerViewData>,
        options2: List<List<IPickerViewData>>?,
        options3: List<List<List<IPickerViewData>>>?
    ) {
        this.options1 = options1
        this.options2 = options2
    }

    fun show() {
        AlertDialog.Builder(context)
            .setItems(options1.map { it.pickerViewText }.toTypedArray()) { _, i -> showSecond(i) }
            .show()
    }

    private fun showSecond(index1: Int) {
        val second = options2?.getOrNull(index1)
        if (second.isNullOrEmpty()) {
            listener.onPicked(index1, 0, 0, null)
            return
        }
        AlertDialog.Builder(context)
            .setItems(second.map { it.pickerViewText }.toTypedArray()) { _, i -> listener.onPicked(index1, i, 0, null) }
            .show()
    }
}
