/*
 * Single-method hook; BubbleDropStartListener implements onReady to report an event.
 */
package com.belrenor.imageview;

public interface BubbleDropCallback {
    void onReady();
}
