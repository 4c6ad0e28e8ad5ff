// Stand-in for the ad SDK's PanelEventListener (not in the tree): told of a panel's events.
package com.belrenor.panel;

public interface PanelEventListener {
    void onProgress(int event, int detail);
}
