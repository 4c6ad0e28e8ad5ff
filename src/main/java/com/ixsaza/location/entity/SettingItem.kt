package com.ixsaza.location.entity

/**
 * 设置列表项
 */
class SettingItem(val title: String, val value: String? = null, val showArrow: Boolean = true)
