// Stand-in for the ByteDance live plugin's StubActivity (not served): only its SuperActivity, which hosts the plugin's target activity.
package com.bytedance.android.openliveplugin.stub.activity;

import android.app.Activity;

public class StubActivity extends Activity {
    public static class SuperActivity extends Activity {
        public Activity mTargetActivity;
    }
}
