// Stand-in for the Tencent map SDK's gaya SDKJobs (not served): the component that runs the SDK's jobs.
package com.tencent.gaya.foundation.api.comps.multitask;

import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;

@SDKComp
public interface SDKJobs extends Component {
}
