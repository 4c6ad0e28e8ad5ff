// Stand-in for the Tencent map SDK's gaya SDKCrashMonitor (not served): the crash-monitor component and the options it is set
// up with.
package com.tencent.gaya.foundation.api.comps.monitor;

import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

import java.util.List;

@SDKComp
public interface SDKCrashMonitor extends Component {
    void setProductKey(String product, String key);

    void setProductVersion(String product, String version);

    void enterUserScene(String sceneTag);

    void exitUserScene(String sceneTag);

    void registerCrashHandler(CrashHandler crashHandler);

    void unregisterCrashHandler(CrashHandler crashHandler);

    void updateUserSceneTag(int actionId);

    void putExtraData(String key, String value);

    void setDeviceId(String deviceId);

    void setDeviceModel(String deviceModel);

    void setProductUserId(String product, String userId);

    void reportCrash(CrashInfo info);

    void reportCaughtException(Thread thread, Throwable t, String msg, byte[] data, boolean isCrash);

    void addFilterRules(List<String> rules);

    void log(String level, String message);

    interface Options extends IKVOptions {
        Options anrRecordMainStack(boolean enable);

        Options anrTrace(boolean enable);

        KVMap.KeyValues data();

        Options debug(boolean debug);

        Options enable(boolean java, boolean natives, boolean anr);

        Options maxLogSize(int size);

        Options privacy(boolean privacy);

        enum Attribute implements KVMap.KVAttributes {
            ANR_ENABLE, ANR_RECORD_MAIN_STACK, ANR_TRACE_ENABLE, CRASH_ENABLE, DEBUG_ENABLE, MAX_LOG_SIZE,
            NATIVE_CRASH_ENABLE, PRIVACY
        }
    }
}
