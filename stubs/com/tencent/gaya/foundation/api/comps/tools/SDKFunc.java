// Stand-in for the Tencent map SDK's gaya SDKFunc (not served): the component of the SDK's helper functions.
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;

@SDKComp
public interface SDKFunc extends Component {
}
