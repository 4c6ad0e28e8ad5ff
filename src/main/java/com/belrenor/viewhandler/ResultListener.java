package com.belrenor.viewhandler;

import java.util.List;

/**
 * Receives a list of results.
 */
public interface ResultListener {
    void onResults(List results);
}
