/* Stand-in for the BeiZi SDK's (renamed com.dalrilor) location bean. */
package com.dalrilor.ad.model;

public class DalriLorLocation {
    private String latitude;
    private String longitude;
    private Long time;
    private String type;

    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public Long getTime() { return time; }
    public void setTime(Long time) { this.time = time; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
