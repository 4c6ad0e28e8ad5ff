/*
 * Reports the Baidu SDK's init outcome to the provider by setting "baidu" to 1 or 0 in
 * initResultMap, then asking it to recheck overall initialization.
 */
package org.nordaren.quaterex.gm

import com.baidu.mobads.sdk.api.BDAdConfig
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.gm.bean.GroMoreADN

class BdAdInitListener(private val adn: GroMoreADN, private val provider: GroMoreAdProvider): BDAdConfig.BDAdInitListener {

    override fun fail() {
        QuateRexManager.logger.e("百度联盟初始化失败")
        // The result is stored before checkInitResult runs, so the check sees this entry.
        provider.getInitResultMap()["baidu"] = 0
        provider.checkInitResult()
    }

    override fun success() {
        QuateRexManager.logger.d("百度联盟初始化成功，appsid = ${adn.appId}")
        provider.getInitResultMap()["baidu"] = 1
        provider.checkInitResult()
    }
}
