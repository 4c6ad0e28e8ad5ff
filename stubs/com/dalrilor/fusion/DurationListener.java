// Stand-in for the BeiZi SDK's DurationListener (ad SDK, not served): told how long the app stayed in the background.
package com.dalrilor.fusion;

public interface DurationListener {
    void onBackgroundDuration(long millis);
}
