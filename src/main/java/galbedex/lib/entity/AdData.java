package galbedex.lib.entity;

import java.util.List;

import annotations.Nullable2;

public final class AdData {

    public static final class BottomCode {

        @Nullable2
        private String adnName;

        @Nullable2
        private String appId;

        @Nullable2
        private String appKey;

        @Nullable2
        private String codeId;


        @Nullable2
        public final String getAdnName() {
            return adnName;
        }

        @Nullable2
        public final String getAppId() {
            return appId;
        }

        @Nullable2
        public final String getAppKey() {
            return appKey;
        }

        @Nullable2
        public final String getCodeId() {
            return codeId;
        }

        public final void setAdnName(@Nullable2 String adnName) {
            this.adnName = adnName;
        }

        public final void setAppId(@Nullable2 String appId) {
            this.appId = appId;
        }

        public final void setAppKey(@Nullable2 String appKey) {
            this.appKey = appKey;
        }

        public final void setCodeId(@Nullable2 String codeId) {
            this.codeId = codeId;
        }
    }

    public static final class GroMoreApp {

        @Nullable2
        private String adnAppId;

        @Nullable2
        private String adnAppKey;

        @Nullable2
        private String adnId;

        @Nullable2
        private String adnName;

        @Nullable2
        private Boolean enabled;


        @Nullable2
        public final String getAdnAppId() {
            return adnAppId;
        }

        @Nullable2
        public final String getAdnAppKey() {
            return adnAppKey;
        }

        @Nullable2
        public final String getAdnId() {
            return adnId;
        }

        @Nullable2
        public final String getAdnName() {
            return adnName;
        }

        @Nullable2
        public final Boolean getEnabled() {
            return enabled;
        }

        public final void setAdnAppId(@Nullable2 String adnAppId) {
            this.adnAppId = adnAppId;
        }

        public final void setAdnAppKey(@Nullable2 String adnAppKey) {
            this.adnAppKey = adnAppKey;
        }

        public final void setAdnId(@Nullable2 String adnId) {
            this.adnId = adnId;
        }

        public final void setAdnName(@Nullable2 String adnName) {
            this.adnName = adnName;
        }

