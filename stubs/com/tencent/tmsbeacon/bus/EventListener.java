// Stand-in for the Beacon analytics SDK's EventListener (not served): what the SDK's EventBus hands each event to.
package com.tencent.tmsbeacon.bus;

public interface EventListener {
    void onEvent(BusEvent event);
}
