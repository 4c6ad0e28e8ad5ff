package com.github.pelrivio.login

/**
 * Hears the Mob SMS verify-code results that [LoginUtil.handleMobEvent] sorts out: which event and result codes
 * mean "code sent" and "code checked", and what to do then.
 */
interface SmsCodeListener {
    fun onCodeSent()

    fun onGetCodeFinished()

    fun completeResult(): Int

    fun getCodeEvent(): Int

    fun submitCodeEvent(): Int

    fun onCodeVerified()

    fun onVerifyError() {}
}
