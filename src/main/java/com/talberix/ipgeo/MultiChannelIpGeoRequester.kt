/*
 * Queries many IP-geolocation sources through one IPGeo instance and merges their answers by
 * voting. request resets the shared state, counts and launches each lookup. Every lookup reports
 * through one synchronized callback, which keeps only answers with a usable province and city,
 * notifies the listener and lowers the pending count until running clears. Results are then read
 * raw through getOriginResults, or as one or two voted combinations through getMostLikelyResults.
 */
package com.talberix.ipgeo

import android.content.Context

class MultiChannelIpGeoRequester {
    companion object {
        /**
         * Return codes of request: BUSY means the previous request still has callbacks pending.
         */
        const val ERR_CODE_OK = 0
        const val ERR_CODE_BUSY = 1
        const val ERR_CODE_INVALID_IPV4 = 2
    }
    data class Result(val source: String, val geo: GeoInfo)
    private val list = ArrayList<Result>()
    private val ipGeo = IPGeo()
    /**
     * 运行状态
     */
    private var running = false
    /**
     * 任务数
     */
    private var taskCount = 0

    var listener: OnResultChangeListener? = null

    /**
     * 计算IP地址、省、市、区、运营商投票数
     *
     * @param key  要计算的值
     * @param map  记录数据的map
     */
    private fun count(key: String, map: HashMap<String, Int>) {
        // An empty field casts no vote.
        if (key.isNotEmpty()) {
            var child: String? = null
            for (k in map.keys) {
                //只要存在包含关系，就视为相同的键
                if (k.contains(key) || key.contains(k)) {
                    // Whichever matching key the map yields first takes the vote, so "Beijing" and
                    // "Beijing City" share one tally under the spelling seen first.
                    child = k
                    break
                }
            }
            if (child == null) {
                map[key] = 1
            } else {
                map[child] = map[child]!! + 1
            }
        }
    }

    private fun getMapKey(list: List<Map.Entry<String, Int>>, index: Int): String {
        return if (index < list.size) {
            list[index].key
        } else {
            // Past the end of a ranking, a field with a single entry repeats it, so a unanimous
            // value fills both rows. An empty ranking yields an empty string.
            if (list.size == 1) {
                list[0].key
            } else {
                ""
            }
        }
    }

    private fun sortMap(map: HashMap<String, Int>): List<Map.Entry<String, Int>> {
        val list = ArrayList(map.entries)
        // Sorting ascending and then reversing gives descending vote counts, so {A=1, B=3} becomes
        // [B=3, A=1].
        if (list.size > 1) {
            list.sortBy { it.value }
        }
        list.reverse()
        return list
    }

    /**
     * 集中投票所有调用接口返回的IP地址、省、市、区、运营商。获取匹配度最高的结果
     */
    fun getMostLikelyResults(): List<GeoInfo> {
        val origins = getOriginResults()
        // With two or fewer answers there is nothing to outvote, so they are returned unchanged.
        if (origins.size <= 2) {
            return ArrayList<GeoInfo>().apply {
                origins.forEach {
                    add(it.geo)
                }
            }
        }

        //投票
        val ipMap = HashMap<String, Int>()
        val provinceMap = HashMap<String, Int>()
        val cityMap = HashMap<String, Int>()
        val districtMap = HashMap<String, Int>()
        val ispMap = HashMap<String, Int>()
        origins.forEach {
            count(it.geo.province, provinceMap)
            count(it.geo.city, cityMap)
            count(it.geo.district, districtMap)
            count(it.geo.isp, ispMap)
            count(it.geo.ip, ipMap)
        }
        //排序
        val ipList = sortMap(ipMap)
        val provinceList = sortMap(provinceMap)
        val cityList = sortMap(cityMap)
        val districtList = sortMap(districtMap)
        val ispList = sortMap(ispMap)
        // There is one row only when every field has exactly one distinct key. A field with no
        // votes has size 0, which also forces two rows.
        val maxCount = if (ipList.size == 1 && provinceList.size == 1 && cityList.size == 1
            && districtList.size == 1 && ispList.size == 1
        ) {
            //均投票一致，只需要一条结果
            1
        } else {
            //不论第几个list里只要有一个结果不止一个，就取2条结果
            2
        }
        val list = ArrayList<GeoInfo>()
        //返回并集1或2条较准确数据
        for (i in 0 until maxCount) {
            // Row i takes the rank-i key of each field independently, so a row may mix values from
            // different sources. For example, cities A, A, B give row 0 city A and row 1 city B.
            val geo = GeoInfo(getMapKey(ipList, i))
            geo.province = getMapKey(provinceList, i)
            geo.city = getMapKey(cityList, i)
            geo.district = getMapKey(districtList, i)
            geo.isp = getMapKey(ispList, i)
            list.add(geo)
        }
        return list
    }

