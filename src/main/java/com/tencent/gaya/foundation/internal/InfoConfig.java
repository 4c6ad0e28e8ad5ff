/*
 * Holds fixed build metadata for the info package as compile-time constants, read without any
 * instance.
 */
package com.tencent.gaya.foundation.internal;

public final class InfoConfig {
  public static final String PACKAGE_NAME = "com.tencent.gaya.foundation.info";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "0.8.0";
  public static final String COMMIT_ID = "07a0862";
  public static final String BUILD_TYPE = "release";
}
