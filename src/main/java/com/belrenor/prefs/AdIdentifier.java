/*
 * Immutable wrapper around one string value. AdvertisingIdCallable reads it as its fallback
 * identifier.
 */
package com.belrenor.prefs;

public final class AdIdentifier {

    public final String value;

    public AdIdentifier(String value) {
        this.value = value;
    }
}
