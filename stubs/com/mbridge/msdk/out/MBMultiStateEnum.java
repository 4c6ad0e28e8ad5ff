/* Stand-in for the Mintegral ads SDK's on/off setting (not served). */
package com.mbridge.msdk.out;

public enum MBMultiStateEnum { positive, negative }
