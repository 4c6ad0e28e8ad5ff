/*
 * Only logs the Kuaishou init result with the ADN's appId; unlike KsInitListener, it changes no
 * provider state and triggers no result check.
 */
package org.nordaren.quaterex.gm

import com.kwad.sdk.api.KsInitCallback
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.gm.bean.GroMoreADN

class KsInitLogListener(private val adn: GroMoreADN) : KsInitCallback {

    override fun onFail(code: Int, msg: String?) {
        QuateRexManager.logger.e("快手联盟初始化失败")
    }

    override fun onSuccess() {
        QuateRexManager.logger.d("快手联盟初始化成功，appId = ${adn.appId}")
    }
}
