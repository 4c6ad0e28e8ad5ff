// Stand-in for the Tencent map SDK's gaya SDKNetwork (not served): the component that sends the SDK's network requests.
package com.tencent.gaya.foundation.api.comps.service;

import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;

@SDKComp
public interface SDKNetwork extends Component {
}
