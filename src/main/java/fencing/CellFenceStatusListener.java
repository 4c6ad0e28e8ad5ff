package fencing;

/**
 * Listener that can be passed when adding cell fences, see {@link #onStatus(String)}.
 */
public interface CellFenceStatusListener {
    /**
     * Called when the status of a cell fence changes.
     * @param status current status of a cell fence.
     */
    void onStatus(final String status);
}
