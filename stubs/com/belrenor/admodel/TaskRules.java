// Stand-in for the ad SDK's TaskRules (not in the tree): the seconds an incentive task asks to be watched; no ad server sets any here.
package com.belrenor.admodel;

public class TaskRules {
    public static int resolveRequiredCount(AdFailureInfo info) {
        return 0;
    }
}
