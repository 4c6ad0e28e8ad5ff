// Stand-in for HMS Ads' string utility bc (not served): I(String) hands the text back.
package com.huawei.openalliance.ad.utils;

public final class bc {
    private bc() {
    }

    public static String I(String text) {
        return text;
    }
}
