/* Stand-in for the HMS ads SDK's reward a reward video grants. */
package com.huawei.hms.ads.reward;

public interface Reward {
    String getName();
    float getAmount();
}
