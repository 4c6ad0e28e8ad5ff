/* Stand-in for the AnyThink (Taku) SDK's load error; NO_FILL is the answer every load gets here. */
package com.anythink.core.api;

public class AdError {
    public static final String NO_FILL = "4001";
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() { return code; }
    public String getDesc() { return desc; }

    @Override
    public String toString() { return "code = " + code + ", desc = " + desc; }
}
