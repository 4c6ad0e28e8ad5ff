/*
 * Records a provider's init outcome in initState, which starts as INIT_STATE_UNDONE until
 * setFinalInitState stores the result.
 */
package org.nordaren.quaterex.base

import java.util.concurrent.ConcurrentHashMap

abstract class BaseAdProvider : ManagerAdProvider {

    companion object {
        const val INIT_STATE_UNDONE = -1
        const val INIT_STATE_FAILED = 0
        const val INIT_STATE_SUCCESS = 1
    }

    var initState: Int = INIT_STATE_UNDONE

    val cache = ConcurrentHashMap<String, Int>()

    override fun isInitSuccess() = initState == INIT_STATE_SUCCESS

    /**
     * True once any result has been set, whether failed or successful.
     */
    override fun isInitialized() = initState != INIT_STATE_UNDONE

    fun getInitResultMap() = cache

    fun setFinalInitState(state: Int) {
        initState = state
    }
}
