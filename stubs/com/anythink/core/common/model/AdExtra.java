/* Stand-in for the AnyThink (Taku) SDK's AdExtra (not served): the extra settings of an ad's answer. */
package com.anythink.core.common.model;

public class AdExtra {
    private int templateStyle;

    public int getTemplateStyle() { return templateStyle; }
}
