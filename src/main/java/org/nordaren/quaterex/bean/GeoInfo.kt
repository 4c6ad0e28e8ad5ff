package org.nordaren.quaterex.bean

/**
 * 地理位置信息
 * 纬度: latitude
 * 经度: longitude
 * 时间戳: secondsTimestamp
 */
data class GeoInfo(val latitude: Double, val longitude: Double, val secondsTimestamp: Int)
