/*
 * Holds location details for an IP address as nullable strings, plus a cache flag and a src
 * string, all stored unchecked by plain setters.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class IpGeoInfo {

    /**
     * Boxed Boolean: null means the value was never set, which differs from false.
     */
    @Nullable
    private Boolean cache;

    @Nullable
    private String city;

    /**
     * Each region level (province, city and district) is separate and may be null on its own, so
     * formatting code must skip missing parts.
     */
    @Nullable
    private String district;

    @Nullable
    private String ip;

    @Nullable
    private String isp;

    @Nullable
    private String province;

    /**
     * src is kept verbatim; this class gives it no meaning.
     */
    @Nullable
    private String src;

    @Nullable
    public final Boolean getCache() {
        return this.cache;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final String getDistrict() {
        return this.district;
    }

    @Nullable
    public final String getIp() {
        return this.ip;
    }

    @Nullable
    public final String getIsp() {
        return this.isp;
    }

    @Nullable
    public final String getProvince() {
        return this.province;
    }

    @Nullable
    public final String getSrc() {
        return this.src;
    }

    public final void setCache(@Nullable Boolean cache) {
        this.cache = cache;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setDistrict(@Nullable String district) {
        this.district = district;
    }

    public final void setIp(@Nullable String ip) {
        this.ip = ip;
    }

    public final void setIsp(@Nullable String isp) {
        this.isp = isp;
    }

    public final void setProvince(@Nullable String province) {
        this.province = province;
    }

    public final void setSrc(@Nullable String src) {
        this.src = src;
    }
}
