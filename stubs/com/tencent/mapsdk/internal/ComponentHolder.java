// Stand-in for the Tencent map SDK's ComponentHolder (not served): the base business's components that the map SDK
// keeps once it started, and its data folder.
package com.tencent.mapsdk.internal;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.monitor.CrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;

import java.io.File;

public final class ComponentHolder {
    private static final ComponentHolder INSTANCE = new ComponentHolder();

    public SDKInfo infoSdk;
    public SDKReport report;
    public SDKCrashMonitor crashMonitor;
    public SDKCloudControl cloudControl;
    public SDKFileFinder fileFinder;
    /** The map SDK's own handler: there is no map engine state to save with a crash here. */
    public final CrashHandler crashHandler = info -> { };

    public static ComponentHolder getInstance() {
        return INSTANCE;
    }

    /** The file finder's data folder, or null while there is none. */
    public File getDataDir() {
        FileDesc data = fileFinder != null ? fileFinder.getSdkDirData() : null;
        return data != null ? data.getFile() : null;
    }
}
