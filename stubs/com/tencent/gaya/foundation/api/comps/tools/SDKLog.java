// Stand-in for the Tencent map SDK's gaya SDKLog (not served): the component that logs for the SDK.
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;

@SDKComp
public interface SDKLog extends Component {
}
