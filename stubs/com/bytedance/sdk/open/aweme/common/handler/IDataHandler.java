// Stand-in for the Douyin open SDK's IDataHandler (not served): reads one kind of request or answer from Douyin's
// bundle and hands it to the app's handler.
package com.bytedance.sdk.open.aweme.common.handler;

import android.os.Bundle;

public interface IDataHandler {
    boolean handle(int type, Bundle bundle, IApiEventHandler handler);
}
