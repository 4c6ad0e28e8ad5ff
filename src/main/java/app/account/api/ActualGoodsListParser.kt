/*
 * Parses decrypted response JSON into a list of ActualGoods with the Gson instance from
 * MkmpGeneralApi and hands the list to the base parser's callback.
 */
package app.account.api

import galbedex.lib.entity.ActualGoods
import galbedex.lib.net.callback.RespDataCallback
import net.prinetix.DecryptedDataParser
import com.google.gson.reflect.TypeToken

class ActualGoodsListParser(
    callback: RespDataCallback<List<ActualGoods>>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<List<ActualGoods>>(callback) {
    override fun parse(json: String): List<ActualGoods>? {
        // The anonymous TypeToken keeps the element type at runtime, which a plain List class
        // would lose.
        return api.gson().fromJson<List<ActualGoods>>(json, object : TypeToken<List<ActualGoods>>() {}.type)
    }
}
