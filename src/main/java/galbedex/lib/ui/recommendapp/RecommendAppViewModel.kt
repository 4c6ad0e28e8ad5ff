/*
 * Turns a recommend-app config into values the fragment observes. loadConfig reads the app-wide
 * config, and applyConfig validates it. When display is not true or no app is usable, only
 * noDataLiveData fires. Otherwise the plain flags are set first, then the loop time and ratio are
 * emitted, and finally either one app or the whole list.
 */
package galbedex.lib.ui.recommendapp

import androidx.lifecycle.MutableLiveData
import galbedex.lib.entity.Event
import galbedex.lib.entity.RecommendApp
import galbedex.lib.entity.RecommendAppConfig
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class RecommendAppViewModel : BaseViewModel() {

    /**
     * Starts false, so a new observer first sees false and the fragment waits for true.
     */
    val showBannerLiveData = MutableLiveData<Boolean>().apply { this.value = false }
    val singleLiveData = MutableLiveData<Boolean>().apply { this.value = false }
    val appsLiveData = MutableLiveData<Event<List<RecommendApp>>>()
    val singleAppLiveData = MutableLiveData<RecommendApp>()
    val dimensionRatioLiveData = MutableLiveData<Event<String>>()
    val loopTimeLiveData = MutableLiveData<Event<Int>>()
    var closeable = false
    var clickable = true
    val noDataLiveData = MutableLiveData<Event<Unit>>()

    fun loadConfig() {
        val recommendAppConfig = AppUtils.appInfo?.recommendAppConfig
        if (recommendAppConfig == null) {
            noDataLiveData.value = Event(Unit)
            return
        }
        applyConfig(recommendAppConfig)
    }

    fun applyConfig(data: RecommendAppConfig) {
        // A null display counts as off.
        if (data.display != true) {
            noDataLiveData.value = Event(Unit)
            return
        }
        val validApps = data.apps
            ?.filter { !it.imageUrl.isNullOrBlank() && (!it.packageName.isNullOrBlank() || !it.detailUrl.isNullOrBlank()) }
        if (validApps.isNullOrEmpty()) {
            noDataLiveData.value = Event(Unit)
            return
        }
        clickable = data.clickable ?: true
        closeable = data.closeable ?: false
        showBannerLiveData.value = true
        singleLiveData.value = data.single
        // Falls back to 5000 when the config gives no duration.
        loopTimeLiveData.value = Event(data.loopDuration ?: 5000)
        // Only digits:digits is accepted: "16:9" passes, while "16:9.5" or a blank value falls
        // back to "2:1".
        if (!data.dimensionRatio.isNullOrBlank() && Regex("\\d+:\\d+").matches(data.dimensionRatio!!)) {
            dimensionRatioLiveData.value = Event(data.dimensionRatio!!)
        } else {
            dimensionRatioLiveData.value = Event("2:1")
        }
        if (data.single == true) {
            // In single mode only the first valid app is shown, and the list stream stays unset.
            singleAppLiveData.value = validApps[0]
        } else {
            appsLiveData.value = Event(validApps)
        }
    }
}
