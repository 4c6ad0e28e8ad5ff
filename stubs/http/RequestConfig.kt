/* Stand-in for the request settings of the HTTP request library that the client's code names (a renamed wandersnail
 * EasyHttp, not served): headers, timeout in seconds, keep-alive. */
package http

class RequestConfig(@Suppress("UNUSED_PARAMETER") flags: Int) {
    var headers: MutableMap<String, String> = HashMap()
    var timeout: Int = 20
    var keepAlive: Boolean = true
}
