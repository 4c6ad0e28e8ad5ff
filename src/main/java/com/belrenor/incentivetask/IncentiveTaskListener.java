/*
 * Callbacks a task view sends out: an event report and a remaining-time tick.
 */
package com.belrenor.incentivetask;

public interface IncentiveTaskListener {
    void reportEvent();

    void onTick(long remain);
}
