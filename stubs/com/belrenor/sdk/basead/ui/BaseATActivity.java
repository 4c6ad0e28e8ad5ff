// Stand-in for the ad SDK's BaseATActivity (not in the tree): the SDK's full-screen ad screen; with no ad server there is no ad to show, so launch starts no screen.
package com.belrenor.sdk.basead.ui;

import android.app.Activity;

import com.belrenor.admodel.AdRecord;

public class BaseATActivity extends Activity {
    public static void launch(Activity activity, AdRecord record) {
    }
}
