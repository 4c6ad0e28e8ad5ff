/* Stand-in for a download task of the HTTP request library that the client's code names (a renamed wandersnail
 * EasyHttp, not served): the url, the file it is saved to, the bytes expected and the bytes written. */
package download

import com.github.jalvovia.TaskInfo

class DownloadInfo(url: String, val savePath: String) : TaskInfo(url) {
    @Volatile
    internal var total: Long = -1L

    @Volatile
    var completionLength: Long = 0L
        internal set

    fun contentLength(): Long = total
}
