/*
 * Answers whether the app currently holds particular Android runtime permissions, and whether it
 * may request package installs. Each named check maps to one manifest permission and goes through
 * hasPermission. hasPermission prefers an Activity, taking the given context if it is one and
 * otherwise the foreground Activity from ActivityStackHolder, so that it can also read the
 * rationale flag.
 */
package galbedex.lib.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import lifecycle.ActivityStackHolder

object PermissionUtil {

    /**
     * 判断InstallPackage权限
     */
    fun hasInstallPackagePermission(context: Context): Boolean {
        // Before API 26 there is no per-app unknown-sources grant to query, so this reports true;
        // from API 26 on it defers to canRequestPackageInstalls.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.packageManager.canRequestPackageInstalls()
        } else {
            true
        }
    }

    /**
     * 判断Coarse Location权限
     */
    fun hasCoarseLocationPermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * 判断Camera权限
     */
    fun hasCameraPermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.CAMERA)
    }

    /**
     * 判断Location权限(粗、细)
     */
    fun hasLocationPermission(context: Context): Boolean {
        // True when either precision is held; coarse is checked first.
        return hasCoarseLocationPermission(context) || hasFineLocationPermission(context)
    }

    /**
     * 判断Fine Location权限
     */
    fun hasFineLocationPermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * 判断是否具有权限
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun hasPermission(context: Context, permission: String): Boolean {
        // With an Activity, a permission counts only if it is granted and
        // shouldShowRequestPermissionRationale is false, so granted with rationale true gives
        // false. With no Activity at all, only the plain grant check on context decides.
        val activity = context as? Activity ?: ActivityStackHolder.instance.foregroundActivity
        if (activity != null) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return true
                }
                return false
            }
            return false
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 判断READ_PHONE_STATE权限
     */
    fun hasReadPhoneStatePermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * 判断Storage权限
     */
    fun hasStoragePermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

}
