// Stand-in for the ad SDK's SwitchConfig (not in the tree): the named feature switches of the SDK's remote config; none is on until set, as no ad server sends them here.
package com.belrenor.switches;

import java.util.HashSet;
import java.util.Set;

public class SwitchConfig {
    private static final SwitchConfig INSTANCE = new SwitchConfig();
    public final Set<String> enabled = new HashSet<>();

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String name) {
        return enabled.contains(name);
    }
}
