// Stand-in for the BeiZi SDK's ValueParser (ad SDK, not served): reads a number from config text, 0 when it is none.
package com.dalrilor.fusion;

public final class ValueParser {
    private ValueParser() {
    }

    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
