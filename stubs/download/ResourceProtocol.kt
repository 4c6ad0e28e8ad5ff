/* Stand-in for the download listener of the HTTP library that the client's code names (a renamed wandersnail
 * EasyHttp, not served): told, on the main thread, of a download's progress and of each change of its state. */
package download

interface ResourceProtocol<T : DownloadInfo> {
    fun onDownloadProgress(info: T, progress: Int)

    fun onStateChanged(info: T, e: Throwable?)
}
