package fencing;

import android.content.Intent;

import com.oplus.ocs.location.enhance.WifiFence;
import com.oplus.ocs.location.enhance.WifiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Wifi Fencing event. <br>
 */
public class WifiFenceEvent {
    public static final String EVENT_NAME = "WifiFencingEvent";

    public static final String EXTRA_ERROR_CODE = "com.oplus.ocs.location.extra.wifiFence_error_code";
    public static final String EXTRA_TRANSITION = "com.oplus.ocs.location.extra.transition";
    public static final String EXTRA_FITNESS = "com.oplus.ocs.location.extra.wifiFence_fitness";
    public static final String EXTRA_WIFIFENCE_LIST = "com.oplus.ocs.location.extra.wifiFence_list";
    public static final String EXTRA_TRIGGERING_WIFIINFOS = "com.oplus.ocs.location.extra.triggering_wifiInfos";

    public final int errorCode;
    public final int transition;
    public final float fitness;
    public final List<WifiFence> wifiFences;
    public final List<WifiInfo> wifiInfos;

    public WifiFenceEvent(final int errorCode,
                   final int transition,
                   final float fitness,
                   final List<WifiFence> wifiFences,
                   final List<WifiInfo> wifiInfos) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.fitness = fitness;
        this.wifiFences = wifiFences;
        this.wifiInfos = wifiInfos;
    }

    /**
     * Generates a WifiFenceEvent object from the Intent passed into a PendingIntent.
     * It does not check Intent validity.
     * @param intent    An Intent passed into the PendingIntent.
     * @return          A WifiFenceEvent object, or null if the intent is null.
     */
    public static WifiFenceEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }

        final int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
        final int transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        final float fitness = intent.getFloatExtra(EXTRA_FITNESS, -1);

        @SuppressWarnings("unchecked")
        List<WifiInfo> wifiInfos = (ArrayList<WifiInfo>)intent.getSerializableExtra(EXTRA_TRIGGERING_WIFIINFOS);
        @SuppressWarnings("unchecked")
        List<WifiFence> wifiFences = (ArrayList<WifiFence>)intent.getSerializableExtra(EXTRA_WIFIFENCE_LIST);
        Objects.toString(wifiInfos);
        Objects.toString(wifiFences);
        WifiFenceEvent event = new WifiFenceEvent(errorCode, transition, fitness, wifiFences, wifiInfos);
        return event;
    }

    /**
     * Returns the error code in the event.
     * @return The error code in the event.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the list of the Wi-Fi fences in the event.
     * @return The list of the Wi-Fi fences in the event.
     */
    public List<WifiFence> getWifiFences() {
        return wifiFences;
    }

    /**
     * Returns wifi info list which caused the event.
     * @return The list of wifi info.
     */
    public List<WifiInfo> getWifiInfos() {
        return wifiInfos;
    }

    /**
     * Returns fitness associated with wifi fence, which represents how a wifi status fits with wifi fence.
     * @return How a wifi status fits with wifi fence.
     */
    public float getFitness() {
        return fitness;
    }

    /**
     * Gets the transition type of given wifi fence.
     * @return The transition type.
     */
    public int getTransition() {
        return transition;
    }

    /**
     * Whether the event carries an error code.
     * @return true if an error code is set.
     */
    public boolean hasError() {
        return (errorCode != -1);
    }
}
