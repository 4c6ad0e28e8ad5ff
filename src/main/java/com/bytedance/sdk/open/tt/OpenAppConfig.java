/*
 * JSON-mapped description of one target app and its per-API abilities, loaded from settings or
 * built by OpenConfig's defaults.
 */
package com.bytedance.sdk.open.tt;

import java.util.ArrayList;

import v3.JsonField;

public class OpenAppConfig {
    @JsonField("name")
    public String name;
    /**
     * An int defaulting to 0 when absent, which AppEntryHelper treats as disabled.
     */
    @JsonField("open")
    public int enabled;
    @JsonField("support_name")
    public String supportName = "";

    @JsonField("package")
    public String packageName = "";
    @JsonField("signature")
    public String signature;

    @JsonField("ability_list")
    public ArrayList<Ability> abilities = new ArrayList<>();

    @JsonField("auto_priority")
    public int autoPriority = Integer.MAX_VALUE;

    public static class Ability {
        @JsonField("ability")
        public int ability = -1;
        @JsonField("schema_prefix")
        public String schemaPrefix;
        @JsonField("open")
        public int open = 1;
        @JsonField("remote_activity")
        public String remoteActivity;
        @JsonField("min_required_api")
        public int minRequiredApi = 1;
        @JsonField("ability_name")
        public String abilityName;
    }

    /**
     * Linear search that returns the first match, or null when no ability has that number.
     */
    public Ability getAbility(int ability) {
        for (Ability a : abilities) {
            if (a.ability == ability) {
                return a;
            }
        }
        return null;
    }

}
