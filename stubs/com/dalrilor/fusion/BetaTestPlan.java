// Stand-in for the BeiZi SDK's BetaTestPlan (ad SDK, not served): one beta-test plan, its ids, sampling rate and time window.
package com.dalrilor.fusion;

public class BetaTestPlan {
    private String betaTestPlanID;
    private String sdkBizID;
    private int randomProbability;
    private long startTimestamp;
    private long endTimestamp;
    private long durationMillisecond;

    public String getBetaTestPlanID() {
        return betaTestPlanID;
    }

    public String getSDKBizID() {
        return sdkBizID;
    }

    public int getRandomProbability() {
        return randomProbability;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public long getDurationMillisecond() {
        return durationMillisecond;
    }
}
