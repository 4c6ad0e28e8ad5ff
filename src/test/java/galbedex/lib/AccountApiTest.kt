package galbedex.lib

import android.app.Application
import com.tencent.mmkv.MMKV
import galbedex.lib.entity.InitResult
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.UserInfo
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import quaterex.AdConfigProvider
import server.BackendServer
import java.lang.reflect.Proxy

/** The account calls as the screens make them, through MKMP's client, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountApiTest {
    private class Answer<T> {
        var done = false
        var ok = false
        var data: T? = null
    }

    private fun <T> await(answer: Answer<T>): Answer<T> {
        val end = System.currentTimeMillis() + 20000
        while (!answer.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue("no answer", answer.done)
        return answer
    }

    private fun <T> data(answer: Answer<T>) = object : RespDataCallback<T> {
        override fun onResponse(isSuccessful: Boolean, code: Int, message: String, data: T?) {
            answer.ok = isSuccessful; answer.data = data; answer.done = true
        }
    }

    private fun simple(answer: Answer<Unit>) = object : SimpleRespCallback {
        override fun onResponse(isSuccessful: Boolean, code: Int, message: String) {
            answer.ok = isSuccessful; answer.done = true
        }
    }

    @Test
    fun weiXinLoginThenUserInfoThenLogoutAfterWhichTheTokenIsRefused() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        val ads = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdConfigProvider::class.java)) { _, _, _ -> null } as AdConfigProvider
        val init = Answer<InitResult>()
        MKMP.getInstance().initialize(app, "client-1", object : InitDataProvider {
            override fun getSupportedAdRequestTypes() = setOf("GroMore", "Taku")
            override fun getAppInfoFiltering() = setOf<String>()
            override fun buildConfigClass(): Class<*> = com.ixsaza.location.BuildConfig::class.java
            override fun mmkv(): MMKV = MMKV.defaultMMKV()
            override fun adConfig() = ads
            override fun supportPayMethods() = listOf(0, 1)
            override fun onInitComplete(result: InitResult) {
                init.data = result; init.done = true
            }
        })
        assertEquals(InitResult.SUCCESS, await(init).data)
        val api = MKMP.getInstance().api()

        val login = await(Answer<LoginResp>().also {
            api.loginByWeiXin(TencentLoginReq().apply { setOpenId("wx-open-1"); setNickname("小明") }, data(it))
        })
        assertTrue(login.ok)
        assertNotNull(AppUtils.token)
        assertEquals(login.data!!.userInfo!!.id, AppUtils.userId)

        val info = await(Answer<UserInfo>().also { api.getUserInfo(true, data(it)) })
        assertEquals("小明", info.data!!.nickname)

        val token = AppUtils.token!!
        assertTrue(await(Answer<Unit>().also { api.logout(simple(it)) }).ok)
        assertNull(AppUtils.token)

        // the old token, sent again, is refused: the caller is told, and the saved login stays cleared
        AppUtils.saveLoginRespData(login.data!!.apply { tokenInfo!!.token = token })
        val refused = await(Answer<UserInfo>().also { api.getUserInfo(true, data(it)) })
        assertFalse(refused.ok)
        assertNull(AppUtils.token)
    }
}
