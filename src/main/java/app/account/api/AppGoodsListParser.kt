/*
 * Parses decrypted response JSON into a list of AppGoods with MkmpGeneralApi's Gson and passes the
 * list to the given callback.
 */
package app.account.api

import galbedex.lib.entity.AppGoods
import galbedex.lib.net.callback.RespDataCallback
import net.prinetix.DecryptedDataParser
import com.google.gson.reflect.TypeToken

class AppGoodsListParser(
    callback: RespDataCallback<List<AppGoods>>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<List<AppGoods>>(callback) {
    override fun parse(json: String): List<AppGoods>? {
        // The TypeToken subclass keeps List<AppGoods> as the element type, so Gson builds AppGoods
        // objects rather than generic maps.
        return api.gson().fromJson<List<AppGoods>>(json, object : TypeToken<List<AppGoods>>() {}.type)
    }
}
