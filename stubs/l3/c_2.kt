/* Stand-in for the OAID library's result callback (the Android_CN_OAID library under a shortened name, not served). */
package l3

interface c_2 {
    fun onOAIDGetComplete(oaid: String?)

    fun onOAIDGetError(error: Exception?)
}
