package fencing;

/**
 * Listener that can be passed when adding Wi-Fi fences, see {@link #onStatus(String)}.
 */
public interface WifiFenceStatusListener {
    /**
     * Called when the status of a Wi-Fi fence changes.
     * @param status current status of Wi-Fi fence.
     */
    void onStatus(final String status);
}
