/* Stand-in for the AnyThink (Taku) SDK's ViewUtils (not served): dp to px, and a stack trace as text. */
package com.anythink.core.common.utils;

import android.content.Context;

public final class ViewUtils {
    private ViewUtils() { }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String stackTraceToString(StackTraceElement[] trace) {
        StringBuilder text = new StringBuilder();
        for (StackTraceElement element : trace) text.append(element).append('\n');
        return text.toString();
    }
}
