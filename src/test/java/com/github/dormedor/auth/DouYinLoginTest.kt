package com.github.dormedor.auth

import android.app.Activity
import android.app.Application
import com.github.dormedor.DouYinEntryActivity
import com.github.dormedor.entity.DouYinAuthResult
import galbedex.lib.entity.OpenPlatformUserInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Douyin login: the grant comes back through the app's DouYinEntryActivity and reaches DouYinLogin's handler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DouYinLoginTest {
    private val results = mutableListOf<DouYinAuthResult>()

    @Subscribe
    fun onAuthResult(result: DouYinAuthResult) {
        results += result
    }

    @Test
    fun theAuthCodeReachesTheLogin() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val login = DouYinLogin(activity, "awclientkey")
        login.login(activity, object : LoginCallback {
            override fun onSuccess(providerCode: String, userInfo: OpenPlatformUserInfo) {}
            override fun onError(providerCode: String, errorCode: Int, errorMessage: String?) {}
            override fun onCancel(providerCode: String) {}
        })
        assertTrue(EventBus.getDefault().isRegistered(login))
        EventBus.getDefault().register(this)
        try {
            val answer = shadowOf(activity).nextStartedActivity
            assertEquals(DouYinEntryActivity::class.java.name, answer.component!!.className)
            Robolectric.buildActivity(DouYinEntryActivity::class.java, answer).create()
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // DouYinLogin took the result (it unregisters as it does) and the answer carried a successful auth code
        assertFalse(EventBus.getDefault().isRegistered(login))
        assertTrue(results.single().resp.isSuccess)
        assertFalse(results.single().resp.authCode.isNullOrEmpty())
    }
}
