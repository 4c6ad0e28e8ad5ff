/*
 * Compile-time constants that identify the files package build: its package name, version, commit
 * hash, build type and debug flag.
 */
package com.tencent.gaya.foundation.internal;

public final class FilesBuildInfo {

    public static final String filesPackage = "com.tencent.gaya.foundation.files";
    public static final String version = "0.8.0";
    public static final String gitHash = "07a0862";
    public static final String buildType = "release";
    public static final boolean debug = false;
}
