/*
 * Finds this machine's public IPv4 address, and the place an IP address belongs to, by querying
 * several public web services. Every lookup is asynchronous and answers through the caller's
 * lambda, passing null when a request, parse or check fails. Requests go through HttpClient's
 * enqueue, except getGeoCip, which runs on an RxJava IO thread. getClientIp chains three address
 * lookups and moves to the next only when the previous one yields null or empty. Place strings
 * from getGeoCip and getGeoBaidu have their spaces removed and pass through simplifyProvince, so
 * autonomous-region names come out in short form.
 */
package galbedex.lib.utils

import util.Logger
import callback.ResponseCallback as RequestCallback
import http.HttpClient
import http.RequestConfig
import com.github.jalvovia.converter.StringResponseConverter
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import retrofit2.Response
import java.util.regex.Pattern

object IPGeoUtil {
    /**
     * Scrapes a text page for the IP and its location and calls back with (ip, place), on the IO
     * worker thread rather than the caller's. Any exception leads to callback(null, null),
     * including the out-of-range access at targets[0] when neither label is found.
     */
    fun getGeoCip(ip: String, callback: (String?, String?) -> Unit) {
        Schedulers.io().scheduleDirect {
            // Starts as the queried ip and is replaced only by an IP line on the page that passes
            // getValidIp4Address.
            var ipAddress: String? = ip
            try {
                // This fetch blocks for up to 5000 ms, which is acceptable only because it runs on
                // the IO scheduler.
                val doc = Jsoup.connect("https://www.cip.cc/$ip")
                    .timeout(5000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("https://www.cip.cc")
                    .get()
                // Looks for the element whose own text holds the tab-terminated address label, and
                // falls back to the IP label when there is none.
                var targets = doc.getElementsContainingOwnText("地址\t")
                if (targets.size <= 0) {
                    targets = doc.getElementsContainingOwnText("IP\t")
                }
                // Only the first text node of the first match is read; it holds the label: value
                // lines.
                val text = (targets[0] as Element).textNodes()[0].outerHtml()
                // Collapses doubled newlines before splitting. Any empty lines that remain are
                // skipped below, because they do not split into exactly two parts.
                val lines = text.replace("\n\n", "\n").split("\n")
                var address = ""
                for (i in lines.indices) {
                    // Lines with no colon, or with more than one, are ignored, since exactly two
                    // parts are required.
                    val line = lines[i].split(":")
                    if (line.size == 2) {
                        if (line[0].startsWith("IP")) {
                            var ip4: String? = line[1].replace(" ", "")
                            ip4 = getValidIp4Address(ip4)
                            if (ip4 != null) {
                                ipAddress = ip4
                            }
                        } else if (line[0].startsWith("地址") || line[0].startsWith("数据")) {
                            var place = line[1].replace(" ", "").replace("中国", "")
                            place = simplifyProvince(place)
                            // Keeps only the text before the first '|'. A '|' at position 0 is
                            // left in place.
                            val index = place.indexOf("|")
                            if (index > 0) {
                                place = place.substring(0, index)
                            }
                            // Merges places after removing the province and city suffixes and
                            // spaces. A place already contained in the address is skipped, one
                            // that contains the address replaces it, and any other is appended.
                            // For example, address "X省" followed by place "X省Y市" compares "X" with
                            // "XY", so the address becomes "X省Y市". The first non-empty place
                            // replaces the empty start, and an empty place is always skipped
                            // because every string contains "".
                            val address1 = address.replace("省", "").replace("市", "").replace(" ", "")
                            val place1 = place.replace("省", "").replace("市", "").replace(" ", "")
                            if (address1.contains(place1)) {
                                continue
                            } else if (place1.contains(address1)) {
                                address = place
                                continue
                            }
                            address += place
                        }
                    }
                }
                address = simplifyProvince(address)
                Logger.debug("IPGeoUtil", "cip IP定位成功：IP = $ipAddress，地址 = $address")
                callback(ipAddress, address)
            } catch (t: Throwable) {
                Logger.error("IPGeoUtil", "cip IP定位失败：${t.message?: t.javaClass.name}")
                callback(null, null)
            }
        }
    }

    /**
     * 文本是合法的IP4地址时原样返回，否则返回null。
     */
    internal fun getValidIp4Address(ip: String?): String? {
        // Checks only the shape of four dot-separated groups of 1 to 3 digits, not that each group
        // is at most 255. matches() requires the whole string to fit, so surrounding whitespace or
        // a trailing newline makes it fail.
        return if (ip?.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}".toRegex()) == true) ip else null
    }

    /**
     * 获取本机公网IP
     */
    fun getClientIp(callback: (String?) -> Unit) {
        // Starts each next request only inside the previous callback, and only when that callback
        // returned null or empty. The third lookup's result is passed on as it is, null included.
        getClientIpByTaoBao { ip ->
            if (ip.isNullOrEmpty()) {
                getClientIpByHttpbin { ip2 ->
                    if (ip2.isNullOrEmpty()) {
                        getClientIpByIfConfig { ip3 ->
                            callback(ip3)
                        }
                    } else {
                        callback(ip2)
                    }
                }
            } else {
                callback(ip)
            }
        }
    }

    /**
     * 获取公网IP（http://httpbin.org/ip）。
     */
    fun getClientIpByHttpbin(callback: (String?) -> Unit) {
        // The origin field is passed on without IPv4 validation. optString gives an empty string
        // when the field is missing, which getClientIp treats as a failure.
        HttpClient.requestBuilder()
            .url("http://httpbin.org/ip")
            .converter(StringResponseConverter())
            .enqueue(object : RequestCallback<String> {
                override fun onResponse(response: Response<ResponseBody>, result: String?, errorResult: String?) {
                    var error: String
                    try {
                        if (response.isSuccessful && result != null) {
                            val jsonObject = JSONObject(result)
                            val ip = jsonObject.optString("origin")
                            Logger.debug("IPGeoUtil", "httpbin 客户端IP获取成功：$ip")
                            callback(ip)
                            // Returning here skips the failure log and the null callback below.
                            return
                        }
                        // Reached for an unsuccessful response or a null body.
                        error = "httpbin 客户端IP获取失败：${response.code()}，${response.message()}"
                    } catch (e: Throwable) {
                        error = "httpbin 客户端IP获取失败：${e.message?: e.javaClass.name}"
                    }
                    Logger.error("IPGeoUtil", error)
                    callback(null)
                }

                override fun onError(t: Throwable) {
                    Logger.error("IPGeoUtil", "httpbin 客户端IP获取失败：${t.message?: t.javaClass.name}")
                    callback(null)
                }
            })
    }

    /**
     * 获取公网IP（https://ifconfig.me/ip）。
     */
    fun getClientIpByIfConfig(callback: (String?) -> Unit) {
        HttpClient.requestBuilder()
            .url("https://ifconfig.me/ip")
            .converter(StringResponseConverter())
            .enqueue(object : RequestCallback<String> {
                override fun onResponse(response: Response<ResponseBody>, result: String?, errorResult: String?) {
                    // The whole body must be a bare IPv4 address, otherwise getValidIp4Address
                    // yields null.
                    if (response.isSuccessful && result != null) {
                        callback(getValidIp4Address(result))
                    } else {
                        Logger.error("IPGeoUtil", "ifconfig 客户端IP获取失败：${response.code()}，${response.message()}")
                        callback(null)
                    }
                }

                override fun onError(t: Throwable) {
                    Logger.error("IPGeoUtil", "ifconfig 客户端IP获取失败：${t.message?: t.javaClass.name}")
                    callback(null)
                }
            })
    }

    /**
     * 获取公网IP（https://www.taobao.com/help/getip.php）。
     */
    fun getClientIpByTaoBao(callback: (String?) -> Unit) {
        HttpClient.requestBuilder()
            .url("https://www.taobao.com/help/getip.php")
            .converter(StringResponseConverter())
            .enqueue(object : RequestCallback<String> {
                override fun onResponse(response: Response<ResponseBody>, result: String?, errorResult: String?) {
                    var targetIp: String? = null
                    if (response.isSuccessful && result != null) {
                        result.apply {
                            val matchResult = Pattern.compile("ip:\"\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\"")
                                .matcher(this)
                            if (matchResult.find()) {
                                val ip = matchResult.group()
                                targetIp = ip.substring(4, ip.length - 1)
                            }
                        }
                    } else {
                        Logger.error("IPGeoUtil", "taobao 客户端IP获取失败：${response.code()}，${response.message()}")
                    }
                    // Reached on every response path. targetIp stays null after a failed response
                    // or when nothing matches.
                    callback(getValidIp4Address(targetIp))
                }

                override fun onError(t: Throwable) {
                    Logger.error("IPGeoUtil", "taobao 客户端IP获取失败：${t.message?: t.javaClass.name}")
                    callback(null)
                }
            })
    }

    /**
     * 使用百度API获取IP的地理位置。
     * @param ip 要定位的IP地址。
     */
    fun getGeoBaidu(ip: String, callback: (String?) -> Unit) {
        HttpClient.requestBuilder()
            .url("https://opendata.baidu.com/api.php?query=$ip&co=&resource_id=6006&oe=utf8")
            .converter(StringResponseConverter())
            .enqueue(object : RequestCallback<String> {
                override fun onResponse(response: Response<ResponseBody>, result: String?, errorResult: String?) {
                    var error: String
                    try {
                        if (response.isSuccessful && result != null) {
                            var cityStr = ""
                            val jsonJsonObject = JsonParser.parseString(result).asJsonObject
                            // Location text is gathered only when status is "0" and a data array
                            // is present. apply returns the array itself, so the null check tests
                            // that the array exists while the block concatenates every non-empty
                            // location.
                            if ((jsonJsonObject["status"]?.asString ?: "") == "0"
                                && (jsonJsonObject["data"]?.asJsonArray?.apply {
                                    if (!isEmpty()) {
                                        val length = size()
                                        for (i in 0 until length) {
                                            val jElement = get(i).asJsonObject
                                            // A missing location field makes this throw, and the
                                            // catch below turns that into a failure callback.
                                            var city: String? = jElement["location"].asString
                                            if (!city.isNullOrEmpty()) {
                                                cityStr += city
                                            }
                                        }
                                    }
                                }) != null) {
                                cityStr = cityStr.replace(" ", "")
                                cityStr = simplifyProvince(cityStr)
                            }
                            // An empty result is reported as a failure, whether it comes from a
                            // non-zero status, missing data or empty locations.
                            if (cityStr.isEmpty()) {
                                Logger.error("IPGeoUtil", "baidu IP定位失败")
                                callback(null)
                            } else {
                                Logger.debug("IPGeoUtil", "baidu IP定位成功：$cityStr")
                                callback(cityStr)
                            }
                            // Stops the generic failure path below from calling back a second
                            // time.
                            return
                        }
                        error = "baidu IP定位失败：${response.code()}，${response.message()}"
                    } catch (e: Exception) {
                        error = "baidu IP定位失败：${e.message?: e.javaClass.name}"
                    }
                    Logger.error("IPGeoUtil", error)
                    callback(null)
                }

                override fun onError(t: Throwable) {
                    Logger.error("IPGeoUtil", "baidu IP定位失败：${t.message?: t.javaClass.name}")
                    callback(null)
                }
            })
    }

    /**
     * 使用斗丫村的API获取IP的地理位置。
     * @param token 密钥。
     * @param ip 要定位的IP地址。
     */
    fun getGeoDouyacun(token: String, ip: String, callback: (String?) -> Unit) {
        // Keep-alive is enabled for this request, and the token travels as a query parameter. The
        // response and the caller's callback are handed to DouyacunGeoCallback.
        val options = RequestConfig(0)
        options.keepAlive = true
        HttpClient.requestBuilder()
            .url("https://www.douyacun.com/api/openapi/geo/location?ip=${ip}&token=$token")
            .converter(StringResponseConverter())
            .configuration(options)
            .enqueue(DouyacunGeoCallback(callback))
    }

    /**
     * 使用IP.CN的API获取IP的地理位置。
     * @param ip 要定位的IP地址。
     */
    fun getGeoIpCn(ip: String, callback: (String?) -> Unit) {
        // The response and the caller's callback are handed to IpCnGeoCallback.
        HttpClient.requestBuilder()
            .url("https://ip.cn/api/index?ip=${ip}&type=1")
            .converter(StringResponseConverter())
            .enqueue(IpCnGeoCallback(callback))
    }

    /**
     * 使用太平洋科技的API获取IP及其地理位置。
     * @param ip 要定位的IP地址。留空则表示获取本机IP。
     */
    fun getGeoPconline(ip: String, callback: (String?, String?) -> Unit) {
        // An empty ip leaves the ip query parameter out of the URL. The two-value callback is
        // driven by PconlineGeoCallback.
        val url =
            if (ip.isEmpty()) "https://whois.pconline.com.cn/ipJson.jsp?json=true" else "https://whois.pconline.com.cn/ipJson.jsp?ip=$ip&json=true"
        HttpClient.requestBuilder()
            .url(url)
            .converter(StringResponseConverter())
            .enqueue(PconlineGeoCallback(callback))
    }

    /**
     * 使用useragentinfo.com的API获取IP及其地理位置。
     * @param ip 要定位的IP地址。留空则表示获取本机IP。
     */
    fun getGeoUseragentInfo(ip: String, callback: (String?, String?) -> Unit) {
        // As with getGeoPconline, an empty ip drops the query parameter, and
        // UseragentInfoGeoCallback receives the response.
        val url =
            if (ip.isEmpty()) "https://ip.useragentinfo.com/json" else "https://ip.useragentinfo.com/json?ip=$ip"
        HttpClient.requestBuilder()
            .url(url)
            .converter(StringResponseConverter())
            .enqueue(UseragentInfoGeoCallback(callback))
    }

    /**
     * 简化省份名称。
     * @param province 省份名称。
     * @return 简化后的名称。
     */
    fun simplifyProvince(province: String): String {
        // Plain substring replacement that applies anywhere in the text, so it works on single
        // place names and on concatenated ones alike. Text containing none of the five full region
        // names is returned unchanged.
        return province.replace("内蒙古自治区", "内蒙古").replace("新疆维吾尔自治区", "新疆")
            .replace("广西壮族自治区", "广西").replace("宁夏回族自治区", "宁夏")
            .replace("西藏自治区", "西藏")
    }
}
