// Stand-in for the Douyin open SDK's web authorisation page (sign-in SDK, not served): there is no Douyin web here,
// so the AuthImpl stand-in never opens it.
package com.bytedance.sdk.open.douyin.ui;

import android.app.Activity;

public class DouYinWebAuthorizeActivity extends Activity {
}
