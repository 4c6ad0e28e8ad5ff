// Stand-in for the BeiZi SDK's AdStatusListener (ad SDK, not served): told when an ad has expired.
package com.dalrilor.fusion;

public interface AdStatusListener {
    void onAdExpired();
}
