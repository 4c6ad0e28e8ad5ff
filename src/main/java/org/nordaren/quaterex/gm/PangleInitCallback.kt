/*
 * Records the Pangle SDK's init result as 1 or 0 under "pangle" in provider.getInitResultMap(), then
 * calls checkInitResult; the logged appId comes from provider.media.
 */
package org.nordaren.quaterex.gm

import com.bytedance.sdk.openadsdk.TTAdSdk
import app.quaterex.QuateRexManager

class PangleInitCallback(private val provider: GroMoreAdProvider) : TTAdSdk.Callback {

    override fun success() {
        QuateRexManager.logger.d("穿山甲初始化成功，appId = ${provider.media.appId}")
        provider.getInitResultMap()["pangle"] = 1
        provider.checkInitResult()
    }

    override fun fail(code: Int, msg: String?) {
        QuateRexManager.logger.e("穿山甲初始化失败")
        provider.getInitResultMap()["pangle"] = 0
        provider.checkInitResult()
    }
}
