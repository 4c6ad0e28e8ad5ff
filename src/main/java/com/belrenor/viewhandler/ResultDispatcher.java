package com.belrenor.viewhandler;

/**
 * Holds the listener that ResultDispatchTask and ResultNotifyTask hand their results to; a cleared
 * listener drops them.
 */
public final class ResultDispatcher {
    public ResultListener listener;
}
