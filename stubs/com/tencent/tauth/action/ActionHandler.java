// Stand-in for QQ connect's ActionHandler (not served): a handler of one action that the QQ app hands back.
package com.tencent.tauth.action;

import android.content.Intent;
import android.os.Bundle;

public interface ActionHandler {
    void handleAction(Intent intent, Bundle bundle);
}
