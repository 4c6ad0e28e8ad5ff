// Stand-in for the Tencent map SDK's gaya ComponentRefer (not served): a set of bindings from component interfaces to
// their implementations.
package com.tencent.gaya.framework;

public interface ComponentRefer {
    /** Adds this refer's bindings to the process-wide registry. */
    void installRefers();
}
