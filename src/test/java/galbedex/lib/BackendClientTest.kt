package galbedex.lib

import android.app.Application
import com.tencent.mmkv.MMKV
import galbedex.lib.entity.InitResult
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.LoginRespData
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

/** Account, couple, team-map, feedback and order calls as the screens make them, through MKMP's client, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendClientTest {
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

    private fun initMkmp(appInitsMmkv: Boolean = true) {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        if (appInitsMmkv) MMKV.initialize(app)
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
    }

    @Test
    fun weiXinLoginThenUserInfoThenLogoutAfterWhichTheTokenIsRefused() {
        initMkmp()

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

    private fun sendSms(phone: String) {
        val sms = java.net.URL(System.getProperty("mkmp.sms.url") + "/send").openConnection() as java.net.HttpURLConnection
        sms.requestMethod = "POST"
        sms.doOutput = true
        sms.outputStream.use { it.write("phone=$phone".toByteArray()) }
        assertEquals(200, sms.responseCode)
    }

    private fun loginByCode(phone: String): LoginRespData {
        sendSms(phone)
        val login = await(Answer<LoginRespData>().also { api.loginByCode(phone, BackendServer.lastSms(phone), data(it)) })
        assertTrue(login.ok)
        return login.data!!
    }

    private val api get() = MKMP.getInstance().api()

    @Test
    fun smsCodeLoginRegistersThePhoneAndSavesTheLogin() {
        initMkmp()
        val phone = "13900000001"
        sendSms(phone)
        assertFalse(await(Answer<LoginRespData>().also { api.loginByCode(phone, "000000x", data(it)) }).ok)
        val login = await(Answer<LoginRespData>().also { api.loginByCode(phone, BackendServer.lastSms(phone), data(it)) })
        assertTrue(login.ok)
        assertEquals(true, login.data!!.register)
        assertEquals(phone, AppUtils.username)
    }

    @Test
    fun aTokenLoginKeepsItsOwnSessionsLoginTypeAfterAnotherDeviceLogsIn() {
        initMkmp()
        assertTrue(await(Answer<LoginResp>().also { api.loginByQQ(TencentLoginReq().apply { setOpenId("qq-open-1") }, data(it)) }).ok)
        assertTrue(await(Answer<Unit>().also { api.bindPhone("13900000041", null, simple(it)) }).ok)
        val qqSession = AppUtils.loginRespData!!
        loginByCode("13900000041") // the same account, on another device
        AppUtils.saveLoginRespData(qqSession)
        assertTrue(await(Answer<Unit>().also { api.loginByToken(simple(it)) }).ok)
        assertEquals(LoginResp.LOGIN_TYPE_QQ, AppUtils.loginRespData!!.loginType)
        assertEquals(true, AppUtils.loginRespData!!.canAuthPwdLoginDev)
    }

    @Test
    fun coupleBindRequestIsAnsweredAndBothAreACouple() {
        initMkmp()
        val b = loginByCode("13900000012").userInfo!!.id
        val bLogin = AppUtils.loginRespData!!
        val a = loginByCode("13900000011").userInfo!!.id
        assertTrue(await(Answer<Unit>().also { api.bindCouple("13900000012", simple(it)) }).ok)
        AppUtils.saveLoginRespData(bLogin)
        assertTrue(await(Answer<Unit>().also { api.replyBindCoupleRequest(a!!, true, simple(it)) }).ok)
        val couple = await(Answer<galbedex.lib.entity.Couple>().also { api.getCouple(data(it)) }).data!!
        assertEquals(setOf(a, b), setOf(couple.uid1, couple.uid2))
    }

    @Test
    fun teamMapKeepsTheMarkerAdded() {
        initMkmp()
        loginByCode("13900000021")
        val map = await(Answer<galbedex.lib.entity.MockMap>().also { api.createMockMap("家附近", data(it)) }).data!!
        val marker = galbedex.lib.entity.MockMarker().apply { mapId = map.id; lat = 39.9; lng = 116.4; name = "集合点" }
        assertTrue(await(Answer<Unit>().also { api.addMockMarker(marker, simple(it)) }).ok)
        val markers = await(Answer<List<galbedex.lib.entity.MockMarker>>().also { api.getMockMarkerList(map.id!!, data(it)) }).data!!
        assertEquals(listOf("集合点"), markers.map { it.name })
    }

    @Test
    fun feedbackIsTakenAndAnOrderStaysUnpaid() {
        initMkmp()
        loginByCode("13900000031")
        val feedback = galbedex.lib.entity.Feedback().apply { setContent("定位很准"); setContact("13900000031") }
        assertTrue(await(Answer<Unit>().also { api.submitFeedback(feedback, simple(it)) }).ok)
        val goods = await(Answer<List<galbedex.lib.entity.AppGoods>>().also { api.getAppGoodsList(data(it)) }).data!!.first()
        val payment = await(Answer<galbedex.lib.entity.PaymentData>().also {
            api.placeOrder(0, goods.id!!, false, 1, true, false, false, false, data(it))
        }).data!!
        val status = await(Answer<String>().also { api.queryOrderStatus(payment.orderId!!, data(it)) })
        assertEquals("unpaid", status.data)
    }

    @Test
    fun networkTimeComesFromTheTimeService() {
        initMkmp()
        val time = Answer<Long>()
        AppUtils.getNetworkTime { time.data = it; time.done = true }
        assertTrue(Math.abs(await(time).data!! - System.currentTimeMillis()) < 60_000)
    }

    @Test
    fun ipLocationVotesOverTheLookupsAnswers() {
        initMkmp()
        val geo = Answer<com.talberix.ipgeo.GeoInfo>()
        com.talberix.ipgeo.IpLocator().lookup(RuntimeEnvironment.getApplication(), "127.0.0.1", false, object : com.talberix.ipgeo.IpLocator.LookupCallback {
            override fun onRegionUpdate(region: String) {}
            override fun onResult(result: com.talberix.ipgeo.GeoInfo) {
                geo.data = result; geo.done = true
            }
        })
        val end = System.currentTimeMillis() + 20000
        while (!geo.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            Thread.sleep(20)
        }
        assertEquals("北京市海淀区", geo.data!!.city + geo.data!!.district)
    }

    @Test
    fun ipLocationThatNoLookupAnswersLetsALaterOneRun() {
        initMkmp()
        val mkmp = MKMP.getInstance() as galbedex.lib.impl.MKMPImpl
        val lookups = System.setProperty("mkmp.ipgeo.url", "http://127.0.0.1:1") // offline: every lookup fails
        AppUtils.currentIp = "203.0.113.9"
        mkmp.policyAgreed = true
        mkmp.locateByIp()
        assertTrue(mkmp.locatingByIp)
        val end = System.currentTimeMillis() + 20000
        while (mkmp.locatingByIp && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            Thread.sleep(20)
        }
        mkmp.policyAgreed = false
        System.setProperty("mkmp.ipgeo.url", lookups)
        assertFalse("the lookup never ended", mkmp.locatingByIp)
    }

    @Test
    fun mkmpStartsInAnAppThatHasNotInitializedMmkv() {
        org.robolectric.util.ReflectionHelpers.setStaticField(MMKV::class.java, "rootDir", null)
        org.robolectric.util.ReflectionHelpers.setStaticField(MKMP.Companion::class.java, "sInstance", null) // a new process
        initMkmp(appInitsMmkv = false)
        assertTrue(MKMP.getInstance().appFirstRunTimestamp() > 0)
    }
}
