/*
 * Supplies ApiSecurityProcessor with dynamic signing keys by passing nonce, timestamp and index
 * unchanged to the ApiImpl's base API.
 */
package galbedex.lib.net.impl

import galbedex.lib.net.ApiSecurityProcessor

class BaseApiSignKeyProvider internal constructor(private val impl: ApiImpl) : ApiSecurityProcessor.DynamicSignKeyProvider {
    override fun getKey(nonce: String, timestamp: String, index: Int): ByteArray {
        return impl.baseApi.getDynamicSignKey(nonce, timestamp, index)
    }
}
