// Stand-in for the BeiZi SDK's AdState (ad SDK, not served): where an ad is: loaded or shown.
package com.dalrilor.fusion;

public enum AdState {
    ADLOAD, ADSHOW
}
