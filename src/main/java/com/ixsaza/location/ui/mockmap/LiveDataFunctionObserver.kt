/*
 * Adapts a Kotlin lambda into a LiveData observer whose hash and equality follow the wrapped
 * lambda, so two wrappers of the same lambda count as the same observer.
 */
package com.ixsaza.location.ui.mockmap

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 封装 LiveData 观察者
 */
class LiveDataFunctionObserver<T>(private val function: (T?) -> Unit) :
    FunctionAdapter, Observer<T?> {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) {
        function(value)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Any observer that also exposes a function delegate matches when the delegates are equal,
     * whatever its concrete class.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
}
