/*
 * Compile-time constants that identify this build: a debug switch, package name, build type,
 * commit and version name.
 */
package com.tencent.gaya.foundation.internal;

public final class BuildInfo {

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.tencent.gaya.foundation.network";
    public static final String BUILD_TYPE = "release";
    public static final String COMMIT_HASH = "07a0862";
    public static final String VERSION_NAME = "0.8.0";
}
