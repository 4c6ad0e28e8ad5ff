/*
 * Groups ad configuration into lists of nested records: GroMoreApp and GroMoreCode, NormalAdApp
 * with its own NormalAdCode list, TakuADN and TakuCode, ShowCtrl limits, and one requestType
 * string. Each nested class is a static final holder of nullable fields whose getters return the
 * stored value and whose setters replace it without checks. Nesting goes one level deeper in two
 * places: a GroMoreCode may hold a BottomCode, and a NormalAdApp holds its codes directly.
 * GroMoreCode and TakuCode hold no reference to an app entry. List setters keep the caller's list
 * object itself, so later changes to that list show through the getter.
 */
package galbedex.lib.entity;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Entries inside any list here may themselves be null, since nothing filters them, and a null list
 * differs from an empty one, so both cases need checking before iterating.
 */
public final class AdData {

    /**
     * Four nullable strings with no checks; GroMoreCode is the only type here that holds one,
     * through its bottomCode field.
     */
    public static final class BottomCode {

        @Nullable
        private String adnName;

        @Nullable
        private String appId;

        @Nullable
        private String appKey;

        @Nullable
        private String codeId;


        @Nullable
        public final String getAdnName() {
            return adnName;
        }

        @Nullable
        public final String getAppId() {
            return appId;
        }

        @Nullable
        public final String getAppKey() {
            return appKey;
        }

        @Nullable
        public final String getCodeId() {
            return codeId;
        }

        public final void setAdnName(@Nullable String adnName) {
            this.adnName = adnName;
        }

        public final void setAppId(@Nullable String appId) {
            this.appId = appId;
        }

        public final void setAppKey(@Nullable String appKey) {
            this.appKey = appKey;
        }

        public final void setCodeId(@Nullable String codeId) {
            this.codeId = codeId;
        }
    }

    /**
     * An app entry with id, key and name strings and a tri-state enabled flag; unlike NormalAdApp
     * it carries no code list, and it has the same fields as TakuADN apart from delayEnable.
     */
    public static final class GroMoreApp {

        @Nullable
        private String adnAppId;

        @Nullable
        private String adnAppKey;

        @Nullable
        private String adnId;

        @Nullable
        private String adnName;

        /**
         * Boolean, not boolean: null means the flag was never given, and unboxing it without a
         * null check throws NullPointerException.
         */
        @Nullable
        private Boolean enabled;


        @Nullable
        public final String getAdnAppId() {
            return adnAppId;
        }

        @Nullable
        public final String getAdnAppKey() {
            return adnAppKey;
        }

        @Nullable
        public final String getAdnId() {
            return adnId;
        }

        @Nullable
        public final String getAdnName() {
            return adnName;
        }

        @Nullable
        public final Boolean getEnabled() {
            return enabled;
        }

        public final void setAdnAppId(@Nullable String adnAppId) {
            this.adnAppId = adnAppId;
        }

        public final void setAdnAppKey(@Nullable String adnAppKey) {
            this.adnAppKey = adnAppKey;
        }

        public final void setAdnId(@Nullable String adnId) {
            this.adnId = adnId;
        }

        public final void setAdnName(@Nullable String adnName) {
            this.adnName = adnName;
        }

