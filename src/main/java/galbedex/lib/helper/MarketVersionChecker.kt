/*
 * Decides whether to look up this app's store listing for its distribution channel, scrapes that
 * listing, and hands the page to the server API. checkMarketVersion gates on a one-minute interval
 * stored in MMKV plus a server-side flag, then asks the API for query parameters.
 * MarketVersionCallback receives them and, on a background executor, picks a page fetcher by
 * channel and records the check time. It then either asks the server to parse the page, which for
 * forced checks feeds onResult through MarketVersionResultCallback, or forwards the page through
 * notifyMarket. The timestamp under LAST_CHECK_TIME_KEY is the only state kept between calls.
 */
package galbedex.lib.helper

import java.net.URI
import java.net.URLDecoder
import galbedex.lib.MKMP
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.AppVersion
import galbedex.lib.entity.QueryVersionOnMarketParams
import galbedex.lib.net.Api
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import util.Logger
import app.quaterex.BackgroundExecutor as TaskExecutor
import org.json.JSONObject
import org.jsoup.Jsoup

class MarketVersionChecker {

    /**
     * 检查应用市场上的版本号。根据需要进行通知服务器。
     * 非强制检查时，如果一分钟内刚检查过或info.versionOnMarketQueryRequired不为true，会忽略此次检查请求。
     *
     * @param info 应用信息
     * @param force 是否强制检查（忽略一分钟内检查过的限制及versionOnMarketQueryRequired）
     * @param onResult 版本号检查结果（只有force为true时才会回调）
     */
    fun checkMarketVersion(
        info: AppInfo,
        force: Boolean,
        onResult: ((AppVersion) -> Unit)? = null
    ) {
        val lastCheck = MKMP.instance.getMMKV().decodeLong(LAST_CHECK_TIME_KEY, 0)
        // With the default of 0, the first unforced call always passes the interval test. A last
        // check at t and a current time of t+59,999 ms is skipped. A null
        // versionOnMarketQueryRequired counts as false.
        if (force || (System.currentTimeMillis() - lastCheck >= 60000
                    && info.versionOnMarketQueryRequired == true)
        ) {
            MKMP.instance.api().apply {
                // apply makes `this` the Api, so the callback gets both the checker, for its
                // private fetchers, and the same Api instance for follow-up requests.
                getQueryVersionOnMarketParams(
                    MarketVersionCallback(force, this@MarketVersionChecker, this, onResult)
                )
            }
        }
    }

    /**
     * The store fetchers block on the network with a 15-second Jsoup timeout and throw on failure.
     * They are called only from the background task, whose catch logs the error.
     */
    private fun fetchTencentPage(packageName: String): String {
        val doc = Jsoup.connect("https://sj.qq.com/appdetail/${packageName}").timeout(15000)
            .userAgent("Mozilla").get()
        return doc.toString()
    }

    private fun fetchLenovoPage(packageName: String): String {
        val doc =
            Jsoup.connect("https://3g.lenovomm.com/redsea/${packageName}").timeout(15000)
                .userAgent("Mozilla").get()
        return doc.toString()
    }

    private fun fetchQihuDetail(
        api: Api,
        notifyRequired: Boolean,
        packageName: String,
        detailUrl: String?
    ): String? {
        if (detailUrl == null) {
            return null
        }
        // The extra JSON request and its notification happen only when the server asked for
        // notification. Any failure in this block is swallowed, so the detail page below is still
        // fetched.
        if (notifyRequired) {
            runCatching {
                val uri = URI(detailUrl)
                val query = parseQuery(uri.query)
                val id = query["id"]
                // A missing or blank id aborts the block with an IllegalStateException, which
                // runCatching absorbs.
                check(!id.isNullOrBlank()) { "id为空" }

                val jsonResult = Jsoup
                    .connect(
                        "https://zhushou.360.cn/api/PcHome/detail?" +
                                "sid=${id}&apkid=${packageName}" +
                                "&src=zs&from_page=website_detail&prepage=website_detail&ch=200000"
                    )
                    .timeout(15000)
                    .userAgent("Mozilla")
                    .get()
                    .body()
                    .text()
                // The parsed object is discarded, but construction throws on text that is not
                // JSON, so only parsable responses reach notifyMarket.
                JSONObject(jsonResult)
                notifyMarket(api, jsonResult)
            }.onFailure {
            }
        }
        val doc = Jsoup.connect(detailUrl).timeout(15000).userAgent("Mozilla").get()
        return doc.toString()
    }

    /**
     * Returns null when no detail URL was supplied, which the caller treats the same as a blank
     * page.
     */
    private fun fetchHtml(detailUrl: String?) =
        detailUrl?.let {
            val doc = Jsoup.connect(it).timeout(15000).userAgent("Mozilla").get()
            doc.toString()
        }

