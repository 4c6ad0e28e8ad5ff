// Stand-in for the BeiZi SDK's AdModel (ad SDK, not served): the ad whose exposure AdExposureTracker tracks.
package com.dalrilor.fusion;

public class AdModel {
}
