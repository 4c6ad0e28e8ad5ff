/*
 * Listener told when mocking starts or stops, when developer settings are required, and of each
 * mocked coordinate pair.
 */
package com.ixsaza.location.ui.mockloc;

public interface MockLocationCallback {
    void onStatusChange(boolean start);

    void onDevelopmentRequired();

    void onMockLocationChange(double lat, double lng);
}
