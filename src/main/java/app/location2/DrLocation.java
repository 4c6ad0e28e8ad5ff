/*
 * Builds a location fix from a flat array of doubles: time, coordinates, accuracy, bearing, speed,
 * heading, a provider code and a confidence, each exposed through a getter.
 */
package app.location2;

import android.util.Log;

import util.Logger;

public class DrLocation {

    public static final String TAG = "s8";

    public double latitude, longitude, accuracy, bearing, speed, heading;
    public long time;
    public String provider;
    public double confidence;

    public DrLocation(double[] s) {

        // A null or short array throws here and is only logged, leaving the remaining fields at 0
        // or null. A 5-element array sets time through bearing only.
        try {
            // set data
            time = (long) s[0];
            latitude = s[1];
            longitude = s[2];
            accuracy = s[3];
            bearing = s[4];
            speed = s[5];
            heading = s[6];
            // Provider code 1 maps to gps, 0 to fused, and any other value, such as 2.5, to
            // unknown.
            if (s[7] == 1) {
                provider = "gps";
            } else if (s[7] == 0) {
                provider = "fused";
            } else {
                provider = "unknown";
            }
            // element 8 is read but not used
            double reserved = s[8];
            // Confidence is the tenth element, so a full record needs ten values.
            confidence = s[9];

        } catch (Exception e) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(TAG, "build dr loc obj err");
            }
        }
    }

    public double getHeading() {
        return heading;
    }

    public double getConfidence() {
        return confidence;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getBearing() {
        return bearing;
    }

    public String getProvider() {
        return provider;
    }

    public double getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }
}
