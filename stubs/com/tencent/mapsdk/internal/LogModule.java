// Stand-in for the Tencent map SDK's LogModule (not served): the parts of the map SDK that log.
package com.tencent.mapsdk.internal;

public enum LogModule {
    AndroidNetworkProvider
}
