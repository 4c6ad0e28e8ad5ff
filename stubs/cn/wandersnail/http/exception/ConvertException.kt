/* Stand-in for the wandersnail EasyHttp library's conversion error (not served): thrown by a body converter. */
package cn.wandersnail.http.exception

class ConvertException(message: String?, cause: Throwable?) : Exception(message, cause)
