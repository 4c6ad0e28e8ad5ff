package com.ixsaza.location.entity

/**
 * @Description 经纬度
 */
data class LatitudeLongitude(
    val lat: Double,
    val lng: Double,
)
