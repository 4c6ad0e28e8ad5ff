package galbedex.lib.entity

import androidx.lifecycle.Observer

/**
 * onEventUnhandledContent is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.contentIfNotHandled?.let {
            onEventUnhandledContent(it)
        }
    }
}
