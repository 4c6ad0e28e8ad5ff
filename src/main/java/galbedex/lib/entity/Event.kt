package galbedex.lib.entity

/**
 * 只被处理一次的 LiveData 事件
 */
class Event<out T>(private val content: T) {
    private var handled = false

    val contentIfNotHandled: T?
        get() = if (handled) null else {
            handled = true
            content
        }
}
