// Stand-in for the BeiZi SDK's SensorPolicy (ad SDK, not served): the rules a sensor-driven ad view follows.
package com.dalrilor.fusion;

public final class SensorPolicy {
    public static class SensorRule {
    }
}
