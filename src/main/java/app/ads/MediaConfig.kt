package app.ads

import taku.AdNetworkAccount
import taku.AdSlot

class MediaConfig(
    val appId: String,
    val appKey: String,
    val enabled: Boolean
) {
    val adUnits: ArrayList<AdNetworkAccount> = ArrayList()
    val sources: ArrayList<AdSlot> = ArrayList()
}
