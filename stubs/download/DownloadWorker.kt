/* Stand-in for the download runner of the HTTP request library that the client's code names (a renamed wandersnail
 * EasyHttp, not served), handing the work on to OkHttp: it saves the url's body to the task's file off the main thread
 * and reports progress and state changes on it; cancel() stops it. */
package download

import android.os.Handler
import android.os.Looper
import com.github.jalvovia.TaskInfo
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

class DownloadWorker<T : DownloadInfo>(private val info: T, private val listener: ResourceProtocol<T>?) {
    private val handler = Handler(Looper.getMainLooper())

    @Volatile
    private var canceled = false

    init {
        Thread { run() }.start()
    }

    fun cancel() {
        canceled = true
    }

    private fun update(state: TaskInfo.State, e: Throwable? = null) {
        handler.post {
            info.state = state
            listener?.onStateChanged(info, e)
        }
    }

    private fun run() {
        update(TaskInfo.State.START)
        try {
            client.newCall(Request.Builder().url(info.url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("下载失败，http status = ${response.code()}")
                val body = response.body() ?: throw IOException("下载内容为空")
                info.total = body.contentLength()
                val file = File(info.savePath)
                file.parentFile?.mkdirs()
                var lastProgress = -1
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            if (canceled) break
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            info.completionLength += n
                            val progress = if (info.total > 0) (info.completionLength * 100 / info.total).toInt() else 0
                            if (progress != lastProgress) {
                                lastProgress = progress
                                handler.post { listener?.onDownloadProgress(info, progress) }
                            }
                        }
                    }
                }
            }
            update(if (canceled) TaskInfo.State.CANCEL else TaskInfo.State.COMPLETED)
        } catch (e: Throwable) {
            update(if (canceled) TaskInfo.State.CANCEL else TaskInfo.State.ERROR, e)
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}
