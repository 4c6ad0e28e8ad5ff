/*
 * Empty final class with no fields or methods.
 */
package com.belrenor.prefs;

public final class Marker {
}
