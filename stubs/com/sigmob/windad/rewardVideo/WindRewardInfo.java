/* Stand-in for the Sigmob ads SDK's reward result: whether it was earned and its options. */
package com.sigmob.windad.rewardVideo;

import java.util.Map;

public class WindRewardInfo {
    private final boolean reward;
    private final Map<String, Object> options;

    public WindRewardInfo(boolean reward, Map<String, Object> options) {
        this.reward = reward;
        this.options = options;
    }

    public boolean isReward() { return reward; }
    public Map<String, Object> getOptions() { return options; }
}
