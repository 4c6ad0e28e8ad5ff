package app.quaterex

/** 初始化结果回调 */
interface InitCallback {
    fun onInitResult(initSuccess: Boolean)
}
