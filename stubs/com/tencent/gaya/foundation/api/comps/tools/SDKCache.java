// Stand-in for the Tencent map SDK's gaya SDKCache (not served): the component that caches the SDK's data.
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;

@SDKComp
public interface SDKCache extends Component {
}
