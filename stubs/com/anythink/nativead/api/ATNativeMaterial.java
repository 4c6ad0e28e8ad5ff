/* Stand-in for the AnyThink (Taku) SDK's self-render material: title and description. */
package com.anythink.nativead.api;

public interface ATNativeMaterial {
    String getTitle();
    String getDescriptionText();
}
