// Stand-in for the Beacon analytics SDK's InitHandleListener (not served): told when the SDK has started.
package com.tencent.tmsbeacon.upload;

public interface InitHandleListener {
    void onInitEnd();
}
