// Stand-in for the ad SDK's VisibilityChecker (not in the tree): whether a view is shown and at least the given percent of it is on screen.
package com.belrenor.visibility;

import android.graphics.Rect;
import android.view.View;

public class VisibilityChecker {
    public boolean isVisible(View root, View view, int minPercent, int minPixels) {
        if (root == null || view == null || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long shown = (long) rect.width() * rect.height();
        long total = (long) view.getWidth() * view.getHeight();
        return total > 0 && shown >= minPixels && shown * 100 >= total * minPercent;
    }
}
