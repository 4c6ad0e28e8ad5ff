package com.belrenor.preload;

public final class LoadHost {

    public final AdResourceLoader host;

    public LoadHost(AdResourceLoader host) {
        this.host = host;
    }
}
