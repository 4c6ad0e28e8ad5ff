/*
 * Collects crash-monitor settings into one key-value store: each setter records its flag or size
 * under an Attribute key with its primitive type and returns this so calls chain, and data() hands
 * the accumulated store to whoever reads the options.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.framework.tools.KVMap;

public class CrashMonitorOptions implements SDKCrashMonitor.Options{

    /**
     * Public and also returned by data(), so callers see every value the setters have written.
     * Setting the same option twice calls addValue again for the same key, and which value is kept
     * depends on KVMap.KeyValues.
     */
    public final KVMap.KeyValues options = new KVMap.KeyValues();


    @Override
    public SDKCrashMonitor.Options anrRecordMainStack(boolean enable) {
        options.addValue(Attribute.ANR_RECORD_MAIN_STACK, boolean.class, enable);
        return this;
    }

    @Override
    public SDKCrashMonitor.Options anrTrace(boolean enable) {
        options.addValue(Attribute.ANR_TRACE_ENABLE, boolean.class, enable);
        return this;
    }

    @Override
    public KVMap.KeyValues data() {
        return options;
    }

    @Override
    public SDKCrashMonitor.Options debug(boolean debug) {
        options.addValue(Attribute.DEBUG_ENABLE, boolean.class, debug);
        return this;
    }

    @Override
    public SDKCrashMonitor.Options enable(boolean java, boolean natives, boolean anr) {
        // The three switches are stored independently, so enable(true, false, true) records
        // CRASH_ENABLE true, NATIVE_CRASH_ENABLE false and ANR_ENABLE true in one call.
        options.addValue(Attribute.CRASH_ENABLE, boolean.class, java);
        options.addValue(Attribute.NATIVE_CRASH_ENABLE, boolean.class,natives);
        options.addValue(Attribute.ANR_ENABLE, boolean.class, anr);
        return this;
    }

    @Override
    public SDKCrashMonitor.Options maxLogSize(int size) {
        options.addValue(Attribute.MAX_LOG_SIZE, int.class, size);
        return this;
    }

    @Override
    public SDKCrashMonitor.Options privacy(boolean privacy) {
        options.addValue(Attribute.PRIVACY, boolean.class, privacy);
        return this;
    }

}
