// Stand-in for the Tencent map SDK's gaya SDKCloudControl (not served): the component that holds the SDK's cloud config.
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;

@SDKComp
public interface SDKCloudControl extends Component {
}
