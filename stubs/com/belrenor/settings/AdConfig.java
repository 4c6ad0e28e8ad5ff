// Stand-in for the ad SDK's AdConfig (not in the tree): a unit's cached config: its id, session code, value and extra data.
package com.belrenor.settings;

import java.util.Map;

public class AdConfig {
    public String id;
    public long sessionCode;
    public String value;
    public Map extraData;
}
