/*
 * Carries one IP's province, city, district and ISP as mutable strings that default to empty, with
 * a readable toString.
 */
package com.talberix.ipgeo

open class GeoInfo(val ip: String) {
    var province: String = ""
    var city: String = ""
    var district: String = ""
    var isp: String = ""

    override fun toString(): String {
        return "GeoInfo(ip='$ip', province='$province', city='$city', district='$district', isp='$isp')"
    }
}
