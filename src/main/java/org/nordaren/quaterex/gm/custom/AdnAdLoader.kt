/*
 * Defines what every mediation ad loader provides, its network entry and its bidding slot id, and
 * gives debug and error logging that tags each message with the runtime class name and, when
 * present, that slot id.
 */
package org.nordaren.quaterex.gm.custom

import app.quaterex.QuateRexManager
import org.nordaren.quaterex.bean.GroMoreADN

interface AdnAdLoader {

    fun adn(): GroMoreADN?

    /**
     * 竞价广告位
     */
    fun getCodeId(): String?

    fun logD(msg: String) {
        val codeId = getCodeId()
        // A null or blank id drops the brackets, so a message logs as the class name, a space,
        // then the text.
        if (!codeId.isNullOrBlank()) {
            QuateRexManager.logger.d("${javaClass.simpleName}[${codeId}] $msg")
        } else {
            QuateRexManager.logger.d("${javaClass.simpleName} $msg")
        }
    }

    fun logE(msg: String) {
        val codeId = getCodeId()
        if (!codeId.isNullOrBlank()) {
            QuateRexManager.logger.e("${javaClass.simpleName}[${codeId}] $msg")
        } else {
            QuateRexManager.logger.e("${javaClass.simpleName} $msg")
        }
    }

    /**
     * The 30000 ms limit is how long a losing loader polls for the winner before it reports.
     */
    companion object {
        /**
         * 等待获取竞价结果超时时间
         */
        public const val BIDDING_RESULT_TIMEOUT_MILLIS = 30000
    }
}
