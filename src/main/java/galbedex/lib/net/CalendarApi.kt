/*
 * Declares lookups of a Constellation by date and name and an Almanac by date, via
 * RespDataCallback.
 */
package galbedex.lib.net

import galbedex.lib.entity.Almanac
import galbedex.lib.entity.Constellation
import galbedex.lib.net.callback.RespDataCallback

interface CalendarApi {
    fun getConstellation(date: String, name: String, callback: RespDataCallback<Constellation>)
    fun getAlmanac(date: String, callback: RespDataCallback<Almanac>)
}
