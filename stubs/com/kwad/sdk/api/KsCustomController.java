/* Stand-in for the Kuaishou ads SDK's privacy controller: the app overrides what it allows. */
package com.kwad.sdk.api;

import android.location.Location;

import java.util.List;

public abstract class KsCustomController {
    public boolean canReadLocation() { return true; }
    public Location getLocation() { return null; }
    public KsLocation getKsLocation() { return null; }
    public boolean canUsePhoneState() { return true; }
    public boolean canUseOaid() { return true; }
    public String getOaid() { return null; }
    public String getImei() { return null; }
    public boolean canUseMacAddress() { return true; }
    public String getMacAddress() { return null; }
    public boolean canReadInstalledPackages() { return true; }
    public List<String> getInstalledPackages() { return null; }
    public boolean canUseStoragePermission() { return true; }
    public String getAndroidId() { return null; }
}
