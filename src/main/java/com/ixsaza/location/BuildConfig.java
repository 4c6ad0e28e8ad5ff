package com.ixsaza.location;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String OPENSDK_VERSION = "6.8.34";
  public static final boolean SUPPORT_FRIEND_LOCATION = false;
  public static final String APPLICATION_ID = "com.ixsaza.location";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 96;
  public static final String VERSION_NAME = "1.96.08061010";
  public static final String APP_CHANNEL = "baidu";
  public static final String APP_CHANNEL_CODE = "08";
  public static final String BUILD_VERSION = "b2606101020";
}
