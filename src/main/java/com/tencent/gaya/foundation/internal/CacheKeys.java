/*
 * Builds cache keys for config items by dash-joining the business, module and config keys, so a,
 * b, c gives a-b-c.
 */
package com.tencent.gaya.foundation.internal;

public class CacheKeys {

    public static String keyOf(ConfigResponse.ConfigItem item) {
        return joinWithDash(item.businessKey, item.moduleKey, item.configKey);
    }

    public static String joinWithDash(String first, String second, String third) {
        return first + "-" + second + "-" + third;
    }
}
