/*
 * Reads a bid's fields from JSON; a missing floor becomes "1000" and a missing type -1.
 */
package app.location2;

import org.json.JSONObject;

public class BidInfo {

    public String bid;
    public String floor;
    public int type;

    public BidInfo(JSONObject bidObj) {

        bid = bidObj.optString("bid", null);
        floor = bidObj.optString("floor", "1000");
        type = bidObj.optInt("type", -1);

    }
}
