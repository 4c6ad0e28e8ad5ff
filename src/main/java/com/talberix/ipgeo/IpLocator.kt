/*
 * Sends one IP lookup to many sources through IPGeo, keeps each answer whose province and city are
 * valid, and merges the answers by vote. lookup resets the state, increments requestId and arms an
 * 8-second timer. Each valid answer restarts that timer and extends the running region text. When
 * the timer fires, finishLookup picks the most common province and city, then district, then ISP,
 * and reports once through LookupCallback.
 */
package com.talberix.ipgeo

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

class IpLocator {
    private var callback: LookupCallback? = null
    private val ipGeo = IPGeo()
    private val results = ArrayList<Result>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The same Runnable instance is both posted and removed, so removeCallbacks can cancel the
     * pending finish.
     */
    private val timeoutTask: Runnable = Runnable { finishLookup() }
    /**
     * Incremented for each lookup; each listener keeps the value it was built with, so answers
     * from older lookups are dropped.
     */
    private var requestId = 0
    private var region: String = ""

    private fun finishLookup() {
        // A non-null result means this lookup has already reported; lookup clears it for the next
        // call.
        if (this.result != null) return
        try {
            // The votes run on a snapshot of the answers accepted up to this moment.
            val tmpList = ArrayList(results)
            // 将List<Result>按照province,city分组
            val mostBestProvinceCity = tmpList.mostCommonResult {
                it.geo.province + it.geo.city
            }
            // The winner's own GeoInfo is reused and later overwritten with the voted district and
            // ISP. Example: two Guangdong+Shenzhen answers and one Guangdong+Guangzhou give
            // GuangdongShenzhen a count of 2, so the first of those two wins. With no answers,
            // maxBy throws and the catch calls onFailure.
            val result = mostBestProvinceCity.geo

            // 将List<Result>中province,city相同的district分组
            val tmpDistricts = tmpList.filter {
                it.geo.province == result.province
                        && it.geo.city == result.city
                        && it.geo.district.isNotEmpty()
            }
            // If no matching answer names a district, the winner keeps its own district, which may
            // be empty.
            if (tmpDistricts.isNotEmpty()) {
                val mostCommonDistrict = tmpDistricts.mostCommonResult {
                    it.geo.district
                }
                result.district = mostCommonDistrict.geo.district
            }
            // 将List<Result>中province,city,district相同的ISP分组
            val tmpIsps = tmpList.filter {
                it.geo.province == result.province
                        && it.geo.city == result.city
                        && it.geo.district == result.district
                        && it.geo.isp.isNotEmpty()
            }
            if (tmpIsps.isNotEmpty()) {
                val mostCommonIsp =
                    tmpIsps.mostCommonResult { it.geo.isp }
                result.isp = mostCommonIsp.geo.isp
            }
            if (IPGeo.logEnabled) {
                Log.d(
                    "IPGeo", "获取到IP定位结果：" +
                            "${result.province}" +
                            "${result.city}" +
                            "${result.district}" +
                            result.isp
                )
            }
            this.result = result
            callback?.onResult(result)
            // Cleared so that later answers cannot call onResult again.
            callback = null
        } catch (e: java.lang.Exception) {
            if (IPGeo.logEnabled) Log.e("IPGeo", "获取定位结果异常：${e.message}")
            callback?.onFailure()
        }
    }

    // Keeps the first result per key, counts repeats on it and returns the one with the highest count.
    private fun List<Result>.mostCommonResult(selector: (Result) -> String): Result {
        // mutableMapOf keeps insertion order, so on a tie maxBy returns the key seen first; counts
        // A=2 and B=2 give A.
        val frequencyMap = mutableMapOf<String, Result>()
        for (element in this) {
            val key = selector(element)
            if (key !in frequencyMap) {
                // Counts are reset because the same Result objects go through three votes, and
                // earlier counts would otherwise carry over.
                element.count = 1
                frequencyMap[key] = element
            } else {
                frequencyMap[key]!!.count++
            }
        }
        return frequencyMap.values.maxBy { it.count }
    }

    private fun isValidPart(part: String): Boolean {
        // Rejects blank text, the exact 未知 marker and unknown in any letter case; 未知 is compared
        // without trimming.
        return part.trim().isNotEmpty() &&
                "未知" != part &&
                !part.equals("unknown", ignoreCase = true)
    }

