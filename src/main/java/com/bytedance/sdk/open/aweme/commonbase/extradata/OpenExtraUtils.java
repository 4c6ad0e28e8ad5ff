/*
 * Records the stages of one open-ability call as named time points on an OpenExtraData, and
 * reports the timeline as a dysdk_call_timeline event each time a point is added. The built-in
 * stage pairs imply this flow: the developer calls the API, the SDK calls the host app, the
 * ability launches and ends, the host calls the SDK back, and handleOpenExtraData marks completion
 * on the response. Each event carries the stored mob params, the time-sorted stage names with
 * their timestamps, and durations between pairs of points taken from STAGE_DURATION_LIST and from
 * the remote timeline config.
 */
package com.bytedance.sdk.open.aweme.commonbase.extradata;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.commonbase.OpenEvent;
import com.bytedance.sdk.open.aweme.commonbase.settings.OpenSettingsManager;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.aweme.utils.GsonUtil;
import com.bytedance.sdk.open.aweme.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

/**
 * SDK时间轴工具类
 */
public class OpenExtraUtils {
    private static final String TAG = "OpenExtraUtils";
    private static final String API_NAME = "api_name";
    private static final String ACTION_ID = "action_id";
    private static final String SDK_DEVELOP_CALL_API = "sdk_develop_call_api";
    private static final String SDK_CALL_HOST_APP = "sdk_call_host_app";
    private static final String DOUYIN_ABILITY_LAUNCH = "douyin_ability_launch";
    private static final String DOUYIN_CALL_OTHER = "douyin_call_other";
    private static final String DOUYIN_CALL_SDK = "douyin_call_sdk";

    private static final String DOUYIN_ABILITY_END = "douyin_ability_end";
    private static final String CALL_OTHER_BACK = "douyin_call_other_back";
    private static final String SDK_ABILITY_COMPLETE = "sdk_ability_complete";


    /**
     * Names a duration as the gap between the first occurrences of two time point names; it is
     * reported only when both points exist.
     */
    public static class StageDuration {
        private final String name;
        private final String startPoint;
        private final String endPoint;

        public StageDuration(String name, String startPoint, String endPoint) {
            this.name = name;
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public String getName() {
            return name;
        }

        public String getStartPoint() {
            return startPoint;
        }
    }

    /**
     * Each duration is end time minus start time; for example, an API call point at 1000 ms and a
     * host app point at 1040 ms give sdk_duration 40.
     */
    private static final StageDuration[] STAGE_DURATION_LIST = {
            new StageDuration("total_duration", SDK_DEVELOP_CALL_API, SDK_ABILITY_COMPLETE),  //1
            new StageDuration("sdk_duration", SDK_DEVELOP_CALL_API, SDK_CALL_HOST_APP),//2
            new StageDuration("call_douyin_duration", SDK_CALL_HOST_APP, DOUYIN_ABILITY_LAUNCH),//3
            new StageDuration("ability_duration", DOUYIN_ABILITY_LAUNCH, DOUYIN_ABILITY_END),//4
            new StageDuration("call_other_duration", DOUYIN_CALL_OTHER, CALL_OTHER_BACK),//5
            new StageDuration("call_sdk_duration", DOUYIN_CALL_SDK, SDK_ABILITY_COMPLETE),//6
            new StageDuration("ability_open_duration", DOUYIN_ABILITY_LAUNCH, DOUYIN_CALL_OTHER), //7
    };

    /**
     * 抖音能力结束
     */
    public static void addAbilityEndPoint(BaseReq resp) {
        // A request without extra data is skipped silently, as in the other point helpers.
        if (resp == null || resp.openExtraData == null) {
            return;
        }
        //抖音能力结束
        resp.openExtraData.addTimePoints(DOUYIN_ABILITY_END);
    }

    /**
     * 开发者调用开放能力
     */
    public static void addCallApiPoint(OpenExtraData openExtraData, String apiName) {

        if (openExtraData == null) {
            return;
        }

        //用于标识 一次跳转链路
        String uuidStr = UUID.randomUUID().toString();
        // A fresh action_id per API call lets all events of one jump chain be grouped; calling
        // this again on the same object replaces the id, because JSONObject.put overwrites.
        openExtraData.putMobStringParam(ACTION_ID,uuidStr);
        openExtraData.putMobStringParam(API_NAME,apiName);
        openExtraData.putMobStringParam("open_from","sdk");
        // The params are put before the point, so the event fired by this point already includes
        // action_id, api_name and open_from.
        openExtraData.addTimePoints(SDK_DEVELOP_CALL_API);
    }



    /**
     * 调用宿主App
     */
    public static void addCallHostAppPoint(OpenExtraData openExtraData) {

        if (openExtraData == null) {
            return;
        }

        openExtraData.addTimePoints(SDK_CALL_HOST_APP);
    }

    /**
     * Uses the caller's lStartTime instead of the current time, so this point can carry an earlier
     * time than points recorded after it.
     */
    public static void addDouyinAbilityLaunchPoint(BaseReq resp, long lStartTime) {
        if (resp == null || resp.openExtraData == null) {
            return;
        }

        //抖音能力开始
        resp.openExtraData.addTimePoint(new OpenTimePoint(DOUYIN_ABILITY_LAUNCH, lStartTime));
    }

    /**
     * 抖音调用SDK
     */
    public static void addDouyinCallSdkPoint(BaseReq resp) {
        if (resp == null || resp.openExtraData == null) {
            return;
        }

        //抖音调用SDK
        resp.openExtraData.addTimePoints(DOUYIN_CALL_SDK);

    }

