/*
 * Abstract holder of a single int constant, DEFAULT, equal to zero.
 */
package com.belrenor.prefs;

public abstract class AdDefaults {

    public static final int DEFAULT = 0;
}
