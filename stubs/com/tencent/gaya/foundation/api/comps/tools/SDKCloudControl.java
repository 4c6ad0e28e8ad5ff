// Stand-in for the Tencent map SDK's gaya SDKCloudControl (not served): the component that holds the SDK's cloud
// config: how it is started, its environment and init parameters, and the config entries it answers.
package com.tencent.gaya.foundation.api.comps.tools;

import android.content.Context;

import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;

import java.util.Map;

@SDKComp
public interface SDKCloudControl extends Component {

    /** The names of the config server's environments. */
    final class ApolloEnv {
        public static final String ENVIRONMENT_PRODUCT = "product";
        public static final String ENVIRONMENT_TEST = "test";

        private ApolloEnv() {
        }
    }

    /** What a start of the cloud config sends: the device's id, platform, environment and extra values. */
    class InitParams {
        public String guid;
        public String platform;
        public String environment;
        public Map<String, String> extendParam;
    }

    interface InitListener {
        void onInitialized(int statusCode, String msg);
    }

    void init(Context context, InitListener callback);

    void destroy();

    void clearData();

    String getEnv();

    void setEnv(String envName);

    void setInitParam(String key, String param);

    void setDebugGuid(String debugGuid);

    void setDebugBundleId(String debugBundleId);

    void setDebugBaseSDKVersion(String debugBaseSDKVersion);

    Config getConfig(String target, String module, String key);
}
