// Stand-in for the BeiZi SDK's BetaTestPlanChecker (ad SDK, not served): loads beta-test plans and tells whether one is active.
package com.dalrilor.fusion;

import java.util.List;

public interface BetaTestPlanChecker {
    void loadPlans(String bizId, List planIdList, List plans);

    boolean isPlanActive(String planId, String bizId, int checkType);
}
