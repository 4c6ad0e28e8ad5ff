// Stand-in for MobTech's MobSDK (not served): there is no Mob service to report the privacy grant to. No Mob app
// key is registered here (the app never calls MobSDK.init), so getAppkey answers null and the app uses the Mob app
// of its own config.
package com.mob;

public class MobSDK {
    public static String getAppkey() {
        return null;
    }

    public static void submitPolicyGrantResult(MobCustomController controller, boolean granted) {
    }
}
