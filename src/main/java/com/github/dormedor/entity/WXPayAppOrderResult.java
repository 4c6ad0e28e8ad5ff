/*
 * Holds the seven string fields of an app order result, mapped from JSON by Gson. Its fluent
 * setters return the same instance so that calls can be chained.
 */
package com.github.dormedor.entity;

import com.google.gson.annotations.SerializedName;

public class WXPayAppOrderResult {
    @SerializedName("appid")
    private String appId;
    @SerializedName("noncestr")
    private String nonceStr;
    /**
     * This field has no SerializedName, so Gson reads and writes it under the key packageValue as
     * written.
     */
    private String packageValue;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    /**
     * Without an annotation the JSON key is simply sign, the field name.
     */
    private String sign;
    /**
     * The JSON key is all lowercase while the field uses camel case, so the annotation is needed
     * for Gson to match it.
     */
    @SerializedName("timestamp")
    private String timeStamp;
    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Each setter returns this, so an object can be built in one chained expression; values are
     * stored as given, null included.
     */
    public WXPayAppOrderResult setAppId(String appId) {
        this.appId =  appId;
        return this;
    }

    public WXPayAppOrderResult setNonceStr(String nonceStr) {
        this.nonceStr =nonceStr;
        return this;
    }

    public WXPayAppOrderResult setPackageValue(String packageValue) {
        this.packageValue = packageValue;
        return this;
    }

    public WXPayAppOrderResult setPartnerId(String partnerId) {
        this.partnerId = partnerId;
        return this;
    }

    public WXPayAppOrderResult setPrepayId(String prepayId) {
        this.prepayId = prepayId;
        return this;
    }

    public WXPayAppOrderResult setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public WXPayAppOrderResult setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }
}
