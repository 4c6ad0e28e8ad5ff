/*
 * Supplies dynamic signing keys by passing each nonce, timestamp and index lookup to api.baseApi.
 */
package app.account.api

import galbedex.lib.net.ApiSecurityProcessor

class SignKeyProvider(private val api: MkmpApiImpl) : ApiSecurityProcessor.DynamicSignKeyProvider {
    override fun getKey(
        nonce: String,
        timestamp: String,
        index: Int
    ): ByteArray {
        return api.baseApi.getDynamicSignKey(nonce, timestamp, index)
    }
}
