/*
 * Gives the interval value for each ad format, plus a lookup by type string.
 */
package com.github.fendarel.ad

interface ShowInterval {

    fun splash(): Int
    fun instl(): Int
    fun native_(): Int
    fun banner(): Int
    fun rewardVideo(): Int
    fun getInterval(type: String): Int
}
