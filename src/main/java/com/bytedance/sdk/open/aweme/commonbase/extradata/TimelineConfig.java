/*
 * Gson model for remotely configured extra durations. Each StageConfig names a start point and an
 * end point, plus the parameter key under which end time minus start time is reported.
 */
package com.bytedance.sdk.open.aweme.commonbase.extradata;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TimelineConfig {
    @SerializedName("custom_duration_stage")
    public ArrayList<StageConfig> customDurationStages = new ArrayList<>();

    public class StageConfig {

        @SerializedName("start")
        public String startKey;
        @SerializedName("end")
        public String endKey;
        @SerializedName("param_key")
        public String paramKey;
    }
}
