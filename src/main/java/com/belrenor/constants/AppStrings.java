/*
 * Holds two shared string constants, each produced once at class load by StringDecoder.decode.
 */
package com.belrenor.constants;

import com.belrenor.prefs.StringDecoder;

public abstract class AppStrings {
    public static final String primaryValue = StringDecoder.decode("TW9icmFpbg==");

    public static final String secondaryValue = StringDecoder.decode("QWxleEdyb21vcmU=");
}
