/*
 * Template-based AdUnitBase whose layout type is 2 when layoutMode is 1, the value the constructor
 * sets, and 4 otherwise.
 */
package com.belrenor.admodel;

public final class TemplateAdItem extends AdUnitBase {
    public String templateName;
    public int templateVariant;
    public int layoutMode;
    public int convertOnLoad;
    public int conversionMode;

    public TemplateAdItem() {
        layoutMode = 1;
    }

    public final boolean isCached() {
        return localCached;
    }

    @Override
    public final int getLayoutType() {
        return layoutMode == 1 ? 2 : 4;
    }
}
