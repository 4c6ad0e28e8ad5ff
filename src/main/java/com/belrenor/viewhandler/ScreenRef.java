package com.belrenor.viewhandler;

/**
 * Marker interface for holders of a screen view reference.
 */
public interface ScreenRef {
}
