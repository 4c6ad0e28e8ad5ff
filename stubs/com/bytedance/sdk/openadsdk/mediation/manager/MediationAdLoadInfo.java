/* Stand-in for the GroMore mediation's load info of one network. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdLoadInfo {
    String getAdnName();
    String getAdType();
    String getMediationRit();
    int getErrCode();
    String getErrMsg();
}
