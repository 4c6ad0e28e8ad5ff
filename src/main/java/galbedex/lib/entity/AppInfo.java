package galbedex.lib.entity;

import java.util.List;

import annotations.Nullable2;

public final class AppInfo {

    @Nullable2
    private AdData adData;

    @Nullable2
    private String agreementUrl;

    @Nullable2
    private String amapApiKey;

    @Nullable2
    private CustomerServiceContact contact;

    @Nullable2
    private CustomSplashAd customSplashAd;

    @Nullable2
    private String helpUrl;

    @Nullable2
    private String icpApp;

    @Nullable2
    private IpGeoInfo ipGeoInfo;

    @Nullable2
    private UpdateInfo latestPgyerVerInfo;

    @Nullable2
    private UpdateInfo latestVerInfo;

    @Nullable2
    private Integer latestVersion;

    @Nullable2
    private String officialUrl;

    @Nullable2
    private List<OpenPlatformInfo> openPlatformApps;

    @Nullable2
    private String personalInfoCollectionListUrl;

    @Nullable2
    private String phoneRegex;

    @Nullable2
    private String policyDialogContent;

    @Nullable2
    private String policyUrl;

    @Nullable2
    private RecommendAppConfig recommendAppConfig;

    @Nullable2
    private String sdkListUrl;

    @Nullable2
    private AppShareInfo shareInfo;

    @Nullable2
    private ShengWangProject shengWangProject;

    @Nullable2
    private String supportMaps;

    @Nullable2
    private VersionOnMarket verOnMarket;

    @Nullable2
    private Boolean versionOnMarketQueryRequired;


    @Nullable2
    public final AdData getAdData() {
        return adData;
    }

    @Nullable2
    public final String getAgreementUrl() {
        return agreementUrl;
    }

    @Nullable2
    public final String getAmapApiKey() {
        return amapApiKey;
    }

    @Nullable2
    public final CustomerServiceContact getContact() {
        return contact;
    }

    @Nullable2
    public final CustomSplashAd getCustomSplashAd() {
        return customSplashAd;
    }

    @Nullable2
    public final String getHelpUrl() {
        return helpUrl;
    }

    @Nullable2
    public final String getIcpApp() {
        return icpApp;
    }

    @Nullable2
    public final IpGeoInfo getIpGeoInfo() {
        return ipGeoInfo;
    }

    @Nullable2
    public final UpdateInfo getLatestPgyerVerInfo() {
        return latestPgyerVerInfo;
    }

    @Nullable2
    public final UpdateInfo getLatestVerInfo() {
        return latestVerInfo;
    }

    @Nullable2
    public final Integer getLatestVersion() {
        return latestVersion;
    }

    @Nullable2
    public final String getOfficialUrl() {
        return officialUrl;
    }

    @Nullable2
    public final List<OpenPlatformInfo> getOpenPlatformApps() {
        return openPlatformApps;
    }

    @Nullable2
    public final String getPersonalInfoCollectionListUrl() {
        return personalInfoCollectionListUrl;
    }

    @Nullable2
    public final String getPhoneRegex() {
        return phoneRegex;
    }

    @Nullable2
    public final String getPolicyDialogContent() {
        return policyDialogContent;
    }

    @Nullable2
    public final String getPolicyUrl() {
        return policyUrl;
    }

    @Nullable2
    public final RecommendAppConfig getRecommendAppConfig() {
        return recommendAppConfig;
    }

    @Nullable2
    public final String getSdkListUrl() {
        return sdkListUrl;
    }

    @Nullable2
    public final AppShareInfo getShareInfo() {
        return shareInfo;
    }

    @Nullable2
    public final ShengWangProject getShengWangProject() {
        return shengWangProject;
    }

    @Nullable2
    public final String getSupportMaps() {
        return supportMaps;
    }

    @Nullable2
    public final VersionOnMarket getVerOnMarket() {
        return verOnMarket;
    }

    @Nullable2
    public final Boolean getVersionOnMarketQueryRequired() {
        return versionOnMarketQueryRequired;
    }

    public final void setAdData(@Nullable2 AdData adData) {
        this.adData = adData;
    }

    public final void setAgreementUrl(@Nullable2 String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public final void setAmapApiKey(@Nullable2 String amapApiKey) {
        this.amapApiKey = amapApiKey;
    }

    public final void setContact(@Nullable2 CustomerServiceContact contact) {
        this.contact = contact;
    }

    public final void setCustomSplashAd(@Nullable2 CustomSplashAd customSplashAd) {
        this.customSplashAd = customSplashAd;
    }

    public final void setHelpUrl(@Nullable2 String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public final void setIcpApp(@Nullable2 String icpApp) {
        this.icpApp = icpApp;
    }

    public final void setIpGeoInfo(@Nullable2 IpGeoInfo ipGeoInfo) {
        this.ipGeoInfo = ipGeoInfo;
    }

    public final void setLatestPgyerVerInfo(@Nullable2 UpdateInfo latestPgyerVerInfo) {
        this.latestPgyerVerInfo = latestPgyerVerInfo;
    }

    public final void setLatestVerInfo(@Nullable2 UpdateInfo latestVerInfo) {
        this.latestVerInfo = latestVerInfo;
    }

    public final void setLatestVersion(@Nullable2 Integer latestVersion) {
        this.latestVersion = latestVersion;
    }

    public final void setOfficialUrl(@Nullable2 String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public final void setOpenPlatformApps(@Nullable2 List<OpenPlatformInfo> openPlatformApps) {
        this.openPlatformApps = openPlatformApps;
    }

    public final void setPersonalInfoCollectionListUrl(@Nullable2 String personalInfoCollectionListUrl) {
        this.personalInfoCollectionListUrl = personalInfoCollectionListUrl;
    }

    public final void setPhoneRegex(@Nullable2 String phoneRegex) {
        this.phoneRegex = phoneRegex;
    }

    public final void setPolicyDialogContent(@Nullable2 String policyDialogContent) {
        this.policyDialogContent = policyDialogContent;
    }

    public final void setPolicyUrl(@Nullable2 String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public final void setRecommendAppConfig(@Nullable2 RecommendAppConfig recommendAppConfig) {
        this.recommendAppConfig = recommendAppConfig;
    }

    public final void setSdkListUrl(@Nullable2 String sdkListUrl) {
        this.sdkListUrl = sdkListUrl;
    }

    public final void setShareInfo(@Nullable2 AppShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public final void setShengWangProject(@Nullable2 ShengWangProject shengWangProject) {
        this.shengWangProject = shengWangProject;
    }

    public final void setSupportMaps(@Nullable2 String supportMaps) {
        this.supportMaps = supportMaps;
    }

    public final void setVerOnMarket(@Nullable2 VersionOnMarket verOnMarket) {
        this.verOnMarket = verOnMarket;
    }

    public final void setVersionOnMarketQueryRequired(@Nullable2 Boolean versionOnMarketQueryRequired) {
        this.versionOnMarketQueryRequired = versionOnMarketQueryRequired;
    }
}
