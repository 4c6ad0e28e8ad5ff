/*
 * Reports the Kuaishou SDK's start result to the provider by setting "ks" to 1 on success or 0 on
 * failure in initResultMap, then running checkInitResult.
 */
package org.nordaren.quaterex.gm

import com.kwad.sdk.api.KsInitCallback
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.gm.bean.GroMoreADN

class KsInitListener(private val adn: GroMoreADN, private val provider: GroMoreAdProvider) : KsInitCallback {

    /**
     * The error code and message are neither logged nor stored.
     */
    override fun onFail(code: Int, msg: String?) {
        QuateRexManager.logger.e("快手联盟SDK启动失败")
        provider.getInitResultMap()["ks"] = 0
        provider.checkInitResult()
    }

    override fun onSuccess() {
        QuateRexManager.logger.d("快手联盟SDK启动成功，appId = ${adn.appId}")
        provider.getInitResultMap()["ks"] = 1
        provider.checkInitResult()
    }
}
