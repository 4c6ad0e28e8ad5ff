/*
 * Lists four initialization outcomes. $ENTRIES is built once from values(), and getEntries()
 * returns that same read-only list in declaration order.
 */
package galbedex.lib.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum InitResult {

    SUCCESS,
    NATIVE_LIB_INIT_FAIL,
    SECURITY_KITS_INIT_FAIL,
    INIT_DATA_LOAD_FAIL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<InitResult> getEntries() {
        return $ENTRIES;
    }
}