    /**
     * 获取原始结果
     */
    fun getOriginResults(): List<Result> {
        // Returns a snapshot copy, so later callbacks do not change a list already handed out.
        return list.toList()
    }

    private fun isValidValue(value: String): Boolean {
        // Rejects blank text, the literal "未知" and "unknown" in any letter case.
        return value.trim().isNotEmpty() && value != "未知" && !value.equals("unknown", true)
    }

    /**
     * 接收各接口返回的地理信息
     */
    private val callback = object : IPGeo.SourceResultListener {
        override fun onSourceResult(source: String, geo: GeoInfo?) {
            // Locks on the requester, so list, taskCount and running are updated one callback at a
            // time if sources answer concurrently.
            synchronized(this@MultiChannelIpGeoRequester) {
                if (geo != null && isValidValue(geo.province) && isValidValue(geo.city)) {
                    ipGeo.log("${source}定位成功, $geo")
                    list.add(Result(source, geo))
                    listener?.onResultChange()
                }
                // Every callback lowers the count, whether or not its answer was kept, so null or
                // rejected answers still count toward completion.
                taskCount--
                if (taskCount <= 0) {
                    running = false
                }
            }
        }
    }

    private fun runTask(task: Runnable) {
        taskCount++
        task.run()
    }

    /**
     * 调用所有接口
     * @param ip 被校验的IP，需要符合IPV4规则
     * @param online 是否额外调用不传入IP的Cip和Ipip接口
     * @return 请求结果
     */
    fun request(context: Context, ip: String?, online: Boolean): Int {
        return if (running) {
            ERR_CODE_BUSY
        } else {
            if (ip != null && ip.isNotEmpty() && !ip.matches(Regex("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}"))) {
                ERR_CODE_INVALID_IPV4
            } else {
                running = true
                taskCount = 0
                list.clear()
                ipGeo.init(context)
                // With an ip, eight sources are queried with it, plus two local sources when
                // online, for up to ten tasks.
                if (ip != null && ip.isNotEmpty()) {
                    runTask { ipGeo.lookupSourceOne(ip, callback) }
                    runTask { ipGeo.lookupSourceTwo(ip, callback) }
                    runTask { ipGeo.lookupSourceThree(ip, callback) }
                    runTask { ipGeo.lookupSourceFour(ip, callback) }
                    runTask { ipGeo.lookupSourceFive(ip, callback) }
                    runTask { ipGeo.lookupSourceSix(ip, callback) }
                    runTask { ipGeo.lookupSourceSeven(ip, callback) }
                    runTask { ipGeo.lookupSourceEight(ip, callback) }
                    if (online) {
                        runTask { ipGeo.lookupLocalSourceOne(callback) }
                        runTask { ipGeo.lookupLocalSourceTwo(callback) }
                    }
                } else {
                    // Without an ip, the two local sources run and source three is given an empty
                    // string.
                    runTask { ipGeo.lookupLocalSourceOne(callback) }
                    runTask { ipGeo.lookupLocalSourceTwo(callback) }
                    runTask { ipGeo.lookupSourceThree("", callback) }
                }
                ERR_CODE_OK
            }
        }
    }

    fun interface OnResultChangeListener {
        fun onResultChange()
    }
}
