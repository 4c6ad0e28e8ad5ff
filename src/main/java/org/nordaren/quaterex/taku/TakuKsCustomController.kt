/*
 * Answers the KS SDK's privacy and device-info callbacks from the provider's config. Phone state
 * and MAC address are always refused, while app list, location and storage follow config flags.
 * Missing IDs come back as empty strings, and location is read from the config again on each call.
 */
package org.nordaren.quaterex.taku

import android.location.Location
import android.location.LocationManager
import com.kwad.sdk.api.KsCustomController
import com.kwad.sdk.api.KsLocation

internal class TakuKsCustomController(private val provider: TakuAdProvider) : KsCustomController() {

    override fun canUsePhoneState(): Boolean {
        return false
    }

    override fun canReadInstalledPackages(): Boolean {
        return provider.config.isAppListAllowed()
    }

    override fun canReadLocation(): Boolean {
        return provider.config.isLocationAllowed()
    }

    override fun canUseMacAddress(): Boolean {
        return false
    }

    // true when no OAID is supplied, so the SDK reads it itself
    override fun canUseOaid(): Boolean {
        return (provider.config.getOaid() ?: "").isBlank()
    }

    override fun canUseStoragePermission(): Boolean {
        return provider.config.canUseStorage()
    }

    override fun getAndroidId(): String {
        return provider.config.getAndroidId() ?: ""
    }

    override fun getInstalledPackages(): List<String>? {
        // Only package names are passed on; a null package list yields null rather than an empty
        // list.
        return provider.config.getInstalledPackages()?.map { it.packageName }
    }

    override fun getKsLocation(): KsLocation? {
        return provider.config.getLocation()?.let { KsLocation(it.latitude, it.longitude) }
    }

    override fun getLocation(): Location? {
        return provider.config.getLocation()?.let {
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = it.latitude
                longitude = it.longitude
                // Seconds become milliseconds, e.g. 1000 becomes 1000000; the 1000L literal makes
                // the product a Long, so large Int seconds do not overflow.
                time = it.secondsTimestamp * 1000L
            }
        }
    }

    override fun getMacAddress(): String {
        return ""
    }

    override fun getOaid(): String {
        return provider.config.getOaid() ?: ""
    }

}
