/*
 * Holds configuration as a flat string-to-string map parsed from JSON and serves typed lookups
 * with caller-supplied defaults. Every getter follows one path. A null map, a missing key, a null
 * value or an empty string yields the default; otherwise the text is parsed, and a parse failure
 * is logged and also yields the default.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.Config;

import java.util.Map;

public class ApolloConfigImpl implements Config {

  public static final String TAG = "apollo-ConfigImpl";
  /**
   * Left null by the no-argument constructor, so every typed lookup then returns its default.
   * getAll returns this same map object, null included.
   */
  public Map<String, String> values;

  public ApolloConfigImpl() {
  }

  public ApolloConfigImpl(String src) {
    this.values = JsonConverter.jsonToStringMap(src);
  }

  @Override
  public Map<String, String> getAll() {
    return values;
  }

  @Override
  public boolean getBoolean(String attribute, boolean defaultValue) {
    if (values == null || !values.containsKey(attribute)) return defaultValue;
    String value = values.get(attribute);
    if (value == null || value.length() == 0) return defaultValue;
    try {
      // Boolean.parseBoolean does not throw: any text other than "true" in any letter case, such
      // as "1" or "yes", returns false rather than defaultValue.
      return Boolean.parseBoolean(value);
    } catch (Exception exp) {
      ApolloLog.error(TAG, "getBoolean error", exp);
      return defaultValue;
    }
  }

  @Override
  public double getDouble(String attribute, double defaultValue) {
    if (values == null || !values.containsKey(attribute)) return defaultValue;
    String value = values.get(attribute);
    if (value == null || value.length() == 0) return defaultValue;
    try {
      // Text that is not a number, such as "abc", throws NumberFormatException, which is logged
      // and turned into defaultValue.
      return Double.parseDouble(value);
    } catch (Exception exp) {
      ApolloLog.error(TAG, "getDouble error", exp);
      return defaultValue;
    }
  }

  @Override
  public float getFloat(String attribute, float defaultValue) {
    if (values == null || !values.containsKey(attribute)) return defaultValue;
    String value = values.get(attribute);
    if (value == null || value.length() == 0) return defaultValue;
    try {
      return Float.parseFloat(value);
    } catch (Exception exp) {
      ApolloLog.error(TAG, "getFloat error", exp);
      return defaultValue;
    }

  }

  @Override
  public int getInt(String attribute, int defaultValue) {
    if (values == null || !values.containsKey(attribute)) return defaultValue;
    String value = values.get(attribute);
    if (value == null || value.length() == 0) return defaultValue;
    try {
      // Text like "12.5" or a value beyond int range throws NumberFormatException, which is logged
      // and turned into defaultValue.
      return Integer.parseInt(value);
    } catch (Exception exp) {
      ApolloLog.error(TAG, "getInt error", exp);
      return defaultValue;
    }
  }

  @Override
  public long getLong(String attribute, long defaultValue) {
    if (values == null || !values.containsKey(attribute)) return defaultValue;
    String value = values.get(attribute);
    if (value == null || value.length() == 0) return defaultValue;
    try {
      return Long.parseLong(value);
    } catch (Exception exp) {
      ApolloLog.error(TAG, "getLong error", exp);
      return defaultValue;
    }
  }

  @Override
  public String getString(String attribute, String defaultValue) {

    if (values == null || !values.containsKey(attribute)) return defaultValue;
    String value = values.get(attribute);
    // An empty string counts as absent, so a key mapped to "" returns defaultValue, never "".
    if (value == null || value.length() == 0) return defaultValue;
    return value;
  }

}
