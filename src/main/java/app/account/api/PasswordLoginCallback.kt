/*
 * Handles a password-login result: null data reports failure to the callback in the shared holder
 * and clears it; otherwise the data is saved, app config is requested with a callback that shares
 * the same holder, and auditor state is updated. Raw responses only go to the optional delegate.
 */
package app.account.api

import com.github.dormedor.auth.LogHelper
import java.util.concurrent.atomic.AtomicReference
import galbedex.lib.MKMP
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import retrofit2.Response

class PasswordLoginCallback(
    private val owner: MkmpGeneralApi,
    private val account: String,
    private val resultHolder: AtomicReference<RespDataCallback<LoginResp>?>,
    private val delegate: RespDataCallback<LoginResp>?
) : RespDataCallback<LoginResp> {

    override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginResp?) {
        // Only null data counts as failure here; the success flag is not checked.
        if (data == null) {
            resultHolder.get()?.onResponse(false, code, msg, null)
            // 防止多次回调
            resultHolder.set(null)
            return
        }
        LogHelper.log("登录成功：", owner.api.gson.toJson(data), "MKMP-API")
        AppUtils.saveLoginRespData(data)
        owner.getAppConfig(AppConfigInitCallback(resultHolder, data))

        // 巡检用户已登录时，通知巡检信息
        if (owner.isAuditorLoggedIn()) {
            // Passes no callback, so the result of this notification is not observed.
            owner.notifyAuditorInfo(account, null)
        }
        // 免费用户时，在本地标记当前为审核设备
        else if (data.isFreeUser == true) {
            MKMP.getInstance().getMMKV().encode("isAuditorMobileDev", true)
        }
    }

    override fun onOriginResponse(resp: Response<ResponseBody>) {
        delegate?.onOriginResponse(resp)
    }
}
