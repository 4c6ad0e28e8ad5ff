package com.belrenor.viewhandler;

/**
 * Marker interface for holders of a media view reference.
 */
public interface MediaViewRef {
}
