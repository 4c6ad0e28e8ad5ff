// Stand-in for the Tencent map SDK's gaya BizOptions (not served): the options of one business, read by key or by
// attribute.
package com.tencent.gaya.framework;

import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

public interface BizOptions extends IKVOptions {

    enum Attribute implements KVMap.KVAttributes {
        BIZ_FACTORY, MIN_SDK_VERSION
    }

    void append(KVMap.KeyValues values);

    int getBizId();

    boolean getBoolValue(String key);

    boolean getBoolValue(KVMap.KVAttributes attribute);

    int getIntValue(String key);

    int getIntValue(KVMap.KVAttributes attribute);

    float getFloatValue(String key);

    float getFloatValue(KVMap.KVAttributes attribute);

    long getLongValue(String key);

    long getLongValue(KVMap.KVAttributes attribute);

    double getDoubleValue(String key);

    double getDoubleValue(KVMap.KVAttributes attribute);

    String getStringValue(String key);

    String getStringValue(KVMap.KVAttributes attribute);

    String getStringValue(String key, String def);

    String getStringValue(KVMap.KVAttributes attribute, String def);

    Object getObj(String key, Object def);

    Object getObj(KVMap.KVAttributes attribute, Object def);

    <T> T getValue(String key, Class<T> tag);

    <T> T getValue(KVMap.KVAttributes attribute, Class<T> tag);

    <T> T getValue(String key, Class<T> tag, T def);

    <T> T getValue(KVMap.KVAttributes attribute, Class<T> tag, T def);

    <T> boolean isEquals(String key, Class<T> tag, T value);

    <T> boolean isEquals(KVMap.KVAttributes attribute, Class<T> tag, T value);

    boolean isDebug();
}
