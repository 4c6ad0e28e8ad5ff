// Stand-in for MobTech's MobCustomController (not served): the data-collection switches an app hands to MobSDK.
package com.mob;

public abstract class MobCustomController {
    public boolean isLocationDataEnable() {
        return true;
    }

    public boolean isAppListDataEnable() {
        return true;
    }
}
