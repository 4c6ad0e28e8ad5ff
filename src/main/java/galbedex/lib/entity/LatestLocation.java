package galbedex.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

/* 最新位置 */
public class LatestLocation implements Parcelable {

    @Nullable
    private Double lat;

    @Nullable
    private Double lng;

    @Nullable
    private String address;

    @Nullable
    private Long time;

    @Nullable
    private Float speed;

    @Nullable
    private Float accuracy;

    @Nullable
    public final Double getLat() {
        return this.lat;
    }

    @Nullable
    public final Double getLng() {
        return this.lng;
    }

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    @Nullable
    public final Long getTime() {
        return this.time;
    }

    @Nullable
    public final Float getSpeed() {
        return this.speed;
    }

    @Nullable
    public final Float getAccuracy() {
        return this.accuracy;
    }

    public final void setLat(@Nullable Double lat) {
        this.lat = lat;
    }

    public final void setLng(@Nullable Double lng) {
        this.lng = lng;
    }

    public final void setAddress(@Nullable String address) {
        this.address = address;
    }

    public final void setTime(@Nullable Long time) {
        this.time = time;
    }

    public final void setSpeed(@Nullable Float speed) {
        this.speed = speed;
    }

    public final void setAccuracy(@Nullable Float accuracy) {
        this.accuracy = accuracy;
    }

    public LatestLocation() {
    }

    protected LatestLocation(Parcel in) {
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lng = (Double) in.readValue(Double.class.getClassLoader());
        address = in.readString();
        time = (Long) in.readValue(Long.class.getClassLoader());
        speed = (Float) in.readValue(Float.class.getClassLoader());
        accuracy = (Float) in.readValue(Float.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(lat);
        dest.writeValue(lng);
        dest.writeString(address);
        dest.writeValue(time);
        dest.writeValue(speed);
        dest.writeValue(accuracy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LatestLocation> CREATOR = new Creator<LatestLocation>() {
        @Override
        public LatestLocation createFromParcel(Parcel in) {
            return new LatestLocation(in);
        }

        @Override
        public LatestLocation[] newArray(int size) {
            return new LatestLocation[size];
        }
    };
}
