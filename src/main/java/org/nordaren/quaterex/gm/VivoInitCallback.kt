/*
 * Reports the vivo SDK's init result to the provider by setting "vivo" to 1 or 0 in initResultMap
 * and then calling checkInitResult.
 */
package org.nordaren.quaterex.gm

import com.vivo.mobilead.manager.VInitCallback
import com.vivo.mobilead.unified.base.VivoAdError
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.gm.bean.GroMoreADN

class VivoInitCallback(private val adn: GroMoreADN, private val provider: GroMoreAdProvider) : VInitCallback {

    override fun failed(p0: VivoAdError?) {
        QuateRexManager.logger.e("vivo广告联盟SDK初始化失败")
        provider.getInitResultMap()["vivo"] = 0
        provider.checkInitResult()
    }

    /**
     * suceess is the name VInitCallback declares, so the spelling must stay for this override to
     * compile.
     */
    override fun suceess() {
        QuateRexManager.logger.d("vivo广告联盟SDK初始化成功，appId = ${adn.appId}")
        provider.getInitResultMap()["vivo"] = 1
        provider.checkInitResult()
    }
}
