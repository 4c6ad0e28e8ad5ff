/*
 * Helpers for joining string lists and for finding where strings stop matching. The two-string and
 * array forms of indexOfDiff both return -1 when there is no difference, and otherwise the first
 * index where the strings diverge. getSamePrefix cuts the first string at the array result, and
 * diff cuts the second string at the two-string result.
 */
package com.tencent.gaya.framework.tools;

import java.util.List;

public class StringUtils {

    public static String flatToString(List<String> strings) {
        return flatToString(strings, ",");
    }

    public static String getSamePrefix(String left, String right) {
        return getSamePrefix(new String[]{left, right});
    }

    /**
     * Returns 0 if either string is null, otherwise the first mismatched index or the shorter
     * length. For example, ("abc","abd") gives 2 and ("ab","abc") gives 2.
     */
    public static int indexOfDiff(String s1, String s2) {
        if (s1 == null || s2 == null) {
            return 0;
        }
        if (s1.equals(s2)) {
            return -1;
        }
        int end = 0;
        for (; end < s1.length() && end < s2.length(); end++) {
            if (s1.charAt(end) != s2.charAt(end)) break;
        }
        if (end >= s2.length() && end >= s1.length()) {
            return -1;
        }
        return end;
    }

    public static String flatToString(List<String> strings, final String spliter) {
        return Streams.reduce(strings, new Streams.FuncFilter<String, String>() {
            @Override
            public String exec(String pre, String next_) {
                // An empty accumulated value takes the next element alone, so no separator leads
                // the result.
                if (TextUtils.isEmpty(pre)) {
                    return next_;
                }
                return pre + spliter + next_;
            }
        });
    }

    /**
     * A single-element array gives -1 from indexOfDiff, so it returns that element whole. For
     * example, {"flower","flow"} gives index 4, which yields "flow".
     */
    public static String getSamePrefix(String[] strings) {
        if (strings == null || strings.length == 0) {
            return "";
        }
        final int diffIndex = indexOfDiff(strings);
        if (diffIndex == -1) {
            return strings[0] != null ? strings[0] : "";
        }
        if (diffIndex == 0) {
            return "";
        }
        return strings[0].substring(0, diffIndex);
    }

    public static int indexOfDiff(String[] strings) {
        if (strings == null || strings.length <= 1) {
            return -1;
        }
        // minLen drops to 0 for any null entry, which forces a result of 0 unless every entry is
        // null.
        int length = 0, strNull = 0, minLen = Integer.MAX_VALUE, maxLength = length;
        boolean allNull = true;
        for (String string : strings) {
            if (string == null) {
                strNull++;
                minLen = 0;
                continue;
            }
            minLen = Math.min(string.length(), minLen);
            maxLength = Math.max(string.length(), maxLength);
            allNull = false;
        }
        // Skips the scan when all entries are null, or when none is null and all are empty; both
        // cases return -1.
        if (!allNull && (strNull > 0 || maxLength > 0)) {
            length = strings.length;
            if (minLen == 0) {
                return 0;
            }
            int diff = -1;
            for (int idx = 0; idx < minLen; idx++) {
                char c = strings[0].charAt(idx);
                for (int i = 1; i < length; i++) {
                    if (strings[i].charAt(idx) != c) {
                        diff = idx;
                        break;
                    }
                }
                if (diff != -1) {
                    break;
                }
            }
            // When no character differs and the lengths are unequal, the shorter length is
            // returned. For example, {"abc","ab"} gives 2.
            return (diff != -1 || minLen == maxLength) ? diff : minLen;
        }
        return -1;
    }

    public static String diff(String s1, String s2) {
        if (s1 == null) {
            return s2;
        }
        if (s2 == null) {
            return s1;
        }
        // For example, s1 "abc" and s2 "abxy" diverge at 2, which yields "xy".
        int diffIdx = indexOfDiff(s1, s2);
        return diffIdx == -1 ? "" : s2.substring(diffIdx);
    }
}
