package galbedex.lib.net.impl

import galbedex.lib.net.ApiSecurityProcessor

class ApiImplInitializeClosure1x1 internal constructor(private val impl: ApiImpl) : ApiSecurityProcessor.DynamicSignKeyProvider {
    override fun getKey(nonce: String, timestamp: String, index: Int): ByteArray {
        return impl.baseApi.getDynamicSignKey(nonce, timestamp, index)
    }
}
