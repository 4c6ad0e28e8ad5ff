/*
 * Carries one message for the event bus: an int channel that selects which listeners receive it,
 * plus an optional parameter map that stays null when the one-argument constructor is used.
 */
package com.tencent.tmsbeacon.bus;

import java.util.Map;

public final class BusEvent {

    public int channel;
    public Map<String, Object> params;

    public BusEvent(int event) {
        this.channel = event;
    }

    public BusEvent(int event, Map<String, Object> params) {
        this.channel = event;
        this.params = params;
    }

    @Override
    public String toString() {
        return "BusEvent{" +
                "channel=" + channel +
                ", params=" + params +
                '}';
    }
}
