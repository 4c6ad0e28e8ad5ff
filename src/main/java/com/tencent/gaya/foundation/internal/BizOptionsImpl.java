/*
 * Implements BizOptions as a thin view over one KVMap.KeyValues store and a business id fixed at
 * construction. Every typed getter funnels into getValue, which forwards to keyValues. Each
 * KVAttributes overload only resolves keyName() and calls the matching string-key method. append
 * merges further values into that same store, so later reads see them.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.tools.KVMap;

public class BizOptionsImpl implements BizOptions {


    /**
     * Keeps the passed KeyValues reference itself, so this object and whoever created it share one
     * store.
     */
    public BizOptionsImpl(int bizId, KVMap.KeyValues values) {
        this.bizId=bizId;
        this.keyValues=values;
    }
    public final KVMap.KeyValues keyValues;

    public final int bizId;

    @Override
    public void append(KVMap.KeyValues values) {
        keyValues.copyFrom(values);
    }

    @Override
    public int getBizId() {
        return bizId;
    }

    @Override
    public KVMap.KeyValues data() {
        // Returns the live store rather than a copy, so writes through it change what the getters
        // return.
        return keyValues;
    }

    //-------------------------------------------------------------------------------------------------------------
    // 扩展方法：
    //   具体实现通过keyValues进行相应的转发
    //-------------------------------------------------------------------------------------------------------------
    @Override
    public boolean getBoolValue(String key) {
        // The primitive getters pass class tokens such as boolean.class, and the result is
        // auto-unboxed; if keyValues yields null for the key, unboxing throws
        // NullPointerException.
        return getValue(key,boolean.class);
    }

    @Override
    public int getIntValue(String key) {
        return getValue(key,int.class);    }

    @Override
    public float getFloatValue(String key) {
        return getValue(key,float.class);
    }    @Override

    public boolean getBoolValue(KVMap.KVAttributes attribute) {
        return getBoolValue(attribute.keyName());
    }

    @Override
    public long getLongValue(String key) {
        return getValue(key,long.class);    }

    @Override
    public double getDoubleValue(String key) {
        return getValue(key,double.class);    }

    @Override
    public String getStringValue(String key) {
        return getValue(key,String.class);
    }

    @Override
    public int getIntValue(KVMap.KVAttributes attribute) {
        return getIntValue(attribute.keyName());
    }

    @Override
    public float getFloatValue(KVMap.KVAttributes attribute) {
        return getFloatValue(attribute.keyName());
    }

    @Override
    public long getLongValue(KVMap.KVAttributes attribute) {
        return getLongValue(attribute.keyName());
    }

    @Override
    public double getDoubleValue(KVMap.KVAttributes attribute) {
        return getDoubleValue(attribute.keyName());
    }

    @Override
    public String getStringValue(KVMap.KVAttributes attribute) {
        return getStringValue(attribute.keyName());
    }

    @Override
    public Object getObj(String key, Object def) {
        return keyValues.getObjectValue(key,def);
    }

    @Override
    public Object getObj(KVMap.KVAttributes attribute, Object def) {
        return getObj(attribute.keyName(),def);
    }

    @Override
    public <T> T getValue(String key, Class<T> tag) {
        // The cast is unchecked, so a type mismatch only shows up where the caller uses the
        // result.
        return (T) keyValues.getValue(key, tag);
    }
    @Override
    public <T> T getValue(KVMap.KVAttributes attribute, Class<T> tag) {
        return getValue(attribute.keyName(),tag);
    }

    @Override
    public <T> boolean isEquals(String key,Class<T> tag, T value) {
        // Reads with a null default and compares with ==, which is identity. That suits enum
        // constants such as SDKMode. When the key is absent and the null default comes back, only
        // a null value matches.
        T valueInMap = getValue(key,tag,null);
        return value == valueInMap;
    }

    @Override
    public <T> boolean isEquals(KVMap.KVAttributes attribute, Class<T> tag, T value) {
        return isEquals(attribute.keyName(),tag,value);
    }

    @Override
    public boolean isDebug() {
        // Debug holds only when SDK_MODE maps to exactly the MODE_DEBUG constant; any other mode,
        // or no mode, gives false.
        return isEquals(SDKOptions.GlobalOptions.Attribute.SDK_MODE, SDKOptions.SDKMode.class, SDKOptions.SDKMode.MODE_DEBUG);
    }

    @Override
    public String getStringValue(String key, String def) {
        return getValue(key, String.class, def);
    }

    @Override
    public <T> T getValue(String key, Class<T> tag, T def) {
        // Fallback handling is left to keyValues here, unlike getValue(key, tag), which passes no
        // default.
        return keyValues.getValue(key, tag, def);
    }

    @Override
    public String getStringValue(KVMap.KVAttributes attribute, String def) {
        return getStringValue(attribute.keyName(),def);
    }

    @Override
    public <T> T getValue(KVMap.KVAttributes attribute, Class<T> tag, T def) {
        return getValue(attribute.keyName(),tag,def);
    }

}
