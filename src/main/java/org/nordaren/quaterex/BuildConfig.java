package org.nordaren.quaterex;

/** Build constants of the ad layer, read by name (a missing field reads as ""). */
public final class BuildConfig {
    public static final String SDK_VERSION = "3.0.0";
}
