/*
 * Holds app credentials and an enabled flag, plus account and slot lists that are filled after
 * construction.
 */
package app.ads

import taku.AdNetworkAccount
import taku.AdSlot

class MediaConfig(
    val appId: String,
    val appKey: String,
    val enabled: Boolean
) {
    val accounts: ArrayList<AdNetworkAccount> = ArrayList()
    val slots: ArrayList<AdSlot> = ArrayList()
}
