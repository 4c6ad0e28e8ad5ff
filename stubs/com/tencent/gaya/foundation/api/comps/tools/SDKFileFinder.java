// Stand-in for the Tencent map SDK's gaya SDKFileFinder (not served): the component that finds the SDK's folders and files.
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;

@SDKComp
public interface SDKFileFinder extends Component {
    /** The folder of the SDK's logs. */
    FileDesc getSdkDirLog();
}
