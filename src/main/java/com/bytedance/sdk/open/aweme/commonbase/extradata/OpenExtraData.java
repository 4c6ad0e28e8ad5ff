/*
 * Carries a call's timeline and event parameters, and round-trips them through JSON via Gson so
 * they can travel with a request or response. Each added time point is appended to the list and
 * immediately reported through OpenExtraUtils.mobEvent, which reads both the list and the mob
 * params. A param put after a point therefore shows up only in events fired by later points.
 */
package com.bytedance.sdk.open.aweme.commonbase.extradata;

import com.bytedance.sdk.open.aweme.utils.GsonUtil;

import java.util.ArrayList;

import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class OpenExtraData {

    @SerializedName("open_is_processed")
    public boolean isProcessed = false;
    @SerializedName("open_time_points")
    private ArrayList<OpenTimePoint> timePoints = new ArrayList<>();
    @SerializedName("open_mob_params")
    private JSONObject mobParams = new JSONObject();

    /**
     * Returns null instead of throwing when the JSON cannot be parsed.
     */
    public static OpenExtraData formJson(String json) {
        try {
            return GsonUtil.fromJson(json, OpenExtraData.class);
        } catch (Exception ignore) {
            return null;
        }
    }

    public void addTimePoint(OpenTimePoint point) {
        timePoints.add(point);
        OpenExtraUtils.mobEvent(this, point);
    }

    /**
     * Stamps the point with the current wall-clock time in milliseconds.
     */
    public void addTimePoints(String point) {
        addTimePoint(new OpenTimePoint(point, System.currentTimeMillis()));
    }

    public JSONObject getMobParam() {
        return mobParams;
    }

    public ArrayList<OpenTimePoint> getTimePoints() {
        return timePoints;
    }

    public void putMobIntParam(String key, int iValue) {
        try {
            mobParams.put(key, iValue);
        } catch (Exception ignore) {
        }
    }

    public void putMobStringParam(String key, String strValue) {
        try {
            mobParams.put(key, strValue);
        } catch (Exception ignore) {
        }
    }

    public String toJson() {
        try {
            return GsonUtil.toJson(this);
        } catch (Exception ignore) {
            return "";
        }
    }
}
