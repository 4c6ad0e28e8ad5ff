/* Stand-in for the AnyThink (Taku) Kuaishou adapter's privacy controller: the app overrides what it allows. */
package com.anythink.network.ks;

import com.kwad.sdk.api.KsCustomController;

public abstract class KSATCustomController {
    public boolean getCanReadMacAddress() { return true; }
    public KsCustomController getKsCustomeController() { return null; }
}
