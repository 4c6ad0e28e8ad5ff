/*
 * Supplies the settings for a mock run: update frequency, jitter switch, mode number and a
 * non-null coordinate array.
 */
package com.ixsaza.location.ui.mockloc;

import androidx.annotation.NonNull;

public interface MockLocationSettingsProvider {
    int frequency();

    boolean mockJitterEnabled();

    int mockMode();

    @NonNull
    double[] location();
}
