/* Stand-in for the HeyTap (OPPO) ads SDK's privacy controller, with its short member names. */
package com.heytap.msp.mobad.api;

public abstract class MobCustomController {
    public boolean a() { return true; }
    public String b() { return null; }
    public LocationProvider c() { return null; }
    public String d() { return null; }
    public boolean e() { return true; }
    public boolean f() { return true; }
    public boolean g() { return true; }
    public boolean h() { return true; }

    public interface LocationProvider {
        double a();
        double b();
    }
}
