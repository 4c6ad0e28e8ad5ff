/*
 * Fixed show intervals per ad type: 3 * 60 * 1000 = 180000 for splash, banner and reward video,
 * 60000 for native and 300000 for interstitial.
 */
package com.github.fendarel.ad

class DefaultShowInterval : ShowInterval {
    override fun splash(): Int {
        return 3 * 60 * 1000
    }

    override fun banner(): Int {
        return 3 * 60 * 1000
    }

    override fun native_(): Int {
        return 60 * 1000
    }

    override fun instl(): Int {
        return 5 * 60 * 1000
    }

    override fun rewardVideo(): Int {
        return 3 * 60 * 1000
    }

    /**
     * The "inst" key maps to instl(), and any unknown key yields 0.
     */
    override fun getInterval(type: String): Int {
        when (type) {
            "splash" -> return splash()
            "banner" -> return banner()
            "native" -> return native_()
            "inst" -> return instl()
            "reward_video" -> return rewardVideo()
        }
        return 0
    }
}
