// Stand-in for MobTech SMSSDK's shortened map helper h_2 (not served): a map of one key and value.
package cn.smssdk.net;

import java.util.HashMap;

public final class h_2 {
    public static HashMap a(String key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
