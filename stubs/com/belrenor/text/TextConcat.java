// Stand-in for the ad SDK's TextConcat (not in the tree): joins text.
package com.belrenor.text;

public class TextConcat {
    public static String concat(StringBuilder sb, Object a, String b) {
        return sb.append(a).append(b).toString();
    }
}
