// Stand-in for the Tencent map SDK's gaya SDKProtocol (not served): the component that holds the SDK's protocol services.
package com.tencent.gaya.foundation.api.comps.service;

import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;

@SDKComp
public interface SDKProtocol extends Component {
}
