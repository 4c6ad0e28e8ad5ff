package app.account.api

import galbedex.lib.entity.LoginResp
import net.prinetix.BaseRespCallback3

class LoginRespParser(
    callback: TokenLoginCallback,
    private val owner: MkmpGeneralApi
) : BaseRespCallback3<LoginResp>(callback) {

    override fun parse(dataStr: String): LoginResp? {
        return owner.api.gson.fromJson(dataStr, LoginResp::class.java)
    }
}
