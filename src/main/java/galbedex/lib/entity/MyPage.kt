package galbedex.lib.entity

/* 分页数据 */
class MyPage<T> {
    var records: List<T>? = null
}
