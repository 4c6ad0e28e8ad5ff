/* Stand-in for the download listener of the HTTP request library that the client's code names (a renamed wandersnail
 * EasyHttp, not served): progress in percent, and each change of the task's state with the error that ended it. */
package download

interface ResourceProtocol<T> {
    fun onDownloadProgress(info: T, progress: Int)

    fun onStateChanged(info: T, e: Throwable?)
}
