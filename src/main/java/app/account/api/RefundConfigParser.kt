/*
 * Parses decrypted JSON into a RefundConfig with the API's Gson and passes it to a
 * RefundConfigSaveCallback, which stores it.
 */
package app.account.api

import galbedex.lib.entity.RefundConfig
import net.prinetix.DecryptedDataParser

class RefundConfigParser(
    callback: RefundConfigSaveCallback,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<RefundConfig>(callback) {
    override fun parse(json: String): RefundConfig? {
        return api.gson().fromJson(json, RefundConfig::class.java)
    }
}
