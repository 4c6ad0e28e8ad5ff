// Stand-in for the lorradex SDK's AppContext (not in the tree): holds the plan and logic configs, which nothing here loads, so both are null.
package com.lorradex.core;

import org.json.JSONObject;

public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private JSONObject planConfig;
    private JSONObject logicConfig;

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public JSONObject getPlanConfig() {
        return planConfig;
    }

    public JSONObject getLogicConfig() {
        return logicConfig;
    }
}
