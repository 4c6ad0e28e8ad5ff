/*
 * Wraps a single PreloadTask reference, fixed at construction, and has no behavior of its own.
 */
package com.belrenor.preload;

public final class LoadHost {

    public final PreloadTask host;

    public LoadHost(PreloadTask host) {
        this.host = host;
    }
}
