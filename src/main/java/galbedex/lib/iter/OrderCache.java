/*
 * Tracks the IDs of orders being paid: read the set, add one, remove one, or clear all.
 */
package galbedex.lib.iter;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface OrderCache {

    @NotNull
    Set<String> getPayingOrderIds();

    void clearPayingOrderIds();

    void cachePayingOrderId(@NotNull String orderId);

    void deletePayingOrderId(@NotNull String orderId);

}
