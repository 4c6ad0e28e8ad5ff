/*
 * Maps each SDMAdConst.CURRENCY constant's ordinal to a fixed case number so code can switch on
 * currency. RMB maps to 1, RMB_CENT to 2 and USD to 3. Any other constant stays at 0.
 */
package com.belrenor.prefs;

import com.belrenor.sdk.api.SDMAdConst;

public abstract class CurrencySwitchMap {

    public static final int[] $SwitchMap$com$belrenor$sdk$api$SDMAdConst$CURRENCY = new int[SDMAdConst.CURRENCY.values().length];

    static {
        // Each entry catches NoSuchFieldError, so an enum missing one of these constants at run
        // time leaves only that slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$belrenor$sdk$api$SDMAdConst$CURRENCY[SDMAdConst.CURRENCY.RMB.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$belrenor$sdk$api$SDMAdConst$CURRENCY[SDMAdConst.CURRENCY.RMB_CENT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$belrenor$sdk$api$SDMAdConst$CURRENCY[SDMAdConst.CURRENCY.USD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }

}
