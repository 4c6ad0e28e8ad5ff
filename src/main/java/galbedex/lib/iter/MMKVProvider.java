/*
 * Hands a non-null MMKV key-value store instance to its callers.
 */
package galbedex.lib.iter;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

public interface MMKVProvider {

    @NonNull MMKV getMMKV();
}
