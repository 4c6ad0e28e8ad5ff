/* Stand-in for the vivo ads SDK's privacy controller, with both its named and its short members. */
package com.vivo.mobilead.model;

public abstract class VCustomController {
    public VLocation a() { return null; }
    public String b() { return null; }
    public boolean c() { return true; }
    public boolean d() { return true; }
    public boolean e() { return true; }
    public boolean f() { return true; }
    public boolean g() { return true; }
    public boolean h() { return true; }
    public String getOaid() { return null; }
    public boolean isCanPersonalRecommend() { return true; }
    public boolean isCanUseLocation() { return true; }
    public boolean isCanUseMac() { return true; }
    public boolean isCanUseAndroidId() { return true; }
    public boolean isCanUseApplist() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public VLocation getLocation() { return null; }
    public boolean isCanUseImsi() { return true; }
}
