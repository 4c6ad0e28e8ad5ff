/*
 * Build-time constants for the shell module: source revision, semantic version, debug flag, build
 * type, product flavor, and the package that holds the shell module's classes.
 */
package com.tencent.gaya.foundation.internal;

public final class ShellBuildInfo {

    /** The commit hash at the time this version is built. */
    public static final String COMMIT_HASH = "07a0862";

    /** Project version in semver format. */
    public static final String VERSION_NAME = "0.8.0";

    /** Whether this version is built under debug environment or not. */
    public static final boolean DEBUG = false;

    /** The build type. */
    public static final String BUILD_TYPE = "release";

    /** Product flavor name. */
    public static final String FLAVOR = "official";

    /** Package of shell module. */
    public static final String SHELL_PACKAGE = "com.tencent.gaya.shell.foundation";

}
