// Stand-in for the BeiZi SDK's LifecycleListener (ad SDK, not served): told when the app goes to the back or front and of its activities' steps.
package com.dalrilor.fusion;

import android.app.Activity;

import com.dalrilor.fusion.asnp.adn.ad.widget.activity.ASNPLandingPageActivity;

public interface LifecycleListener {
    void onForeground();

    void onBackground();

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onLandingPageCreated(ASNPLandingPageActivity activity);
}
