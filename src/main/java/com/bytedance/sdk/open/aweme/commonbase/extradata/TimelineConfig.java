package com.bytedance.sdk.open.aweme.commonbase.extradata;

import java.util.ArrayList;

import v3.c_2;

public class TimelineConfig {
    @c_2("custom_duration_stage")
    public ArrayList<StageConfig> customDurationStages = new ArrayList<>();

    public class StageConfig {

        @c_2("start")
        public String startKey;
        @c_2("end")
        public String endKey;
        @c_2("param_key")
        public String paramKey;
    }
}
