/*
 * Holds a forwarder as an AdEventListener so that LoadCallbackAdapter can pass loader events to
 * it.
 */
package com.belrenor.ads;

import com.belrenor.ads2.AdEventListener;

public final class ListenerHolder {
    public final AdEventListener listener;

    public ListenerHolder(AdEventForwarder adEventForwarder) {
        this.listener = adEventForwarder;
    }
}
