// Stand-in for the ad SDK's ViewUtils (not in the tree): view helpers its callers use.
package com.belrenor.widget;

import android.view.View;

public class ViewUtils {
    public static boolean paused;

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The largest width and height inside the given box that keep the aspect ratio (width / height). */
    public static int[] fitSize(int width, int height, float aspectRatio) {
        if (aspectRatio <= 0 || width <= 0 || height <= 0) {
            return new int[]{width, height};
        }
        if (width / (float) height > aspectRatio) {
            return new int[]{(int) (height * aspectRatio), height};
        }
        return new int[]{width, (int) (width / aspectRatio)};
    }
}