        public final void setEnabled(@Nullable2 Boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class GroMoreCode {

        @Nullable2
        private String aspectRatio;

        @Nullable2
        private BottomCode bottomCode;

        @Nullable2
        private String codeId;

        @Nullable2
        private Boolean enabled;

        @Nullable2
        private Integer renderType;

        @Nullable2
        private String type;


        @Nullable2
        public final String getAspectRatio() {
            return aspectRatio;
        }

        @Nullable2
        public final BottomCode getBottomCode() {
            return bottomCode;
        }

        @Nullable2
        public final String getCodeId() {
            return codeId;
        }

        @Nullable2
        public final Boolean getEnabled() {
            return enabled;
        }

        @Nullable2
        public final Integer getRenderType() {
            return renderType;
        }

        @Nullable2
        public final String getType() {
            return type;
        }

        public final void setAspectRatio(@Nullable2 String aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public final void setBottomCode(@Nullable2 BottomCode bottomCode) {
            this.bottomCode = bottomCode;
        }

        public final void setCodeId(@Nullable2 String codeId) {
            this.codeId = codeId;
        }

        public final void setEnabled(@Nullable2 Boolean enabled) {
            this.enabled = enabled;
        }

        public final void setRenderType(@Nullable2 Integer renderType) {
            this.renderType = renderType;
        }

        public final void setType(@Nullable2 String type) {
            this.type = type;
        }
    }

    public static final class NormalAdApp {

        @Nullable2
        private String adnAppId;

        @Nullable2
        private String adnAppKey;

        @Nullable2
        private String adnName;

        @Nullable2
        private List<NormalAdCode> codeList;

        @Nullable2
        private Boolean enabled;

        @Nullable2
        private Integer priority;


        @Nullable2
        public final String getAdnAppId() {
            return adnAppId;
        }

        @Nullable2
        public final String getAdnAppKey() {
            return adnAppKey;
        }

        @Nullable2
        public final String getAdnName() {
            return adnName;
        }

        @Nullable2
        public final List<NormalAdCode> getCodeList() {
            return codeList;
        }

        @Nullable2
        public final Boolean getEnabled() {
            return enabled;
        }

        @Nullable2
        public final Integer getPriority() {
            return priority;
        }

        public final void setAdnAppId(@Nullable2 String adnAppId) {
            this.adnAppId = adnAppId;
        }

        public final void setAdnAppKey(@Nullable2 String adnAppKey) {
            this.adnAppKey = adnAppKey;
        }

        public final void setAdnName(@Nullable2 String adnName) {
            this.adnName = adnName;
        }

        public final void setCodeList(@Nullable2 List<NormalAdCode> codeList) {
            this.codeList = codeList;
        }

        public final void setEnabled(@Nullable2 Boolean enabled) {
            this.enabled = enabled;
        }

        public final void setPriority(@Nullable2 Integer priority) {
            this.priority = priority;
        }
    }

    public static final class NormalAdCode {

        @Nullable2
        private String aspectRatio;

        @Nullable2
        private String codeId;

        @Nullable2
        private Boolean enabled;

        @Nullable2
        private Integer renderType;

        @Nullable2
        private String type;


        @Nullable2
        public final String getAspectRatio() {
            return aspectRatio;
        }

        @Nullable2
        public final String getCodeId() {
            return codeId;
        }

        @Nullable2
        public final Boolean getEnabled() {
            return enabled;
        }

        @Nullable2
        public final Integer getRenderType() {
            return renderType;
        }

        @Nullable2
        public final String getType() {
            return type;
        }

        public final void setAspectRatio(@Nullable2 String aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public final void setCodeId(@Nullable2 String codeId) {
            this.codeId = codeId;
        }

        public final void setEnabled(@Nullable2 Boolean enabled) {
            this.enabled = enabled;
        }

        public final void setRenderType(@Nullable2 Integer renderType) {
            this.renderType = renderType;
        }

        public final void setType(@Nullable2 String type) {
            this.type = type;
        }
    }

    public static final class ShowCtrl {

        /**
         * 每日展示上限.
         */
        @Nullable2
        private Integer dailyMax;

        /**
         * 两次广告的间隔时间.
         */
        @Nullable2
        private Integer interval;

        /**
         * 广告代码位类型.
         */
        @Nullable2
        private String type;


        @Nullable2
        public final Integer getDailyMax() {
            return dailyMax;
        }

        @Nullable2
        public final Integer getInterval() {
            return interval;
        }

        @Nullable2
        public final String getType() {
            return type;
        }

        public final void setDailyMax(@Nullable2 Integer dailyMax) {
            this.dailyMax = dailyMax;
        }

        public final void setInterval(@Nullable2 Integer interval) {
            this.interval = interval;
        }

        public final void setType(@Nullable2 String type) {
            this.type = type;
        }
    }

    public static final class TakuADN {

        @Nullable2
        private String adnAppId;

        @Nullable2
        private String adnAppKey;

        @Nullable2
        private String adnId;

        @Nullable2
        private String adnName;

        @Nullable2
        private Integer delayEnable;

        @Nullable2
        private Boolean enabled;


        @Nullable2
        public final String getAdnAppId() {
            return adnAppId;
        }

        @Nullable2
        public final String getAdnAppKey() {
            return adnAppKey;
        }

        @Nullable2
        public final String getAdnId() {
            return adnId;
        }

        @Nullable2
        public final String getAdnName() {
            return adnName;
        }

        @Nullable2
        public final Integer getDelayEnable() {
            return delayEnable;
        }

        @Nullable2
        public final Boolean getEnabled() {
            return enabled;
        }

        public final void setAdnAppId(@Nullable2 String adnAppId) {
            this.adnAppId = adnAppId;
        }

        public final void setAdnAppKey(@Nullable2 String adnAppKey) {
            this.adnAppKey = adnAppKey;
        }

        public final void setAdnId(@Nullable2 String adnId) {
            this.adnId = adnId;
        }

        public final void setAdnName(@Nullable2 String adnName) {
            this.adnName = adnName;
        }

        public final void setDelayEnable(@Nullable2 Integer delayEnable) {
            this.delayEnable = delayEnable;
        }

        public final void setEnabled(@Nullable2 Boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class TakuCode {

        @Nullable2
        private String aspectRatio;

        @Nullable2
        private Boolean enabled;

        @Nullable2
        private String placementId;

        @Nullable2
        private Integer renderType;

        @Nullable2
        private String type;


        @Nullable2
        public final String getAspectRatio() {
            return aspectRatio;
        }

        @Nullable2
        public final Boolean getEnabled() {
            return enabled;
        }

        @Nullable2
        public final String getPlacementId() {
            return placementId;
        }

        @Nullable2
        public final Integer getRenderType() {
            return renderType;
        }

        @Nullable2
        public final String getType() {
            return type;
        }

        public final void setAspectRatio(@Nullable2 String aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public final void setEnabled(@Nullable2 Boolean enabled) {
            this.enabled = enabled;
        }

        public final void setPlacementId(@Nullable2 String placementId) {
            this.placementId = placementId;
        }

        public final void setRenderType(@Nullable2 Integer renderType) {
            this.renderType = renderType;
        }

        public final void setType(@Nullable2 String type) {
            this.type = type;
        }
    }


    @Nullable2
    private List<GroMoreApp> groMoreAppList;

    @Nullable2
    private List<GroMoreCode> groMoreCodeList;

    @Nullable2
    private List<NormalAdApp> normalAdAppList;

    @Nullable2
    private String requestType;

    @Nullable2
    private List<ShowCtrl> showCtrlList;

    @Nullable2
    private List<TakuCode> takuAdCodeList;

    @Nullable2
    private List<TakuADN> takuAdnList;


    @Nullable2
    public final List<GroMoreApp> getGroMoreAppList() {
        return groMoreAppList;
    }

    @Nullable2
    public final List<GroMoreCode> getGroMoreCodeList() {
        return groMoreCodeList;
    }

    @Nullable2
    public final List<NormalAdApp> getNormalAdAppList() {
        return normalAdAppList;
    }

    @Nullable2
    public final String getRequestType() {
        return requestType;
    }

    @Nullable2
    public final List<ShowCtrl> getShowCtrlList() {
        return showCtrlList;
    }

    @Nullable2
    public final List<TakuCode> getTakuAdCodeList() {
        return takuAdCodeList;
    }

    @Nullable2
    public final List<TakuADN> getTakuAdnList() {
        return takuAdnList;
    }

    public final void setGroMoreAppList(@Nullable2 List<GroMoreApp> groMoreAppList) {
        this.groMoreAppList = groMoreAppList;
    }

    public final void setGroMoreCodeList(@Nullable2 List<GroMoreCode> groMoreCodeList) {
        this.groMoreCodeList = groMoreCodeList;
    }

    public final void setNormalAdAppList(@Nullable2 List<NormalAdApp> normalAdAppList) {
        this.normalAdAppList = normalAdAppList;
    }

    public final void setRequestType(@Nullable2 String requestType) {
        this.requestType = requestType;
    }

    public final void setShowCtrlList(@Nullable2 List<ShowCtrl> showCtrlList) {
        this.showCtrlList = showCtrlList;
    }

    public final void setTakuAdCodeList(@Nullable2 List<TakuCode> takuAdCodeList) {
        this.takuAdCodeList = takuAdCodeList;
    }

    public final void setTakuAdnList(@Nullable2 List<TakuADN> takuAdnList) {
        this.takuAdnList = takuAdnList;
    }
}
