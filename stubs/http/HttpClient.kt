/* Stand-in for the entry point of the HTTP request library that the client's code names (a renamed wandersnail
 * EasyHttp, not served): a download of a url to a file, started by build(). */
package http

import download.DownloadInfo
import download.DownloadWorker
import download.ResourceProtocol

object HttpClient {
    @JvmStatic
    fun newDownload() = DownloadBuilder()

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
