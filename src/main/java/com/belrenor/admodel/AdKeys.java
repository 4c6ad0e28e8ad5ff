/*
 * Builds string keys of the form id_type, mapping a type and subtype pair onto a small set of key
 * types and falling back to key type 2.
 */
package com.belrenor.admodel;

public abstract class AdKeys {

    /**
     * The id comes first, so formatKey(4, 77) gives "77_4".
     */
    public static String formatKey(int type, long id) {
        return id + "_" + type;
    }

    /**
     * The checks run in order and the first match wins.
     */
    public static String resolveKey(int type, int subType, long id) {
        if (type == 16) {
            if (subType == 53 || subType == 42) return formatKey(4, id);
            if (subType == 54) return formatKey(5, id);
            if (subType == 55) return formatKey(6, id);
            if (subType == 56) return formatKey(7, id);
        }
        if (type == 1) {
            if (subType == 55) return formatKey(6, id);
            if (subType == 56) return formatKey(7, id);
            if (subType == 57) return formatKey(8, id);
            if (subType == 58) return formatKey(9, id);
        }
        // Six types paired with eight subtypes share key type 10; resolveKey(4, 30, 5) gives
        // "5_10".
        if ((type == 1 || type == 4 || type == 18 || type == 19 || type == 14 || type == 15)
                && (subType == 6 || subType == 30 || subType == 34 || subType == 36
                        || subType == 40 || subType == 41 || subType == 24 || subType == 25)) {
            return formatKey(10, id);
        }
        // Subtypes 39 and 7 give key type 11 for any type not matched above; resolveKey(9, 7, 5)
        // gives "5_11".
        if (subType == 39 || subType == 7) return formatKey(11, id);
        if (subType == 29 || subType == 38 || subType == 35 || subType == 8 || subType == 37) {
            return formatKey(12, id);
        }
        if (type == 10 && subType == 14) return formatKey(2, id);
        // Every pair not matched above ends here with key type 2.
        return formatKey(2, id);
    }
}
