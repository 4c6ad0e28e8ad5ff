/*
 * Describes an available app update: version code and name, download location, size, md5 checksum,
 * feature text, publish time, channel and source, plus a force flag and a group of pgyerWeb
 * strings. Through SerializedName, Gson maps the JSON key appId onto packageName; the other fields
 * carry no such annotation. Every field is nullable, and only force is given a non-null start
 * value, in the constructor.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class UpdateInfo {

    @Nullable
    private String channel;

    @Nullable
    private String downloadUrl;

    /**
     * fileSize is a nullable Long with no unit fixed in this class; null means the size was not
     * supplied.
     */
    @Nullable
    private Long fileSize;

    /**
     * When Gson builds the object through the no-argument constructor, a response without a force
     * key leaves this false. An explicit null, whether from the data or from setForce, still makes
     * it null, so read it in a null-tolerant way such as Boolean.TRUE.equals(getForce()).
     */
    @Nullable
    private Boolean force;

    /**
     * md5 is stored as given; nothing here computes a checksum or compares one against a
     * downloaded file.
     */
    @Nullable
    private String md5;

    @Nullable
    private String newFeature;

    /**
     * The serialized key is appId, not packageName. A JSON field named packageName will not fill
     * this field, and writing the object out produces appId.
     */
    @SerializedName("appId")
    @Nullable
    private String packageName;

    @Nullable
    private String pgyerWebCanRunJsKeywords;

    @Nullable
    private String pgyerWebDownUrlKeywords;

    @Nullable
    private String pgyerWebInstallJs;

    @Nullable
    private String pgyerWebUrl;

    @Nullable
    private Long publishTime;

    @Nullable
    private String source;

    /**
     * versionCode is a boxed Integer, so compare it with an installed version only after a null
     * check, since unboxing null throws NullPointerException.
     */
    @Nullable
    private Integer versionCode;

    @Nullable
    private String versionName;

    /**
     * Sets force to false so that getForce returns false rather than null until something sets it;
     * every other field stays null.
     */
    public UpdateInfo() {
        this.force = false;
    }

    @Nullable
    public final String getChannel() {
        return this.channel;
    }

    @Nullable
    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    @Nullable
    public final Long getFileSize() {
        return this.fileSize;
    }

    @Nullable
    public final Boolean getForce() {
        return this.force;
    }

    @Nullable
    public final String getMd5() {
        return this.md5;
    }

    @Nullable
    public final String getNewFeature() {
        return this.newFeature;
    }

    @Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    @Nullable
    public final String getPgyerWebCanRunJsKeywords() {
        return this.pgyerWebCanRunJsKeywords;
    }

    @Nullable
    public final String getPgyerWebDownUrlKeywords() {
        return this.pgyerWebDownUrlKeywords;
    }

    @Nullable
    public final String getPgyerWebInstallJs() {
        return this.pgyerWebInstallJs;
    }

    @Nullable
    public final String getPgyerWebUrl() {
        return this.pgyerWebUrl;
    }

    @Nullable
    public final Long getPublishTime() {
        return this.publishTime;
    }

    @Nullable
    public final String getSource() {
        return this.source;
    }

    @Nullable
    public final Integer getVersionCode() {
        return this.versionCode;
    }

    @Nullable
    public final String getVersionName() {
        return this.versionName;
    }

    public final void setChannel(@Nullable String channel) {
        this.channel = channel;
    }

    public final void setDownloadUrl(@Nullable String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final void setFileSize(@Nullable Long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Accepts null, which undoes the constructor default so that getForce returns null again.
     */
    public final void setForce(@Nullable Boolean force) {
        this.force = force;
    }

    public final void setMd5(@Nullable String md5) {
        this.md5 = md5;
    }

    public final void setNewFeature(@Nullable String newFeature) {
        this.newFeature = newFeature;
    }

    public final void setPackageName(@Nullable String packageName) {
        this.packageName = packageName;
    }

    public final void setPgyerWebCanRunJsKeywords(@Nullable String pgyerWebCanRunJsKeywords) {
        this.pgyerWebCanRunJsKeywords = pgyerWebCanRunJsKeywords;
    }

    public final void setPgyerWebDownUrlKeywords(@Nullable String pgyerWebDownUrlKeywords) {
        this.pgyerWebDownUrlKeywords = pgyerWebDownUrlKeywords;
    }

    public final void setPgyerWebInstallJs(@Nullable String pgyerWebInstallJs) {
        this.pgyerWebInstallJs = pgyerWebInstallJs;
    }

    public final void setPgyerWebUrl(@Nullable String pgyerWebUrl) {
        this.pgyerWebUrl = pgyerWebUrl;
    }

    public final void setPublishTime(@Nullable Long publishTime) {
        this.publishTime = publishTime;
    }

    public final void setSource(@Nullable String source) {
        this.source = source;
    }

    public final void setVersionCode(@Nullable Integer versionCode) {
        this.versionCode = versionCode;
    }

    public final void setVersionName(@Nullable String versionName) {
        this.versionName = versionName;
    }
}
