/*
 * Runs the same download, verify and install flow as UpgradeHelper, but fixes the target file and
 * install helper once at construction from the external cache directory. download reuses a cached
 * file whose computed hash matches upgradeInfo.apkMd5, or otherwise starts a transfer that reports
 * progress and rechecks the hash on completion before calling the installer. worker holds the
 * transfer for cancelDownload, and hasNew compares package name and version code.
 */
package galbedex.lib.helper

import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import com.github.commons.b.m
import com.github.commons.d.t
import com.github.jalvovia.TaskInfo
import com.github.jalvovia.u.f
import com.github.jalvovia.u.g
import com.github.jalvovia.u.j
import java.io.File
import galbedex.lib.entity.UpgradeInfo
import galbedex.lib.utils.AppUtils

@Keep
class UpgradeHelper2(private val activity: ComponentActivity, val upgradeInfo: UpgradeInfo) {
    private var installHelper: m? = null
    private var worker: j<f>? = null
    /**
     * Set together with installHelper in init; when the external cache is missing, neither is set.
     */
    private lateinit var apkFile: File

    init {
        activity.externalCacheDir?.absolutePath?.also { path ->
            apkFile = File(path, upgradeInfo.apkMd5 + ".apk")
            installHelper = m(activity, apkFile)
        }
    }

    fun cancelDownload() {
        worker?.h()
    }

    fun download(callback: DownloadCallback) {
        // A null installHelper means apkFile was never initialized, so returning here keeps later
        // code from touching it; the callback is not called.
        val installer = installHelper ?: return
        // reuse the cached apk when its md5 matches
        if (apkFile.exists() && upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == t.g(apkFile)) {
            callback.onProgress(100)
            // The installer received apkFile at construction, so b takes no argument.
            installer.b()
        } else {
            apkFile.delete()
            worker = com.github.jalvovia.k.m()
                .b(upgradeInfo.apkUrl!!, apkFile.absolutePath)
                .d(object : g<f> {
                    override fun a(req: f, e: Throwable?) {
                        when (req.c) {
                            TaskInfo.State.COMPLETED -> {
                                // The hash is rechecked after the transfer; a mismatch deletes the
                                // file and reports failure.
                                if (upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == t.g(apkFile)) {
                                    installer.b()
                                } else {
                                    apkFile.delete()
                                    callback.onFail("文件完整性校验失败")
                                }
                            }

                            TaskInfo.State.ERROR, TaskInfo.State.CANCEL -> {
                                apkFile.delete()
                                // The message falls back from the exception text to its class
                                // name, then to fixed text when e is null.
                                val msg = e?.message
                                    ?: e?.javaClass?.name
                                    ?: "下载失败"
                                callback.onFail(msg)
                            }

                            else -> {}
                        }
                    }

                    override fun c(req: f) {
                        // A non-positive total is skipped to avoid dividing by zero; for example,
                        // 300 of 1200 gives 25.
                        if (req.d() > 0) {
                            callback.onProgress((req.c() * 100 / req.d()).toInt())
                        }
                    }
                }).a()
        }
    }

    fun hasNew(): Boolean {
        // A null versionCode counts as 0, so an upgrade is reported only for the same package with
        // a strictly higher code.
        return upgradeInfo.packageName == activity.packageName
                && (upgradeInfo.versionCode ?: 0) > AppUtils.versionCode
    }

    interface DownloadCallback {
        fun onProgress(progress: Int)
        fun onFail(msg: String)
    }
}
