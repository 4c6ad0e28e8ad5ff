/* Stand-in for the AnyThink (Taku) SDK's constants: bid price currencies. */
package com.anythink.core.api;

public final class ATAdConst {
    public enum CURRENCY { USD, RMB, RMB_CENT }
}
