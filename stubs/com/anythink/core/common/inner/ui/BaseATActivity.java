/* Stand-in for the AnyThink (Taku) SDK's BaseATActivity (not served): the SDK's own ad screen; a plain activity here, started with the ad's unit id. */
package com.anythink.core.common.inner.ui;

import android.app.Activity;
import android.content.Intent;

import com.anythink.core.basead.params.AdShowParams;

public class BaseATActivity extends Activity {
    public static void start(Activity activity, AdShowParams params) {
        activity.startActivity(new Intent(activity, BaseATActivity.class).putExtra("unitId", params.unitId));
    }
}
