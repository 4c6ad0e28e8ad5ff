/*
 * Gathers app-wide settings in one holder of nullable fields: links, text, keys, nested objects
 * such as AdData, AppShareInfo and two UpdateInfo values, and a list of OpenPlatformInfo. Every
 * field starts null and each setter stores its argument unchanged, with no checks and no copying
 * of nested objects or the list. Nested objects are held by reference, so changing one after it
 * was set changes what the matching getter returns. Callers have to null-check each getter,
 * including the Boolean and Integer values before unboxing.
 */
package galbedex.lib.entity;

import java.util.List;

import androidx.annotation.Nullable;

public final class AppInfo {

    @Nullable
    private AdData adData;

    /**
     * URL fields are plain Strings with no format check; a malformed or empty value is stored as
     * given.
     */
    @Nullable
    private String agreementUrl;

    @Nullable
    private String amapApiKey;

    @Nullable
    private CustomerServiceContact contact;

    @Nullable
    private CustomSplashAd customSplashAd;

    @Nullable
    private String helpUrl;

    @Nullable
    private String icpApp;

    @Nullable
    private IpGeoInfo ipGeoInfo;

    /**
     * Two separate UpdateInfo fields exist, this one and latestVerInfo; nothing here links them or
     * picks one, so a caller must choose which to read.
     */
    @Nullable
    private UpdateInfo latestPgyerVerInfo;

    @Nullable
    private UpdateInfo latestVerInfo;

    /**
     * An Integer kept apart from the UpdateInfo fields; no check keeps it in step with them, and
     * unboxing a null value throws NullPointerException.
     */
    @Nullable
    private Integer latestVersion;

    @Nullable
    private String officialUrl;

    /**
     * Null means no list was given, which is not the same state as an empty list.
     */
    @Nullable
    private List<OpenPlatformInfo> openPlatformApps;

    @Nullable
    private String personalInfoCollectionListUrl;

    /**
     * Kept as a raw String and never compiled here, so an invalid pattern only fails when a caller
     * compiles it, for example with java.util.regex.Pattern.compile, which throws
     * PatternSyntaxException.
     */
    @Nullable
    private String phoneRegex;

    @Nullable
    private String policyDialogContent;

    @Nullable
    private String policyUrl;

    @Nullable
    private RecommendAppConfig recommendAppConfig;

    @Nullable
    private String sdkListUrl;

    @Nullable
    private AppShareInfo shareInfo;

    @Nullable
    private ShengWangProject shengWangProject;

    /**
     * A single String rather than a list, so any split into separate entries, and the separator
     * used, are left to the caller.
     */
    @Nullable
    private String supportMaps;

    /**
     * Paired in name with versionOnMarketQueryRequired below, but no code here keeps the two
     * consistent: either may be null while the other is set.
     */
    @Nullable
    private VersionOnMarket verOnMarket;

    /**
     * Tri-state flag that is null when absent, so unboxing it to boolean without a check throws
     * NullPointerException.
     */
    @Nullable
    private Boolean versionOnMarketQueryRequired;


    @Nullable
    public final AdData getAdData() {
        return adData;
    }

    @Nullable
    public final String getAgreementUrl() {
        return agreementUrl;
    }

    @Nullable
    public final String getAmapApiKey() {
        return amapApiKey;
    }

    @Nullable
    public final CustomerServiceContact getContact() {
        return contact;
    }

    @Nullable
    public final CustomSplashAd getCustomSplashAd() {
        return customSplashAd;
    }

    @Nullable
    public final String getHelpUrl() {
        return helpUrl;
    }

    @Nullable
    public final String getIcpApp() {
        return icpApp;
    }

    @Nullable
    public final IpGeoInfo getIpGeoInfo() {
        return ipGeoInfo;
    }

    @Nullable
    public final UpdateInfo getLatestPgyerVerInfo() {
        return latestPgyerVerInfo;
    }

    @Nullable
    public final UpdateInfo getLatestVerInfo() {
        return latestVerInfo;
    }

    @Nullable
    public final Integer getLatestVersion() {
        return latestVersion;
    }

    @Nullable
    public final String getOfficialUrl() {
        return officialUrl;
    }

    @Nullable
    public final List<OpenPlatformInfo> getOpenPlatformApps() {
        return openPlatformApps;
    }

