/*
 * Downloads an upgrade APK into the external cache and passes it to installHelper only once its
 * computed hash matches upgradeInfo.apkMd5. download either reuses a cached file whose hash
 * already matches, or starts a transfer whose callbacks report progress and recheck the hash on
 * completion before installing. The running transfer is kept in worker so cancelDownload can stop
 * it, and onActivityResult forwards the request code to the same install helper. hasNew decides
 * whether an upgrade applies by package name and version code.
 */
package galbedex.lib.helper

import android.app.Activity
import androidx.annotation.Keep
import com.github.commons.b.l
import com.github.commons.d.t
import com.github.jalvovia.TaskInfo
import com.github.jalvovia.u.f
import com.github.jalvovia.u.g
import com.github.jalvovia.u.j
import java.io.File
import galbedex.lib.entity.UpgradeInfo
import galbedex.lib.utils.AppUtils

@Deprecated("废弃，使用UpgradeHelper2")
@Keep
class UpgradeHelper(private val activity: Activity, private val upgradeInfo: UpgradeInfo) {
    private val installHelper = l(activity)
    /**
     * Null until download starts a transfer, so cancelDownload does nothing before then.
     */
    private var worker: j<f>? = null

    fun cancelDownload() {
        worker?.h()
    }

    fun download(callback: DownloadCallback) {
        // Without an external cache directory there is nowhere to store the file, so download
        // returns without calling the callback at all.
        val dir = activity.externalCacheDir?.absolutePath ?: return
        // Naming the file after the expected hash gives each release its own cache entry.
        val apkFile =
            File(dir, upgradeInfo.apkMd5 + ".apk")
        // reuse the cached apk when its md5 matches
        if (apkFile.exists() && upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == t.g(
                apkFile
            )
        ) {
            callback.onProgress(100)
            installHelper.b(apkFile)
        } else {
            // Removes a stale or mismatched file so the transfer writes a fresh one.
            apkFile.delete()
            worker = com.github.jalvovia.k.m()
                .b(upgradeInfo.apkUrl!!, apkFile.absolutePath)
                .d(object : g<f> {
                    override fun a(req: f, e: Throwable?) {
                        when (req.c) {
                            TaskInfo.State.COMPLETED -> {
                                // The hash is checked again after the transfer; a mismatch deletes
                                // the file and reports failure instead of installing.
                                if (upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == t.g(
                                        apkFile
                                    )
                                ) {
                                    installHelper.b(apkFile)
                                } else {
                                    apkFile.delete()
                                    callback.onFail("文件完整性校验失败")
                                }
                            }

                            // Partial files are removed here, and the message falls back from the
                            // exception text to its class name, then to fixed text when no
                            // exception is given.
                            TaskInfo.State.ERROR, TaskInfo.State.CANCEL -> {
                                apkFile.delete()
                                val msg = e?.message
                                    ?: e?.javaClass?.name
                                    ?: "下载失败"
                                callback.onFail(msg)
                            }

                            else -> {}
                        }
                    }

                    override fun c(req: f) {
                        // Skipping a non-positive total avoids dividing by zero; for example, 512
                        // of 2048 gives 512*100/2048 = 25.
                        if (req.d() > 0) {
                            callback.onProgress((req.c() * 100 / req.d()).toInt())
                        }
                    }
                }).a()
        }
    }

    fun hasNew(): Boolean {
        // A missing remote versionCode counts as 0; for example, remote 12 against installed 11
        // returns true, while a different package name always returns false.
        return upgradeInfo.packageName == activity.packageName
                && (upgradeInfo.versionCode ?: 0) > AppUtils.versionCode
    }

    fun onActivityResult(requestCode: Int) {
        installHelper.c(requestCode)
    }

    interface DownloadCallback {
        fun onProgress(progress: Int)
        fun onFail(msg: String)
    }
}
