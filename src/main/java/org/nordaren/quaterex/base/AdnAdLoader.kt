package org.nordaren.quaterex.base

import app.quaterex.QuateRexManager
import org.nordaren.quaterex.bean.ADN

/**
 * Loader for the ads of one ad network.
 */
interface AdnAdLoader {

    /**
     * May be null, so callers must handle a loader with no network.
     */
    fun adn(): ADN?

    fun getCodeId(): String?

    /**
     * Logs a debug message prefixed with the loader class and, if present, its code id.
     */
    fun logD(msg: String) {
        val codeId = getCodeId()
        // A blank code id is treated like null so the log never shows empty brackets.
        if (!codeId.isNullOrBlank()) {
            QuateRexManager.logger.d("${this.javaClass.simpleName}[${codeId}] $msg")
        } else QuateRexManager.logger.d("${this.javaClass.simpleName} $msg")
    }

    /**
     * Logs an error message prefixed with the loader class and, if present, its code id.
     */
    fun logE(msg: String) {
        val codeId = getCodeId()
        if (!codeId.isNullOrBlank()) {
            QuateRexManager.logger.e("${this.javaClass.simpleName}[${codeId}] $msg")
        } else QuateRexManager.logger.e("${this.javaClass.simpleName} $msg")
    }

    /**
     * Timeout in milliseconds: 30_000 is 30 seconds.
     */
    companion object {
        /**
         * Maximum time to wait for bidding results.
         */
        const val BIDDING_RESULT_TIMEOUT_MILLIS = 30_000
    }
}
