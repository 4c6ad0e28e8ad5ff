// Stand-in for the ad SDK's RemoteConfig (not in the tree): the SDK's remote settings for reports and crashes; here they keep their defaults.
package com.belrenor.remote;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RemoteConfig {
    public long batchDelayMs;
    public int batchSize = 20;
    public int sendMode;
    public String endpoint = "";
    public String blockedIds = "";
    public Map typeRules = new HashMap();
    public Map sourceRules = new HashMap();
    public Map appRules = new HashMap();
    public Set<String> skippedIds = new HashSet<>();
    public int crashSwitch;
    public String crashFilters = "";
    public boolean templateDisabled;
    public String defaultTemplateUrl = "";
}
