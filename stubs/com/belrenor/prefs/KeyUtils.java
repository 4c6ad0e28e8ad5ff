// Stand-in for the ad SDK's KeyUtils (not in the tree): the file key of a url or token: its MD5 in hex.
package com.belrenor.prefs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class KeyUtils {
    public static String toFileKey(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(s.hashCode());
        }
    }
}
