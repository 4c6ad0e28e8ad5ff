package install

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.util.FileShareHelper
import java.io.File

/**
 * Hands a downloaded APK to the system installer. Where installing from this app is not yet allowed, it opens the
 * setting for it instead.
 */
class ApkInstaller(private val activity: Activity, private val apkFile: () -> File?) {

    fun install() {
        val file = apkFile() ?: return
        if (!file.exists()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.packageManager.canRequestPackageInstalls()) {
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.packageName))
            )
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileShareHelper.getUriForFile(file, activity), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