    @Nullable
    public final String getPersonalInfoCollectionListUrl() {
        return personalInfoCollectionListUrl;
    }

    @Nullable
    public final String getPhoneRegex() {
        return phoneRegex;
    }

    @Nullable
    public final String getPolicyDialogContent() {
        return policyDialogContent;
    }

    @Nullable
    public final String getPolicyUrl() {
        return policyUrl;
    }

    @Nullable
    public final RecommendAppConfig getRecommendAppConfig() {
        return recommendAppConfig;
    }

    @Nullable
    public final String getSdkListUrl() {
        return sdkListUrl;
    }

    @Nullable
    public final AppShareInfo getShareInfo() {
        return shareInfo;
    }

    @Nullable
    public final ShengWangProject getShengWangProject() {
        return shengWangProject;
    }

    @Nullable
    public final String getSupportMaps() {
        return supportMaps;
    }

    @Nullable
    public final VersionOnMarket getVerOnMarket() {
        return verOnMarket;
    }

    @Nullable
    public final Boolean getVersionOnMarketQueryRequired() {
        return versionOnMarketQueryRequired;
    }

    /**
     * Stores the reference without copying; a later change to the AdData object, such as replacing
     * one of its lists, shows through getAdData.
     */
    public final void setAdData(@Nullable AdData adData) {
        this.adData = adData;
    }

    public final void setAgreementUrl(@Nullable String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public final void setAmapApiKey(@Nullable String amapApiKey) {
        this.amapApiKey = amapApiKey;
    }

    public final void setContact(@Nullable CustomerServiceContact contact) {
        this.contact = contact;
    }

    public final void setCustomSplashAd(@Nullable CustomSplashAd customSplashAd) {
        this.customSplashAd = customSplashAd;
    }

    public final void setHelpUrl(@Nullable String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public final void setIcpApp(@Nullable String icpApp) {
        this.icpApp = icpApp;
    }

    public final void setIpGeoInfo(@Nullable IpGeoInfo ipGeoInfo) {
        this.ipGeoInfo = ipGeoInfo;
    }

    public final void setLatestPgyerVerInfo(@Nullable UpdateInfo latestPgyerVerInfo) {
        this.latestPgyerVerInfo = latestPgyerVerInfo;
    }

    public final void setLatestVerInfo(@Nullable UpdateInfo latestVerInfo) {
        this.latestVerInfo = latestVerInfo;
    }

    public final void setLatestVersion(@Nullable Integer latestVersion) {
        this.latestVersion = latestVersion;
    }

    public final void setOfficialUrl(@Nullable String officialUrl) {
        this.officialUrl = officialUrl;
    }

    /**
     * Replaces the whole list reference; passing null clears it.
     */
    public final void setOpenPlatformApps(@Nullable List<OpenPlatformInfo> openPlatformApps) {
        this.openPlatformApps = openPlatformApps;
    }

    public final void setPersonalInfoCollectionListUrl(@Nullable String personalInfoCollectionListUrl) {
        this.personalInfoCollectionListUrl = personalInfoCollectionListUrl;
    }

    public final void setPhoneRegex(@Nullable String phoneRegex) {
        this.phoneRegex = phoneRegex;
    }

    public final void setPolicyDialogContent(@Nullable String policyDialogContent) {
        this.policyDialogContent = policyDialogContent;
    }

    public final void setPolicyUrl(@Nullable String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public final void setRecommendAppConfig(@Nullable RecommendAppConfig recommendAppConfig) {
        this.recommendAppConfig = recommendAppConfig;
    }

    public final void setSdkListUrl(@Nullable String sdkListUrl) {
        this.sdkListUrl = sdkListUrl;
    }

    public final void setShareInfo(@Nullable AppShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public final void setShengWangProject(@Nullable ShengWangProject shengWangProject) {
        this.shengWangProject = shengWangProject;
    }

    public final void setSupportMaps(@Nullable String supportMaps) {
        this.supportMaps = supportMaps;
    }

    public final void setVerOnMarket(@Nullable VersionOnMarket verOnMarket) {
        this.verOnMarket = verOnMarket;
    }

    public final void setVersionOnMarketQueryRequired(@Nullable Boolean versionOnMarketQueryRequired) {
        this.versionOnMarketQueryRequired = versionOnMarketQueryRequired;
    }
}
