/*
 * Gives an AdCallback whose overridden events do nothing, so callers can subclass it and implement
 * only the events they need.
 */
package app.quaterex

import org.nordaren.quaterex.base.AdInfo

open class NoOpAdListener : AdCallback {

    override fun onAdLoaded(ad: AdInfo) {
    }
    override fun onAdClicked(ad: AdInfo) {
    }
    override fun onAdShown(ad: AdInfo) {
    }
    override fun onAdClosed(ad: AdInfo) {
    }
    override fun onAdFailed(ad: AdInfo?) {
    }
    override fun onAdCompleted(ad: AdInfo) {
    }
}
