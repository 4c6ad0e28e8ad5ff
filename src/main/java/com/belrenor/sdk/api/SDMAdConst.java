package com.belrenor.sdk.api;

/**
 * The SDK's public constants: the currencies a price may be given in.
 */
public final class SDMAdConst {
    public enum CURRENCY {
        RMB,
        RMB_CENT,
        USD
    }
}