    private var result: GeoInfo? = null

    fun lookup(
        context: Context,
        ip: String?,
        extended: Boolean,
        callback: LookupCallback?
    ) {
        var tmpIp = ip ?: ""
        val ipPattern = Regex("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")
        if (ip != null && ip.isNotEmpty() && !ipPattern.matches(ip)) {
            tmpIp = ""
        }
        this.callback = callback
        this.region = ""
        requestId++
        results.clear()
        result = null
        // IPGeo is initialised with the context before any source is queried.
        ipGeo.init(context)
        if (tmpIp.isNotEmpty()) {
            ipGeo.lookupSourceOne(tmpIp, SourceListener(requestId))
            ipGeo.lookupSourceTwo(tmpIp, SourceListener(requestId))
            ipGeo.lookupSourceThree(tmpIp, SourceListener(requestId))
            ipGeo.lookupSourceFour(tmpIp, SourceListener(requestId))
            ipGeo.lookupSourceFive(tmpIp, SourceListener(requestId))
            ipGeo.lookupSourceSix(tmpIp, SourceListener(requestId))
            ipGeo.lookupSourceSeven(tmpIp, SourceListener(requestId))
            ipGeo.lookupSourceEight(tmpIp, SourceListener(requestId))
            ipGeo.lookupSourceNine(tmpIp, SourceListener(requestId))
            // extended adds the three local sources alongside the nine IP sources.
            if (extended) {
                ipGeo.lookupLocalSourceOne(SourceListener(requestId))
                ipGeo.lookupLocalSourceTwo(SourceListener(requestId))
                ipGeo.lookupLocalSourceThree(SourceListener(requestId))
            }
        } else {
            // Without a usable IP, the local sources run together with sources three and nine,
            // which are given an empty IP.
            ipGeo.lookupLocalSourceOne(SourceListener(requestId))
            ipGeo.lookupLocalSourceTwo(SourceListener(requestId))
            ipGeo.lookupLocalSourceThree(SourceListener(requestId))
            ipGeo.lookupSourceThree("", SourceListener(requestId))
            ipGeo.lookupSourceNine("", SourceListener(requestId))
        }
        // Initial 8000 ms timer; if no valid answer arrives in that time, finishLookup runs with
        // an empty list and calls onFailure.
        handler.postDelayed(timeoutTask, 1000 * 8.toLong())
    }

    inner class SourceListener(private val requestId: Int) : IPGeo.SourceResultListener {
        override fun onSourceResult(sourceTag: String, result: GeoInfo?) {
            // Locking on the outer IpLocator serialises answers from all sources over results,
            // region and the timer.
            synchronized(this@IpLocator) {
                if (this@IpLocator.requestId != requestId) return@onSourceResult
                if (result == null) return@onSourceResult
                // Answers without a valid province or city are dropped and do not restart the
                // timer.
                if (isValidPart(result.province) && isValidPart(result.city)) {
                    ipGeo.log("$sourceTag" + "定位成功, $result")
                    results.add(Result(sourceTag, result))
                    handler.removeCallbacks(timeoutTask)
                    // Restarting the timer means the merge runs 8 seconds after the last accepted
                    // answer.
                    handler.postDelayed(timeoutTask, 8000)
                    // Each part is appended only if region does not already contain it. Region
                    // GuangdongShenzhen plus district Nanshan becomes GuangdongShenzhenNanshan. An
                    // empty district adds nothing, since contains("") is true.
                    region += if (region.contains(result.province)) "" else result.province
                    region += if (region.contains(result.city)) "" else result.city
                    region += if (region.contains(result.district)) "" else result.district
                    callback?.onRegionUpdate(region)
                }
            }
        }
    }

    interface LookupCallback {
        fun onRegionUpdate(region: String)
        fun onResult(result: GeoInfo)
        /**
         * Default no-op, so implementers need only handle region updates and the final result.
         */
        fun onFailure() {}
    }

    /**
     * Pairs an accepted answer with its source tag; count is a mutable tally written by
     * mostCommonResult.
     */
    data class Result(
        val source: String,
        val geo: GeoInfo,
        var count: Int = 1
    )
}
