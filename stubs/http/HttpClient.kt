/* Stand-in for the entry point of the HTTP request library that the client's code names (a renamed wandersnail
 * EasyHttp, not served): a download of a url to a file, started by build(), and a GET request. */
package http

import download.DownloadInfo
import download.DownloadWorker
import download.ResourceProtocol

object HttpClient {
    @JvmStatic
    fun newDownload() = DownloadBuilder()

    /** A GET request, set up in a chain (url, converter, configuration) and run by enqueue(). */
    @JvmStatic
    fun requestBuilder() = RequestFactory.get()

    class DownloadBuilder {
        private var url = ""
        private var savePath = ""
        private var listener: ResourceProtocol<DownloadInfo>? = null

        fun target(url: String, savePath: String) = apply {
            this.url = url
            this.savePath = savePath
        }

        fun setListener(listener: ResourceProtocol<DownloadInfo>) = apply { this.listener = listener }

        fun build() = DownloadWorker(DownloadInfo(url, savePath), listener)
    }
}
