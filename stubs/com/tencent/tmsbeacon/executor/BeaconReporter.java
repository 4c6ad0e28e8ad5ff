// Stand-in for the Beacon analytics SDK's BeaconReporter (not served): there is no Beacon server here, so an SDK error
// it is given goes to Android's log.
package com.tencent.tmsbeacon.executor;

import com.tencent.tmsbeacon.base.util.BeaconLog;

public final class BeaconReporter {
    private static final BeaconReporter INSTANCE = new BeaconReporter();

    private BeaconReporter() {
    }

    public static BeaconReporter getInstance() {
        return INSTANCE;
    }

    public void reportError(String code, String message, Throwable t) {
        BeaconLog.logError("%s %s: %s", code, message, t);
    }
}
