/*
 * Keeps the IDs of orders whose payment has not finished as one string set under a single MMKV
 * key. Each change reads the whole set, edits it and writes it back, so adding an ID that is
 * already there changes nothing.
 */
package galbedex.lib.impl

import com.tencent.mmkv.MMKV
import util.Logger
import galbedex.lib.iter.OrderCache

public class OrderCacheImpl(val mmkv: MMKV): OrderCache {

    public companion object {
        public const val PAYING_ORDER_CACHE_KEY: String = "paying_order_cache" // 未支付结束的订单
    }

    override fun cachePayingOrderId(orderId: String) {
        var orderIds = mmkv.decodeStringSet(PAYING_ORDER_CACHE_KEY)
        if(orderIds == null) {
            orderIds = mutableSetOf<String>()
        }
        orderIds.add(orderId)
        mmkv.encode(PAYING_ORDER_CACHE_KEY, orderIds)
        Logger.d("MKMP", "缓存未支付订单: $orderId")
    }

    override fun clearPayingOrderIds() {
        mmkv.removeValueForKey(PAYING_ORDER_CACHE_KEY)
    }

    /**
     * Does nothing when no set is stored; an unknown ID still rewrites the unchanged set.
     */
    override fun deletePayingOrderId(orderId: String) {
        val orderIds = mmkv.decodeStringSet(PAYING_ORDER_CACHE_KEY)
        if(orderIds != null) {
            orderIds.remove(orderId)
            mmkv.encode(PAYING_ORDER_CACHE_KEY, orderIds)
            Logger.d("MKMP", "删除未支付订单缓存: $orderId")
        }
    }

    /**
     * A missing key yields an empty set, not null.
     */
    override fun getPayingOrderIds(): Set<String> {
        return mmkv.decodeStringSet(PAYING_ORDER_CACHE_KEY)?: emptySet()
    }

}
