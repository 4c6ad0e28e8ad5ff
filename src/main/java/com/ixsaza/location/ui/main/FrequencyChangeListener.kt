package com.ixsaza.location.ui.main

import com.ixsaza.location.MyApplication

/**
 * 频率调整
 */
internal class FrequencyChangeListener(
    private val fragment: MockLocationFragment
) : (Int) -> Unit {
    override fun invoke(modified: Int) {
        MockLocationFragment.getViewModel(fragment).run {
            frequency.value = modified
            MyApplication.mmkv().encode("frequency", modified)
        }
    }
}
