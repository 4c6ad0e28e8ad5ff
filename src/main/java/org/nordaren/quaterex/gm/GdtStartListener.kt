/*
 * Reports the GDT SDK's start result to the provider by setting "gdt" to 1 on success or 0 on
 * failure in initResultMap, then calling checkInitResult.
 */
package org.nordaren.quaterex.gm

import com.qq.e.comm.managers.GDTAdSdk
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.gm.bean.GroMoreADN

class GdtStartListener(private val adn: GroMoreADN, private val provider: GroMoreAdProvider) : GDTAdSdk.OnStartListener {

    /**
     * The exception is ignored; only the failure flag is recorded.
     */
    override fun onStartFailed(e: Exception?) {
        QuateRexManager.logger.e("优量汇初始化失败")
        provider.getInitResultMap()["gdt"] = 0
        provider.checkInitResult()
    }

    override fun onStartSuccess() {
        QuateRexManager.logger.d("优量汇初始化成功，appId = ${adn.appId}")
        provider.getInitResultMap()["gdt"] = 1
        provider.checkInitResult()
    }
}
