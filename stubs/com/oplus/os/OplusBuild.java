// Stand-in for OPPO's OplusBuild (a ColorOS system class; not served): the device's OS version, 0 here, where the OS is not ColorOS.
package com.oplus.os;

public final class OplusBuild {
    public static int getOplusOSVERSION() {
        return 0;
    }
}
