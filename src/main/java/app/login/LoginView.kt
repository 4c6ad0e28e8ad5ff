package app.login

/** The screen that sends and checks an SMS code through [LoginHelper]: the Mob event numbers it uses and its answers. */
interface LoginView {
    fun getCodeEvent(): Int
    fun submitCodeEvent(): Int
    fun completeResult(): Int
    fun hideSendingCode()
    fun hideSubmitting()
    fun onCodeSent()
    fun onCodeVerified()
}
