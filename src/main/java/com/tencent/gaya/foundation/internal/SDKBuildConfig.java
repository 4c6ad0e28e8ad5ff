/*
 * Build constants; as static final primitives and strings they are inlined into callers at compile
 * time.
 */
package com.tencent.gaya.foundation.internal;

public final class SDKBuildConfig {

    public static final boolean DEBUG = false;
    public static final String BEACON_PACKAGE = "com.tencent.thirdparty.beacon";
    
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_HASH = "07a0862";
   
    public static final String VERSION_NAME = "0.8.0";

}
