/*
 * Stores the security-kit init outcome on ApiImpl, then reports it on the main handler to the
 * optional callback.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.InitResult
import galbedex.lib.iter.InitCallback

internal class SecurityKitsInitCallback(private val impl: ApiImpl, private val callback: InitCallback?) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        impl.initResult = if (result) InitResult.SUCCESS else InitResult.SECURITY_KITS_INIT_FAIL
        impl.mainHandler.post {
            // initResult is read again when the posted block runs, so the callback gets the value
            // current at that moment.
            callback?.onInitComplete(impl.initResult!!)
        }
    }
}
