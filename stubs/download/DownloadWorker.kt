/* Stand-in for the download worker of the HTTP library that the client's code names (a renamed wandersnail
 * EasyHttp, not served), handing the work on to OkHttp: it starts at once in its own thread, saves the body to the
 * task's file and reports START, the progress in percent, then COMPLETED, ERROR or CANCEL on the main thread. */
package download

import android.os.Handler
import android.os.Looper
import com.github.jalvovia.TaskInfo
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DownloadWorker<T : DownloadInfo>(private val info: T, private val listener: ResourceProtocol<T>?) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var canceled = false

    @Volatile
    private var call: Call? = null

    init {
        Thread({ run() }, "download").start()
    }

    fun cancel() {
        canceled = true
        call?.cancel()
    }

    private fun run() {
        report(TaskInfo.State.START, null)
        try {
            val newCall = client.newCall(Request.Builder().url(info.url).build())
            call = newCall
            newCall.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code())
                val body = response.body() ?: throw IOException("No body")
                info.length = body.contentLength()
                val file = File(info.savePath)
                file.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var lastProgress = -1
                        while (!canceled) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            if (info.length > 0) {
                                val progress = (done * 100 / info.length).toInt()
                                if (progress != lastProgress) {
                                    lastProgress = progress
                                    mainHandler.post { listener?.onDownloadProgress(info, progress) }
                                }
                            }
                        }
                    }
                }
            }
            report(if (canceled) TaskInfo.State.CANCEL else TaskInfo.State.COMPLETED, null)
        } catch (e: Throwable) {
            if (canceled) report(TaskInfo.State.CANCEL, null) else report(TaskInfo.State.ERROR, e)
        }
    }

    private fun report(state: TaskInfo.State, e: Throwable?) {
        mainHandler.post {
            info.state = state
            listener?.onStateChanged(info, e)
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}
