// Stand-in for the Tencent map SDK's gaya Config (not served): typed lookups into one cloud-config entry.
package com.tencent.gaya.foundation.api.comps.tools;

import java.util.Map;

public interface Config {
    Map<String, String> getAll();

    boolean getBoolean(String attribute, boolean defaultValue);

    double getDouble(String attribute, double defaultValue);

    float getFloat(String attribute, float defaultValue);

    int getInt(String attribute, int defaultValue);

    long getLong(String attribute, long defaultValue);

    String getString(String attribute, String defaultValue);
}