        public final void setEnabled(@Nullable Boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * A code slot with the same fields as NormalAdCode plus an optional BottomCode; the nested
     * object is held by reference, so changes to it after setBottomCode show through
     * getBottomCode.
     */
    public static final class GroMoreCode {

        /**
         * Kept as a String, not a number, so parsing it into a ratio and rejecting bad formats is
         * left to the caller.
         */
        @Nullable
        private String aspectRatio;

        @Nullable
        private BottomCode bottomCode;

        @Nullable
        private String codeId;

        @Nullable
        private Boolean enabled;

        /**
         * An Integer with no range check; any number, or null, is stored as given, and unboxing
         * null throws NullPointerException.
         */
        @Nullable
        private Integer renderType;

        @Nullable
        private String type;


        @Nullable
        public final String getAspectRatio() {
            return aspectRatio;
        }

        @Nullable
        public final BottomCode getBottomCode() {
            return bottomCode;
        }

        @Nullable
        public final String getCodeId() {
            return codeId;
        }

        @Nullable
        public final Boolean getEnabled() {
            return enabled;
        }

        @Nullable
        public final Integer getRenderType() {
            return renderType;
        }

        @Nullable
        public final String getType() {
            return type;
        }

        public final void setAspectRatio(@Nullable String aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        /**
         * Passing null clears the nested code; a non-null argument is stored without a copy.
         */
        public final void setBottomCode(@Nullable BottomCode bottomCode) {
            this.bottomCode = bottomCode;
        }

        public final void setCodeId(@Nullable String codeId) {
            this.codeId = codeId;
        }

        public final void setEnabled(@Nullable Boolean enabled) {
            this.enabled = enabled;
        }

        public final void setRenderType(@Nullable Integer renderType) {
            this.renderType = renderType;
        }

        public final void setType(@Nullable String type) {
            this.type = type;
        }
    }

    /**
     * Unlike GroMoreApp and TakuADN, this app entry holds its own code list and a priority, so
     * each NormalAdCode is reached through the app that lists it.
     */
    public static final class NormalAdApp {

        @Nullable
        private String adnAppId;

        @Nullable
        private String adnAppKey;

        @Nullable
        private String adnName;

        /**
         * Duplicate or null entries in this list are not removed, and a null list is a different
         * state from an empty one.
         */
        @Nullable
        private List<NormalAdCode> codeList;

        @Nullable
        private Boolean enabled;

        /**
         * No ordering is applied here; null, equal and negative priorities are all kept, so any
         * sort on this value must decide how to place them.
         */
        @Nullable
        private Integer priority;


        @Nullable
        public final String getAdnAppId() {
            return adnAppId;
        }

        @Nullable
        public final String getAdnAppKey() {
            return adnAppKey;
        }

        @Nullable
        public final String getAdnName() {
            return adnName;
        }

        @Nullable
        public final List<NormalAdCode> getCodeList() {
            return codeList;
        }

        @Nullable
        public final Boolean getEnabled() {
            return enabled;
        }

        @Nullable
        public final Integer getPriority() {
            return priority;
        }

        public final void setAdnAppId(@Nullable String adnAppId) {
            this.adnAppId = adnAppId;
        }

        public final void setAdnAppKey(@Nullable String adnAppKey) {
            this.adnAppKey = adnAppKey;
        }

        public final void setAdnName(@Nullable String adnName) {
            this.adnName = adnName;
        }

        /**
         * Replaces the whole code list at once; there is no method to add or remove a single code,
         * so per-entry changes go through the list object itself.
         */
        public final void setCodeList(@Nullable List<NormalAdCode> codeList) {
            this.codeList = codeList;
        }

        public final void setEnabled(@Nullable Boolean enabled) {
            this.enabled = enabled;
        }

        public final void setPriority(@Nullable Integer priority) {
            this.priority = priority;
        }
    }

    /**
     * Same fields as TakuCode except the id is named codeId instead of placementId; its app
     * details sit on the NormalAdApp whose codeList holds it.
     */
    public static final class NormalAdCode {

        @Nullable
        private String aspectRatio;

        @Nullable
        private String codeId;

        @Nullable
        private Boolean enabled;

        @Nullable
        private Integer renderType;

        /**
         * A plain String with no set of allowed values checked, so an unknown or null type is kept
         * as given.
         */
        @Nullable
        private String type;


        @Nullable
        public final String getAspectRatio() {
            return aspectRatio;
        }

        @Nullable
        public final String getCodeId() {
            return codeId;
        }

        @Nullable
        public final Boolean getEnabled() {
            return enabled;
        }

        @Nullable
        public final Integer getRenderType() {
            return renderType;
        }

        @Nullable
        public final String getType() {
            return type;
        }

        public final void setAspectRatio(@Nullable String aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public final void setCodeId(@Nullable String codeId) {
            this.codeId = codeId;
        }

        public final void setEnabled(@Nullable Boolean enabled) {
            this.enabled = enabled;
        }

        public final void setRenderType(@Nullable Integer renderType) {
            this.renderType = renderType;
        }

        public final void setType(@Nullable String type) {
            this.type = type;
        }
    }

    /**
     * Per-type limits with no checks: a null dailyMax or interval carries no limit value, zero or
     * negative numbers are stored as given, and this class fixes no unit for interval.
     */
    public static final class ShowCtrl {

        /**
         * 每日展示上限.
         */
        @Nullable
        private Integer dailyMax;

        /**
         * 两次广告的间隔时间.
         */
        @Nullable
        private Integer interval;

        /**
         * 广告代码位类型.
         */
        @Nullable
        private String type;


        /**
         * Returns the boxed value; compare it with a count only after a null check, since unboxing
         * null throws NullPointerException.
         */
        @Nullable
        public final Integer getDailyMax() {
            return dailyMax;
        }

        @Nullable
        public final Integer getInterval() {
            return interval;
        }

        @Nullable
        public final String getType() {
            return type;
        }

        public final void setDailyMax(@Nullable Integer dailyMax) {
            this.dailyMax = dailyMax;
        }

        public final void setInterval(@Nullable Integer interval) {
            this.interval = interval;
        }

        public final void setType(@Nullable String type) {
            this.type = type;
        }
    }

    /**
     * The same fields as GroMoreApp plus delayEnable.
     */
    public static final class TakuADN {

        @Nullable
        private String adnAppId;

        @Nullable
        private String adnAppKey;

        @Nullable
        private String adnId;

        @Nullable
        private String adnName;

        /**
         * Stored as an Integer rather than a Boolean, so it may hold any number or null; this
         * class gives no meaning to particular values.
         */
        @Nullable
        private Integer delayEnable;

        @Nullable
        private Boolean enabled;


        @Nullable
        public final String getAdnAppId() {
            return adnAppId;
        }

        @Nullable
        public final String getAdnAppKey() {
            return adnAppKey;
        }

        @Nullable
        public final String getAdnId() {
            return adnId;
        }

        @Nullable
        public final String getAdnName() {
            return adnName;
        }

        @Nullable
        public final Integer getDelayEnable() {
            return delayEnable;
        }

        @Nullable
        public final Boolean getEnabled() {
            return enabled;
        }

        public final void setAdnAppId(@Nullable String adnAppId) {
            this.adnAppId = adnAppId;
        }

        public final void setAdnAppKey(@Nullable String adnAppKey) {
            this.adnAppKey = adnAppKey;
        }

        public final void setAdnId(@Nullable String adnId) {
            this.adnId = adnId;
        }

        public final void setAdnName(@Nullable String adnName) {
            this.adnName = adnName;
        }

        public final void setDelayEnable(@Nullable Integer delayEnable) {
            this.delayEnable = delayEnable;
        }

        public final void setEnabled(@Nullable Boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Identifies its slot by placementId where GroMoreCode and NormalAdCode use codeId; its other
     * fields match NormalAdCode.
     */
    public static final class TakuCode {

        @Nullable
        private String aspectRatio;

        @Nullable
        private Boolean enabled;

        @Nullable
        private String placementId;

        @Nullable
        private Integer renderType;

        @Nullable
        private String type;


        @Nullable
        public final String getAspectRatio() {
            return aspectRatio;
        }

        @Nullable
        public final Boolean getEnabled() {
            return enabled;
        }

        @Nullable
        public final String getPlacementId() {
            return placementId;
        }

        @Nullable
        public final Integer getRenderType() {
            return renderType;
        }

        @Nullable
        public final String getType() {
            return type;
        }

        public final void setAspectRatio(@Nullable String aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public final void setEnabled(@Nullable Boolean enabled) {
            this.enabled = enabled;
        }

        public final void setPlacementId(@Nullable String placementId) {
            this.placementId = placementId;
        }

        public final void setRenderType(@Nullable Integer renderType) {
            this.renderType = renderType;
        }

        public final void setType(@Nullable String type) {
            this.type = type;
        }
    }


    /**
     * Seven fields, all null until their setters run; requestType is the only one that is not a
     * list.
     */
    @Nullable
    private List<GroMoreApp> groMoreAppList;

    @Nullable
    private List<GroMoreCode> groMoreCodeList;

    @Nullable
    private List<NormalAdApp> normalAdAppList;

    /**
     * A free-form String: no set of allowed values is checked, and it is null until setRequestType
     * runs.
     */
    @Nullable
    private String requestType;

    /**
     * Nothing rejects two ShowCtrl entries with the same type, so a lookup by type may find
     * several and has to pick one.
     */
    @Nullable
    private List<ShowCtrl> showCtrlList;

    /**
     * Named takuAdCodeList while holding TakuCode items; the getter and setter keep that name.
     */
    @Nullable
    private List<TakuCode> takuAdCodeList;

    @Nullable
    private List<TakuADN> takuAdnList;


    @Nullable
    public final List<GroMoreApp> getGroMoreAppList() {
        return groMoreAppList;
    }

    @Nullable
    public final List<GroMoreCode> getGroMoreCodeList() {
        return groMoreCodeList;
    }

    @Nullable
    public final List<NormalAdApp> getNormalAdAppList() {
        return normalAdAppList;
    }

    @Nullable
    public final String getRequestType() {
        return requestType;
    }

    @Nullable
    public final List<ShowCtrl> getShowCtrlList() {
        return showCtrlList;
    }

    @Nullable
    public final List<TakuCode> getTakuAdCodeList() {
        return takuAdCodeList;
    }

    @Nullable
    public final List<TakuADN> getTakuAdnList() {
        return takuAdnList;
    }

    /**
     * Replaces the whole list; passing null clears it, and no method here adds or removes one
     * entry.
     */
    public final void setGroMoreAppList(@Nullable List<GroMoreApp> groMoreAppList) {
        this.groMoreAppList = groMoreAppList;
    }

    public final void setGroMoreCodeList(@Nullable List<GroMoreCode> groMoreCodeList) {
        this.groMoreCodeList = groMoreCodeList;
    }

    public final void setNormalAdAppList(@Nullable List<NormalAdApp> normalAdAppList) {
        this.normalAdAppList = normalAdAppList;
    }

    public final void setRequestType(@Nullable String requestType) {
        this.requestType = requestType;
    }

    public final void setShowCtrlList(@Nullable List<ShowCtrl> showCtrlList) {
        this.showCtrlList = showCtrlList;
    }

    public final void setTakuAdCodeList(@Nullable List<TakuCode> takuAdCodeList) {
        this.takuAdCodeList = takuAdCodeList;
    }

    public final void setTakuAdnList(@Nullable List<TakuADN> takuAdnList) {
        this.takuAdnList = takuAdnList;
    }
}
