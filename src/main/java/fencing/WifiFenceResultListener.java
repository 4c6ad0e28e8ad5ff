package fencing;

import com.oplus.ocs.location.enhance.WifiFence;

import java.util.List;

/**
 * Listener for the results of Wi-Fi fence processes, set through setWifiFenceListener of FencingClient.
 */
public interface WifiFenceResultListener {
    /**
     * The method called when the process is completed.
     * @param wifiFenceList List of the current Wi-Fi fence.
     * @param errorCode Result code of each process.
     * @param actionCode Identify what kind of action is requested.
     */
    public void onResult(final List<WifiFence> wifiFenceList, int errorCode, String actionCode);
}
