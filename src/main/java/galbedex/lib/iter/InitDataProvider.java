/*
 * Supplies initialization inputs: ad request types, app info filter strings, a config class, an
 * MMKV store, ad config and pay method IDs. Because it extends InitCallback, it also receives the
 * init result.
 */
package galbedex.lib.iter;

import com.tencent.mmkv.MMKV;

import quaterex.AdConfigProvider;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface InitDataProvider extends InitCallback {

    @NotNull
    Set<String> getSupportedAdRequestTypes();

    @NotNull
    Set<String> getAppInfoFiltering();

    Class<?> buildConfigClass();

    @NotNull
    MMKV mmkv();

    @NotNull
    AdConfigProvider adConfig();

    @NotNull
    List<Integer> supportPayMethods();

}
