/*
 * Build-time constants for the foundation module: source revision, semantic version, debug flag,
 * build type, and the package that holds its protocol definitions.
 */
package com.tencent.gaya.foundation.internal;

public final class FoundationBuildInfo {

    /** The commit hash at the time this version is built. */
    public static final String COMMIT_HASH = "07a0862";

    /** Project version in semver format. */
    public static final String VERSION_NAME = "0.8.0";

    /** Whether this version is built under debug environment or not. */
    public static final boolean DEBUG = false;

    /** The build type. */
    public static final String BUILD_TYPE = "release";

    /** Package of protocol defines. */
    public static final String PROTOCOL_PACKAGE = "com.tencent.gaya.foundation.protocol";

}
