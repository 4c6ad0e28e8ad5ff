package com.talberix.ipgeo

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * IP 及 IP 归属地查询。查询服务的地址由设置 mkmp.ipgeo.url 给出：
 * GET {url}/myip 返回本机公网IP，GET {url}/lookup?ip= 返回 {ip, province, city, district, isp}
 */
class IPGeo {
    private var serviceUrl: String? = null

    fun interface SourceResultListener {
        fun onSourceResult(sourceTag: String, result: GeoInfo?)
    }

    fun init(context: Context) {
        serviceUrl = System.getProperty("mkmp.ipgeo.url")?.trimEnd('/')
    }

    fun log(msg: String) {
        if (logEnabled) Log.d("IPGeo", msg)
    }

    /** 查询本机公网IP，无结果时回调 null */
    fun queryIp(callback: (String?) -> Unit) {
        if (serviceUrl == null) serviceUrl = System.getProperty("mkmp.ipgeo.url")?.trimEnd('/')
        val base = serviceUrl
        executor.execute {
            val ip = base?.let { runCatching { fetch("$it/myip").trim() }.getOrNull() }?.takeIf { it.isNotEmpty() }
            log("本机IP：$ip")
            handler.post { callback(ip) }
        }
    }

    fun lookupSourceOne(ip: String, listener: SourceResultListener) = lookup("SourceOne", ip, listener)
    fun lookupSourceTwo(ip: String, listener: SourceResultListener) = lookup("SourceTwo", ip, listener)
    fun lookupSourceThree(ip: String, listener: SourceResultListener) = lookup("SourceThree", ip, listener)
    fun lookupSourceFour(ip: String, listener: SourceResultListener) = lookup("SourceFour", ip, listener)
    fun lookupSourceFive(ip: String, listener: SourceResultListener) = lookup("SourceFive", ip, listener)
    fun lookupSourceSix(ip: String, listener: SourceResultListener) = lookup("SourceSix", ip, listener)
    fun lookupSourceSeven(ip: String, listener: SourceResultListener) = lookup("SourceSeven", ip, listener)
    fun lookupSourceEight(ip: String, listener: SourceResultListener) = lookup("SourceEight", ip, listener)
    fun lookupSourceNine(ip: String, listener: SourceResultListener) = lookup("SourceNine", ip, listener)

    // 不传IP，查询本机IP的归属地
    fun lookupLocalSourceOne(listener: SourceResultListener) = lookup("LocalSourceOne", "", listener)
    fun lookupLocalSourceTwo(listener: SourceResultListener) = lookup("LocalSourceTwo", "", listener)
    fun lookupLocalSourceThree(listener: SourceResultListener) = lookup("LocalSourceThree", "", listener)

    private fun lookup(tag: String, ip: String, listener: SourceResultListener) {
        val base = serviceUrl
        executor.execute {
            val geo = base?.let {
                runCatching {
                    val query = if (ip.isEmpty()) "" else "?ip=" + URLEncoder.encode(ip, "UTF-8")
                    val json = JSONObject(fetch("$it/lookup$query"))
                    GeoInfo(json.optString("ip", ip)).apply {
                        province = json.optString("province")
                        city = json.optString("city")
                        district = json.optString("district")
                        isp = json.optString("isp")
                    }
                }.onFailure { e -> log("${tag}查询失败：${e.message}") }.getOrNull()
            }
            handler.post { listener.onSourceResult(tag, geo) }
        }
    }

    private fun fetch(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        try {
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private val executor = Executors.newCachedThreadPool()
        private val handler by lazy { Handler(Looper.getMainLooper()) }
        private val provinceSuffix = Regex("^(.+?)(省|壮族自治区|回族自治区|维吾尔自治区|自治区|特别行政区)")

        private var logOn = false

        val logEnabled: Boolean
            get() = logOn

        @JvmStatic
        fun setLogEnabled(enabled: Boolean) {
            logOn = enabled
        }

        /** 去掉地址开头省级名称的“省”“自治区”等后缀 */
        @JvmStatic
        fun simplifyProvince(address: String): String = address.replaceFirst(provinceSuffix, "$1")
    }
}
