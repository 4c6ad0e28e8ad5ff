// Stand-in for the Tencent map SDK's gaya SDKFileFinder (not served): the component that finds the SDK's folders and
// files, their space, and moves files between folders.
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;

@SDKComp
public interface SDKFileFinder extends Component {
    FileDesc getSdkDirRoot();

    FileDesc getSdkDirTemp();

    FileDesc getSdkDirDownload();

    FileDesc getSdkDirLog();

    FileDesc getSdkDirData();

    FileDesc asFileDesc(String path);

    FileDesc asDirectoryDesc(String path);

    long getMaxCapacity();

    long getCurrentUsage();

    void migrateFile(String from, String to, MigrationListener listener);

    FileSharePrefer getFileSharePrefer(String name);
}
