/* Stand-in for the BeiZi SDK's (renamed com.dalrilor) privacy controller: the app overrides what it allows. */
package com.dalrilor.fusion;

import com.dalrilor.ad.model.DalriLorLocation;

public abstract class DalriLorCustomController {
    public boolean isCanUseLocation() { return true; }
    public DalriLorLocation getLocation() { return null; }
    public boolean isCanUseAndroidId() { return true; }
    public String getAndroidId() { return null; }
    public boolean isCanUseAppList() { return true; }
    public boolean isCanUseOaid() { return true; }
    public String getDevOaid() { return null; }
    public boolean isCanUsePhoneState() { return true; }
}
