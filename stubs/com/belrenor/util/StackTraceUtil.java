// Stand-in for the ad SDK's StackTraceUtil (not in the tree): writes a stack trace as text.
package com.belrenor.util;

public class StackTraceUtil {
    public static String format(StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement e : trace) {
            sb.append(e).append('\n');
        }
        return sb.toString();
    }
}
