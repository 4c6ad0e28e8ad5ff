package fencing;

import com.oplus.ocs.location.enhance.CellFence;

import java.util.List;

/**
 * Listener for the results of cell fence processes, set through setCellFenceListener of FencingClient.
 */
public interface CellFenceResultListener {
    /**
     * The method to be called when a process completes.
     * @param cellFenceList The cell fences the result refers to.
     * @param errorCode Result code of each process.
     * @param actionCode Identifies what kind of action is requested.
     */
    public void onResult(final List<CellFence> cellFenceList, int errorCode, String actionCode);
}
