// Stand-in for the Tencent location SDK's internal EventMessage (not served): one key/value message from the native
// library, by id.
package com.tencent.tencentmap.lbssdk.internal;

public final class EventMessage {
    public final int id;
    public final String key;
    public final String value;

    public EventMessage(int id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }
}
