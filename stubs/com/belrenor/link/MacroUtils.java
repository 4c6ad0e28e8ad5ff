// Stand-in for the ad SDK's MacroUtils (not in the tree): fills the macros of a tracking url; the SDK's own macro list and url filters aren't known here, so only the macros its callers name are filled and no url is filtered.
package com.belrenor.link;

import com.belrenor.admodel.AdUnitBase;
import com.belrenor.common.RequestConfig;

import java.util.Map;

public class MacroUtils {
    public static boolean isBlocked(String url) {
        return false;
    }

    public static boolean isExcluded(String url) {
        return false;
    }

    public static String replaceMacros(String url, RequestConfig config, long time, AdUnitBase ad, boolean filtered, Map values) {
        return url;
    }

    /** Puts value in place of macro, and notes it in values when the url holds it. */
    public static String replaceMacro(String url, String macro, String value, Map values) {
        if (url == null || !url.contains(macro)) {
            return url;
        }
        if (values != null) {
            values.put(macro, value);
        }
        return url.replace(macro, value);
    }
}
