/*
 * Turns decrypted response JSON into one BaiduCloudApp object with the API's shared Gson and hands
 * it to the supplied data callback.
 */
package app.account.api

import galbedex.lib.entity.BaiduCloudApp
import galbedex.lib.net.callback.RespDataCallback
import net.prinetix.DecryptedDataParser

class BaiduCloudAppParser(
    callback: RespDataCallback<BaiduCloudApp>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<BaiduCloudApp>(callback) {
    override fun parse(json: String): BaiduCloudApp? {
        return api.gson().fromJson(json, BaiduCloudApp::class.java)
    }
}
