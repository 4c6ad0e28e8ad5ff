/*
 * Handles one app update described by provider.updateInfo: detecting it, deciding when to prompt,
 * and downloading, verifying and installing its APK. The APK path is
 * externalCacheDir/updateapks/<md5>.apk. initApkFile assigns it lazily, and ApkInstaller reads it
 * through a lambda. download reuses a file whose MD5 already matches. Otherwise it empties the
 * directory and starts a download whose listener relays events to DownloadCallback and rechecks
 * the MD5 before installing.
 */
package galbedex.lib.helper

import androidx.activity.ComponentActivity
import androidx.annotation.Keep

import java.io.File

import install.ApkInstaller

import http.HttpClient

import galbedex.lib.MKMP
import galbedex.lib.iter.UpdateInfoProvider
import galbedex.lib.utils.AppUtils

import com.github.jalvovia.TaskInfo

import download.DownloadInfo
import download.DownloadWorker
import download.ResourceProtocol

import galbedex.lib.ui.update.AppUpdateUtil

import utils.Md5Utils
import utils.clearDirectory

/**
 * App更新助手
 *
 */
@Keep
class AppUpdateHelper(private val activity: ComponentActivity, val provider: UpdateInfoProvider) {
    /**
     * The isInitialized check gives the installer null instead of an exception when no APK path
     * has been set.
     */
    private val installHelper = ApkInstaller(activity) { if (this::apkFile.isInitialized) apkFile else null }
    /**
     * Assigned at most once, so the path stays tied to the md5 seen on the first initApkFile call.
     */
    private lateinit var apkFile: File
    /**
     * Holds the latest download so that cancelDownload can stop it; it stays null until download
     * starts one.
     */
    private var worker: DownloadWorker<DownloadInfo>? = null

    private fun initApkFile() {
        if (!this::apkFile.isInitialized) {
            // With no external cache dir or no updateInfo, apkFile is left unassigned.
            activity.externalCacheDir?.let { cacheDir ->
                val updateInfo = provider.updateInfo ?: return
                apkFile = File(cacheDir, "updateapks/${updateInfo.md5}.apk")
                apkFile.parentFile?.also {
                    if (!it.exists()) {
                        apkFile.parentFile?.mkdirs()
                    }
                }
            }
        }
    }

    /**
     * apk文件是否存在
     */
    fun apkExists(): Boolean {
        val updateInfo = provider.updateInfo ?: return false
        initApkFile()
        // A null md5 counts as not existing, so such an update is always downloaded afresh.
        return apkFile.exists() && updateInfo.md5 != null && updateInfo.md5 == Md5Utils.getFileMd5(apkFile)
    }

    /**
     * 是否可以提示新版本
     */
    fun canPrompt(): Boolean {
        // With no updateInfo, promptTime is 0 and the version is not ignored, so this returns
        // true.
        return System.currentTimeMillis() > promptTime && !isThisVersionIgnored
    }

    /**
     * 取消下载
     */
    fun cancelDownload() {
        worker?.cancel()
    }

    /**
     * 下载App更新
     */
    fun download(url: String?, callback: DownloadCallback) {
        // Without updateInfo, nothing happens and no callback is called.
        val updateInfo = provider.updateInfo ?: return
        if (apkExists()) {
            // A verified file skips onStart: progress jumps to 100 and installation begins
            // directly.
            callback.onProgress(100)
            installHelper.install()
            return
        } else {
            // Clearing the whole updateapks directory removes APKs left from other versions before
            // the new download.
            apkFile.parentFile?.clearDirectory()
            apkFile.delete()
            // A blank url falls back to updateInfo.downloadUrl, which must then be non-null.
            worker = HttpClient.newDownload()
                .target(if (url.isNullOrBlank()) updateInfo.downloadUrl!! else url, apkFile.absolutePath)
                .setListener(object : ResourceProtocol<DownloadInfo> {
                    override fun onDownloadProgress(info: DownloadInfo, progress: Int) {
                        // Progress is forwarded only when a positive content length is known.
                        if (info.contentLength() > 0) {
                            callback.onProgress(progress)
                        }
                    }

                    override fun onStateChanged(info: DownloadInfo, e: Throwable?) {
                        when (info.state) {
                            // The download start is reported to the api before the caller's
                            // onStart.
                            TaskInfo.State.START -> {
                                MKMP.instance.api().notifyAppNerVersionDownload(updateInfo, null)
                                callback.onStart()
                            }

                            // The failure message falls back from the exception message to its
                            // class name, then to a fixed text.
                            TaskInfo.State.ERROR -> {
                                apkFile.delete()
                                callback.onFail(e?.message ?: e?.javaClass?.name ?: "下载失败")
                            }

                            TaskInfo.State.CANCEL -> {
                                apkFile.delete()
                                callback.onCancel()
                            }

                            // The finished file is checked against the expected MD5 again. A
                            // mismatch or a null md5 deletes the file and fails instead of
                            // installing.
                            TaskInfo.State.COMPLETED -> {
                                if (updateInfo.md5 != null && updateInfo.md5 == Md5Utils.getFileMd5(apkFile)) {
                                    installHelper.install()
                                } else {
                                    apkFile.delete()
                                    callback.onFail("文件完整性校验失败")
                                }
                            }

                            else -> {}
                        }
                    }
                })
                .build()
        }
    }

    /**
     * 新版本的下次提示时间
     */
    val promptTime: Long
        get() {
            // Requires a non-null versionCode whenever updateInfo is present.
            val updateInfo = provider.updateInfo ?: return 0
            return AppUpdateUtil.getPromptTime(updateInfo.versionCode!!)
        }

    /**
     * 是否有新版本
     */
    fun hasNew(): Boolean {
        val updateInfo = provider.updateInfo
        // initApkFile runs here to prepare the APK path. A null updateInfo fails the package match
        // and gives false.
        initApkFile()
        return updateInfo?.packageName == activity.packageName && (updateInfo?.versionCode
            ?: 0) > AppUtils.versionCode
    }

    /**
     * 当前新版本是否被忽略
     */
    val isThisVersionIgnored: Boolean
        get() {
            val updateInfo = provider.updateInfo ?: return false
            return AppUpdateUtil.isThisVersionIgnored(updateInfo.versionCode!!)
        }

    /**
     * 设置忽略此版本
     */
    fun setIgnoreThisVersion() {
        val updateInfo = provider.updateInfo ?: return
        AppUpdateUtil.setIgnoreThisVersion(updateInfo.versionCode!!)
    }

    /**
     * 设置下一次提示时间
     */
    fun setPromptNextTime(currentTime: Long) {
        val updateInfo = provider.updateInfo ?: return
        AppUpdateUtil.setPromptNextTime(updateInfo.versionCode!!, currentTime)
    }

    /**
     * onStart fires on the START state, onFail on ERROR or a checksum mismatch, and onCancel on
     * CANCEL.
     */
    interface DownloadCallback {
        fun onCancel()
        fun onFail(message: String)
        fun onProgress(progress: Int)
        fun onStart()
    }
}
