package com.ixsaza.location.entity

/**
 * 定位结果（高德 / 腾讯定位统一转换后），通过 EventBus 发送
 */
class MapLocation {
    var province = ""
    var city = ""

    // 纬度（GCJ-02）
    var latitude = 0.0

    // 经度（GCJ-02）
    var longitude = 0.0
    var address = ""
    var accuracy = 0f
    var speed = 0f
    var time = 0L
}
