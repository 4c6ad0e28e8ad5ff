/*
 * Turns SDK AdError values into readable strings and flags a fixed set of codes as known.
 * loadErrorCodes fills a shared map of codes to descriptions on a background thread. formatError
 * reads that map under the same lock, so until loading finishes, or if it fails, it falls back to
 * the raw message.
 */
package com.github.ad.tencent

import com.qq.e.comm.util.AdError
import kotlin.concurrent.thread

object ErrorUtil {
    /**
     * Keys come from the first table cell and values from the second; the map is guarded by its
     * own monitor.
     */
    private val errorCodes = HashMap<String, String>()

    /**
     * 错误格式化
     */
    fun formatError(error: AdError?): String {
        if (error == null) {
            return ""
        }
        synchronized(errorCodes) {
            for ((k, v) in errorCodes.entries) {
                // The first key found inside the message wins; when several match, HashMap order
                // decides which one is used.
                if (error.errorMsg?.contains(k) == true) {
                    return "code = ${error.errorCode}，subCode = $k，msg = $v"
                }
            }
        }
        return "code = ${error.errorCode}，msg = ${error.errorMsg}"
    }

    /**
     * 是否已知错误
     */
    fun isKnownError(error: AdError?): Boolean {
        if (error == null) {
            return false
        }
        arrayOf(
            "102006",
            "100135",
            "100133",
            "106001",
            "107041",
            "112001",
            "107000"
        ).forEach {
            if (error.errorMsg?.contains(it) == true) {
                return true
            }
            // A code counts as known if it appears in the message or exactly equals the numeric
            // error code.
            if (it == error.errorCode.toString()) {
                return true
            }
        }
        return false
    }

    fun loadErrorCodes() {
        thread {
            try {
                // This throws when Jsoup is absent; the catch below handles it and the map stays
                // empty.
                Class.forName("org.jsoup.Jsoup")
                org.jsoup.Jsoup.connect("https://developers.adnet.qq.com/backend/error_code.html").get().select("table")
                    .select("tr").forEach {
                        it.select("td").let { tds ->
                            if (tds.size >= 2) {
                                synchronized(errorCodes) { errorCodes[tds[0].text()] = tds[1].text() }
                            }
                        }
                    }
            } catch (e: Exception) {
                // 错误码加载失败应该不影响正常流程
            }
        }
    }
}
