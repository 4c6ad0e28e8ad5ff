// Stand-in for the Tencent map SDK's gaya TextUtils (not served): Android's TextUtils under the SDK's name, and
// sizes in words.
package com.tencent.gaya.framework.tools;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return android.text.TextUtils.isEmpty(text);
    }

    public static boolean isTrimEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** A byte count for people to read: 1536 gives "1.50KB". */
    public static String humanSize(double bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (Math.abs(bytes) >= 1024 && unit < units.length - 1) {
            bytes /= 1024;
            unit++;
        }
        return unit == 0 ? (long) bytes + units[0] : String.format(java.util.Locale.US, "%.2f%s", bytes, units[unit]);
    }
}
