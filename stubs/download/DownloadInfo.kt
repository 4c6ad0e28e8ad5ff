/* Stand-in for the download task of the HTTP library that the client's code names (a renamed wandersnail EasyHttp,
 * not served): the url, the file it is saved to, its state (TaskInfo's) and the length the server announced. */
package download

import com.github.jalvovia.TaskInfo

open class DownloadInfo(url: String, val savePath: String) : TaskInfo(url) {
    @Volatile
    internal var length = -1L

    /** The length of the content, -1 while it is unknown. */
    fun contentLength(): Long = length
}
