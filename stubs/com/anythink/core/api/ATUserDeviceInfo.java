/* Stand-in for the AnyThink (Taku) SDK's user device info. */
package com.anythink.core.api;

public class ATUserDeviceInfo {
    private String devOaid;

    public String getDevOaid() { return devOaid; }
    public void setDevOaid(String devOaid) { this.devOaid = devOaid; }
}
