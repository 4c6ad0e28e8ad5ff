// Stand-in for the Tencent map SDK's gaya Kernel (not served): the report channels the report component can use.
package com.tencent.gaya.foundation.internal;

public enum Kernel {
    CLS, Beacon
}
