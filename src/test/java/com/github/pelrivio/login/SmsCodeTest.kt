package com.github.pelrivio.login

import android.app.Application
import android.os.Looper
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer

/** The Mob SMS code as LoginUtil sorts its results out: the backend sends a code to the phone, a wrong one is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmsCodeTest {
    private val heard = mutableListOf<String>()
    private val listener = object : SmsCodeListener {
        override fun onCodeSent() { heard += "sent" }
        override fun onGetCodeFinished() { heard += "finished" }
        override fun completeResult() = -1
        override fun getCodeEvent() = 2
        override fun submitCodeEvent() = 3
        override fun onCodeVerified() { heard += "verified" }
    }
    private val handler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) = LoginUtil.handleMobEvent(event, result, data, listener)
    }

    @After
    fun unregister() = SMSSDK.unregisterEventHandler(handler)

    private fun heardAfter(action: () -> Unit): List<String> {
        heard.clear()
        action()
        shadowOf(Looper.getMainLooper()).idle()
        return heard.toList()
    }

    @Test
    fun codeIsSentAndOnlyTheRightOneIsAccepted() {
        BackendServer.start()
        SMSSDK.registerEventHandler(handler)
        assertEquals(listOf("finished", "sent"), heardAfter { SMSSDK.getVerificationCode("86", "13600000011") })
        val code = BackendServer.lastSms("13600000011")

        val wrong = if (code == "000000") "111111" else "000000"
        assertEquals(listOf("finished"), heardAfter { SMSSDK.submitVerificationCode("86", "13600000011", wrong) })
        assertEquals(listOf("verified"), heardAfter { SMSSDK.submitVerificationCode("86", "13600000011", code) })
    }
}
