/*
 * Holds beta test plans per business id and answers whether a plan is active. loadPlans fills two
 * maps: an explicit plan-id list per business id, and ActivePlan wrappers keyed by plan id and the
 * plan's SDK biz id. isPlanActive checks the explicit list first and consults the wrappers only
 * when that business id has no list; each wrapper decides through a probability gate and a time
 * window, optionally caching the answer.
 */
package com.dalrilor.fusion;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class BetaTestPlanManager
        implements BetaTestPlanChecker {

    private final Map planIds = new HashMap();

    private final Map planGroups = new HashMap();

    public BetaTestPlanManager() {
    }

    @Override
    public void loadPlans(String bizId, List planIdList, List plans) {
        // A null or empty id list leaves any list stored earlier for this bizId in place.
        if (planIdList != null && !planIdList.isEmpty()) {
            planGroups.put(bizId, planIdList);
        }
        if (plans != null) {
            BetaTestPlan plan;
            ActivePlan activePlan;
            // The put sits in the loop's update clause, so it runs after each body and stores
            // every plan; the key uses the plan's own SDK biz id, not the bizId argument, and a
            // later plan with the same key replaces the earlier one.
            for (Iterator iterator = plans.iterator(); iterator.hasNext(); planIds.put(plan.getBetaTestPlanID() + "_" + plan.getSDKBizID(), activePlan)) {
                plan = (BetaTestPlan) iterator.next();
                activePlan = new ActivePlan(plan);
            }
        }
    }

    @Override
    public boolean isPlanActive(String planId, String bizId, int checkType) {
        // When a non-empty list exists for bizId, membership alone decides and a miss returns
        // false without looking at the wrappers.
        List list = (List) planGroups.get(bizId);
        if (list != null && !list.isEmpty()) {
            if (list.contains(planId)) {
                return true;
            }
        } else {
            // Example: planId "p1" with bizId "b2" looks up key "p1_b2".
            String key = planId + "_" + bizId;
            if (!planIds.containsKey(key)) {
                return false;
            }
            ActivePlan activePlan = (ActivePlan) planIds.get(key);
            if (activePlan != null) {
                return ActivePlan.isActiveFor(activePlan, checkType);
            }
        }
        return false;
    }

    public static class ActivePlan {

        private final BetaTestPlan plan;

        private Boolean cachedResult = null;

        public static boolean isActiveFor(ActivePlan activePlan, int checkType) {
            return activePlan.checkActive(checkType);
        }

        private ActivePlan(BetaTestPlan plan) {
            this.plan = plan;
        }

        // 9: evaluate every time, 8: evaluate once and cache
        private boolean checkActive(int checkType) {
            if (checkType == 9) {
                return isWithinWindow();
            }
            // Under type 8 the probability gate is cached along with the window check, so the
            // first outcome, true or false, holds for the life of this ActivePlan.
            if (checkType == 8) {
                if (cachedResult == null) {
                    cachedResult = isWithinWindow();
                }
                return cachedResult;
            } else {
                return false;
            }
        }

        private boolean isWithinWindow() {
            if (plan == null || !RateUtil.isWithinRandomPercent(plan.getRandomProbability())) {
                return false;
            }
            long now = System.currentTimeMillis();
            long start = plan.getStartTimestamp();
            long end = plan.getEndTimestamp();
            long duration = plan.getDurationMillisecond();
            // Either both bounds are set and now lies in [start, end], or now lies in [start,
            // start + duration]. Example: start 1000, end 0, duration 500 and now 1200 fail the
            // first test but pass the second, giving true.
            return start > 0L && end > 0L && now >= start && now <= end || now >= start && now <= start + duration;
        }

    }

}
