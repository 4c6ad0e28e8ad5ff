// Stand-in for the ad SDK's ConditionChecks (not in the tree).
package com.belrenor.condition;

public class ConditionChecks {
    /** Whether a back press is allowed under the given config; the SDK's rules are not here, so it always is. */
    public static boolean check(Object config, Object setting) {
        return true;
    }

    /** Whether a controller of the given condition may act for the session; the SDK's rules are not here, so it may whenever there is a session. */
    public static boolean isAllowed(int conditionType, Object session) {
        return session != null;
    }
}