    /**
     * Splits on every '&' and decodes both sides as UTF-8. A part with no '=' or with a leading
     * '=' keeps its raw text as the key and gets a null value. A later duplicate key overwrites an
     * earlier one. Example: "id=12&x=&=v" gives id→"12", x→null and "=v"→null.
     */
    private fun parseQuery(query: String): Map<String, String?> {
        val result = HashMap<String, String?>()
        query.split("&".toRegex())
            .forEach {
                val splitIndex = it.indexOf("=")
                val key = if (splitIndex > 0) {
                    URLDecoder.decode(it.substring(0, splitIndex), "utf-8")
                } else {
                    it
                }
                // The length test makes a trailing '=', as in "x=", yield null rather than an
                // empty string.
                val value = if (splitIndex > 0 && it.length > splitIndex + 1) {
                    URLDecoder.decode(it.substring(splitIndex + 1), "utf-8")
                } else {
                    null
                }
                result[key] = value
            }
        return result
    }

    /**
     * A null page is sent as empty text.
     */
    private fun notifyMarket(api: Api, html: String?) {
        api.notifyMarketVersion(html.orEmpty(), MarketNotifyCallback())
    }

    /**
     * Receives the server's query parameters. Nothing happens unless the server wants a
     * notification or the check was forced.
     */
    class MarketVersionCallback(
        private val force: Boolean,
        private val checker: MarketVersionChecker,
        private val api: Api,
        private val onResult: ((AppVersion) -> Unit)?
    ) :
        RespDataCallback<QueryVersionOnMarketParams> {
        override fun onResponse(
            isSuccess: Boolean,
            errCode: Int,
            msg: String,
            data: QueryVersionOnMarketParams?
        ) {
            Logger.d(
                TAG,
                "获取查询应用市场上应用版本所需的参数信息结果：detailUrl = ${data?.detailUrl}，notifyServerRequired = ${data?.notifyServerRequired.toString()}"
            )
            val notifyRequired = data?.notifyServerRequired == true
            if (notifyRequired || force) {
                // The fetches block on the network, so all work from here on runs on the executor
                // rather than on the callback's thread.
                TaskExecutor.execute {
                    try {
                        val packageName = AppUtils.getPackageName()
                        // Unrecognized channels yield null, so for them the task only records the
                        // check time.
                        val html = when (AppUtils.getChannel()) {
                            "tencent" -> {
                                checker.fetchTencentPage(packageName)
                            }

                            "lenovo" -> {
                                checker.fetchLenovoPage(packageName)
                            }

                            "qihu360" -> {
                                checker.fetchQihuDetail(
                                    api, notifyRequired, packageName,
                                    data?.detailUrl
                                )
                            }

                            "baidu", "aliapp" -> {
                                checker.fetchHtml(data?.detailUrl)
                            }

                            else -> {
                                null
                            }
                        }
                        // Written after the fetch but before the blank check, so a fetch that
                        // returns nothing still starts the one-minute interval. A thrown exception
                        // leaves the old time in place.
                        MKMP.instance.getMMKV().encode(
                            LAST_CHECK_TIME_KEY,
                            System.currentTimeMillis()
                        )
                        if (html.isNullOrBlank()) {
                            return@execute
                        }
                        // A forced check asks the server to parse the page and does not forward it
                        // through notifyMarket, even when notification was requested.
                        if (force) {
                            api.parseMarketVersion(
                                html, MarketVersionResultCallback(onResult)
                            )
                        } else {
                            if (data?.notifyServerRequired != true) {
                                return@execute
                            }
                            checker.notifyMarket(api, html)
                        }
                    } catch (e: Exception) {
                        Logger.error(TAG, "应用市场版本信息查询异常：" + e.message)
                    }
                }
            }
        }

        class MarketVersionResultCallback(val onResult: ((AppVersion) -> Unit)?) :
            RespDataCallback<AppVersion> {
            override fun onResponse(
                isSuccess: Boolean,
                errCode: Int,
                msg: String,
                versionInfo: AppVersion?
            ) {
                Logger.d(
                    TAG,
                    "应用市场版本信息查询结果：版本号 = ${versionInfo?.versionCode}, 版本名 = ${versionInfo?.versionName}，更新时间 = ${versionInfo?.updateTime}"
                )
                // onResult fires only for a non-null version, so a failed parse produces no
                // callback.
                versionInfo?.let { onResult?.invoke(it) }
            }
        }
    }

    /**
     * 上报应用市场版本信息结果
     */
    class MarketNotifyCallback : SimpleRespCallback {
        /**
         * The reply is only logged, and the caller of notifyMarket gets no result.
         */
        override fun onResponse(isSuccess: Boolean, errCode: Int, msg: String) {
            Logger.d(TAG, "上报应用市场版本信息结果：$msg")
        }
    }

    companion object {
        private const val TAG = "MarketVersionChecker"
        /**
         * MMKV key holding the last check time in epoch milliseconds. The background task writes
         * it and checkMarketVersion reads it.
         */
        const val LAST_CHECK_TIME_KEY = "VerChecker_last_check_time"
    }

}
