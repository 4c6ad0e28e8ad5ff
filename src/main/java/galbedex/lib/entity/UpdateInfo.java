package galbedex.lib.entity;

import t8.e_2;

import com.google.gson.annotations.SerializedName;

public final class UpdateInfo {

    @e_2
    private String channel;

    @e_2
    private String downloadUrl;

    @e_2
    private Long fileSize;

    @e_2
    private Boolean force;

    @e_2
    private String md5;

    @e_2
    private String newFeature;

    @SerializedName("appId")
    @e_2
    private String packageName;

    @e_2
    private String pgyerWebCanRunJsKeywords;

    @e_2
    private String pgyerWebDownUrlKeywords;

    @e_2
    private String pgyerWebInstallJs;

    @e_2
    private String pgyerWebUrl;

    @e_2
    private Long publishTime;

    @e_2
    private String source;

    @e_2
    private Integer versionCode;

    @e_2
    private String versionName;

    public UpdateInfo() {
        this.force = false;
    }

    @e_2
    public final String getChannel() {
        return this.channel;
    }

    @e_2
    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    @e_2
    public final Long getFileSize() {
        return this.fileSize;
    }

    @e_2
    public final Boolean getForce() {
        return this.force;
    }

    @e_2
    public final String getMd5() {
        return this.md5;
    }

    @e_2
    public final String getNewFeature() {
        return this.newFeature;
    }

    @e_2
    public final String getPackageName() {
        return this.packageName;
    }

    @e_2
    public final String getPgyerWebCanRunJsKeywords() {
        return this.pgyerWebCanRunJsKeywords;
    }

    @e_2
    public final String getPgyerWebDownUrlKeywords() {
        return this.pgyerWebDownUrlKeywords;
    }

    @e_2
    public final String getPgyerWebInstallJs() {
        return this.pgyerWebInstallJs;
    }

    @e_2
    public final String getPgyerWebUrl() {
        return this.pgyerWebUrl;
    }

    @e_2
    public final Long getPublishTime() {
        return this.publishTime;
    }

    @e_2
    public final String getSource() {
        return this.source;
    }

    @e_2
    public final Integer getVersionCode() {
        return this.versionCode;
    }

    @e_2
    public final String getVersionName() {
        return this.versionName;
    }

    public final void setChannel(@e_2 String channel) {
        this.channel = channel;
    }

    public final void setDownloadUrl(@e_2 String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final void setFileSize(@e_2 Long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setForce(@e_2 Boolean force) {
        this.force = force;
    }

    public final void setMd5(@e_2 String md5) {
        this.md5 = md5;
    }

    public final void setNewFeature(@e_2 String newFeature) {
        this.newFeature = newFeature;
    }

    public final void setPackageName(@e_2 String packageName) {
        this.packageName = packageName;
    }

    public final void setPgyerWebCanRunJsKeywords(@e_2 String pgyerWebCanRunJsKeywords) {
        this.pgyerWebCanRunJsKeywords = pgyerWebCanRunJsKeywords;
    }

    public final void setPgyerWebDownUrlKeywords(@e_2 String pgyerWebDownUrlKeywords) {
        this.pgyerWebDownUrlKeywords = pgyerWebDownUrlKeywords;
    }

    public final void setPgyerWebInstallJs(@e_2 String pgyerWebInstallJs) {
        this.pgyerWebInstallJs = pgyerWebInstallJs;
    }

    public final void setPgyerWebUrl(@e_2 String pgyerWebUrl) {
        this.pgyerWebUrl = pgyerWebUrl;
    }

    public final void setPublishTime(@e_2 Long publishTime) {
        this.publishTime = publishTime;
    }

    public final void setSource(@e_2 String source) {
        this.source = source;
    }

    public final void setVersionCode(@e_2 Integer versionCode) {
        this.versionCode = versionCode;
    }

    public final void setVersionName(@e_2 String versionName) {
        this.versionName = versionName;
    }
}
