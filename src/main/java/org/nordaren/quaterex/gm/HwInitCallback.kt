/*
 * Turns the boolean init result into 1 or 0 under "huawei" in provider.getInitResultMap(), and calls
 * checkInitResult in both cases.
 */
package org.nordaren.quaterex.gm

import org.nordaren.quaterex.InitCallback

class HwInitCallback(private val provider: GroMoreAdProvider) : InitCallback {

    override fun onInitComplete(success: Boolean) {
        if (success) {
            provider.getInitResultMap()["huawei"] = 1
        }
        else {
            provider.getInitResultMap()["huawei"] = 0
        }
        provider.checkInitResult()
    }
}
