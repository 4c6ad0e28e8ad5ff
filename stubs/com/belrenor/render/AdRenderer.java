// Stand-in for the ad SDK's AdRenderer (not in the tree): draws a loaded ad into a container.
package com.belrenor.render;

import android.view.ViewGroup;

import java.util.Map;

public interface AdRenderer {
    boolean isAdReady();

    void render(ViewGroup container, Map extras, boolean visible);

    void destroy();
}