    /**
     * Adds the mob params and the timeline-derived fields to the builder. It works on a copy of
     * the list, so sorting never reorders the stored timeline.
     */
    private static void buildCommonEventParam(OpenExtraData extralData, OpenEvent.Builder builder) {
        //增加Open_Extra_Data中保存的参数
        JSONObject kvargs = extralData.getMobParam();

        if (kvargs != null) {
            builder.addKVJsonObject(kvargs);
        }

        //时间轴相关的埋点
        ArrayList<OpenTimePoint> timePoints = extralData.getTimePoints();
        HashMap<String,OpenTimePoint> timePointMap = new HashMap<>();

        if (timePoints != null) {
            // Points can be appended out of time order because the launch point takes a given
            // time, so the copy is sorted ascending by time; the sort is stable, so equal times
            // keep insertion order.
            ArrayList<OpenTimePoint> cloneList = new ArrayList<>(timePoints);

            //将时间进行排序
            Collections.sort(cloneList, new Comparator<OpenTimePoint>() {
                @Override
                public int compare(OpenTimePoint lhs, OpenTimePoint rhs) {
                    return lhs.getTime() < rhs.getTime() ? -1 : (lhs.getTime() == rhs.getTime() ? 0 : 1);
                }
            });

            LogUtils.infoIn(TAG, "timePoints=" + GsonUtil.toJson(cloneList));

            StringBuilder stageBuilder = new StringBuilder();
            StringBuilder stageTimeBuilder = new StringBuilder();
            for (OpenTimePoint item : cloneList) {
                stageBuilder.append(item.getPoint()).append(",");
                stageTimeBuilder.append(item.getTime()).append(",");

                // Only the first, that is the earliest, occurrence of a repeated point name is
                // kept, so each duration starts from the first time its stage was reached.
                if (!timePointMap.containsKey(item.getPoint())) {
                    timePointMap.put(item.getPoint(), item);
                }
            }

            // Drops the trailing comma; for example, points at 1000 and 1040 give stages
            // "sdk_develop_call_api,sdk_call_host_app" and stages_timestamp "1000,1040", and an
            // empty timeline gives two empty strings.
            if (stageBuilder.length() > 0) {
                stageBuilder.delete(stageBuilder.length() - 1, stageBuilder.length());
                stageTimeBuilder.delete(stageTimeBuilder.length() - 1, stageTimeBuilder.length());
            }

            builder.kv("stages", stageBuilder.toString());
            builder.kv("stages_timestamp", stageTimeBuilder.toString());

            // Extra durations can be configured under open_timeline_config; the empty default
            // config adds none.
            TimelineConfig timelineConfig = OpenSettingsManager.inst().getValueDefault("open_timeline_config", TimelineConfig.class, new TimelineConfig());

            //获取自定义的配置
            if (timelineConfig != null && timelineConfig.customDurationStages != null) {
                for (TimelineConfig.StageConfig stageConfig : timelineConfig.customDurationStages) {
                    OpenTimePoint startStage = timePointMap.get(stageConfig.startKey);
                    OpenTimePoint endStage = timePointMap.get(stageConfig.endKey);
                    // A configured pair is skipped when either point is missing, so a partial
                    // timeline reports only the durations it can support.
                    if (startStage != null && endStage != null) {
                        builder.kv(stageConfig.paramKey, endStage.getTime() - startStage.getTime());
                    }
                }
            }
            for (StageDuration stageDuration : STAGE_DURATION_LIST) {
                OpenTimePoint startStage = timePointMap.get(stageDuration.getStartPoint());
                OpenTimePoint endStage = timePointMap.get(stageDuration.getEndPoint());
                if (startStage != null && endStage != null) {
                    builder.kv(stageDuration.getName(), endStage.getTime() - startStage.getTime());
                }
            }
        }
    }

    /**
     * 对回调的结果中的扩展字段进行处理
     */
    public static void handleOpenExtraData(BaseResp resp) {
        if (resp == null || resp.openExtraData == null) {
            return;
        }

        // isProcessed is serialized with the data, so a response handled once, even after a JSON
        // round trip, gets no second completion point or event.
        if (resp.openExtraData.isProcessed) {
            LogUtils.debugIn(TAG, "openExtraData is processed");
            return;
        }

        resp.openExtraData.isProcessed = true;

        int errorCode = resp.errorCode;
        String errorStr = resp.errorMsg;


        // For share responses the reported error_code is the subErrorCode in place of errorCode,
        // while error_msg still comes from errorMsg.
        if (resp instanceof Share.Response) {
            int subErrorCode = ((Share.Response) resp).subErrorCode  ;
            errorCode = subErrorCode;
        }



        // These are set before the completion point so that the final event includes the outcome.
        resp.openExtraData.putMobIntParam("error_code", errorCode);
        resp.openExtraData.putMobStringParam("error_msg", errorStr);
        //记录状态
        resp.openExtraData.addTimePoints(SDK_ABILITY_COMPLETE);

    }

    /**
     * 统一添加时间轴数据进行埋点
     */
    public static void mobEvent(OpenExtraData openExtraData, OpenTimePoint currentPoint) {
        // Each call flushes one event holding the whole timeline so far, plus current_stage naming
        // the point just added; exceptions are logged and not rethrown.
        if (openExtraData == null || currentPoint == null) {
            return;
        }
        try {
            OpenEvent.Builder builder = new OpenEvent.Builder("dysdk_call_timeline");
            buildCommonEventParam(openExtraData, builder);
            builder.kv("current_stage", currentPoint.getPoint());
            builder.build().flush();
        } catch (Exception e) {
            LogUtils.e(TAG, "mobEvent error", e);
        }
    }


}
