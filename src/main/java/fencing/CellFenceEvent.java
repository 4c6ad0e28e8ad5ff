package fencing;

import android.content.Intent;
import android.telephony.CellInfo;

import com.oplus.ocs.location.enhance.CellFence;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Cell fencing event
 */
public class CellFenceEvent {
    public static final String EVENT_NAME = "CellFencingEvent";

    public static final String EXTRA_ERROR_CODE = "com.oplus.ocs.location.extra.cellFence_error_code";
    public static final String EXTRA_TRANSITION = "com.oplus.ocs.location.extra.transition";
    public static final String EXTRA_CELLFENCE_LIST = "com.oplus.ocs.location.extra.cellFence_list";
    public static final String EXTRA_TRIGGERING_CELLINFOS = "com.oplus.ocs.location.extra.triggering_cellinfos";

    public final int errorCode;
    public final int transition;
    public final List<CellFence> cellFences;
    public final List<CellInfo> triggeringCellInfos;

    public CellFenceEvent(final int errorCode,
                   final int transition,
                   final List<CellFence> cellFences,
                   final List<CellInfo> triggeringCellInfos) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.cellFences = cellFences;
        this.triggeringCellInfos = triggeringCellInfos;
    }

    /**
     * Generates a CellFenceEvent object from the Intent passed into a PendingIntent.
     * It does not check Intent validity.
     * @param intent    An Intent passed into the PendingIntent.
     * @return          A CellFenceEvent object, or null if the intent is null.
     */
    public static CellFenceEvent fromIntent(final Intent intent) {
        if (intent == null) {
            return null;
        }

        final int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
        final int transition = intent.getIntExtra(EXTRA_TRANSITION, -1);

        @SuppressWarnings("unchecked")
        List<CellInfo> triggeringCellInfos = intent.getParcelableArrayListExtra(EXTRA_TRIGGERING_CELLINFOS);
        @SuppressWarnings("unchecked")
        List<CellFence> cellFences = (ArrayList<CellFence>)intent.getSerializableExtra(EXTRA_CELLFENCE_LIST);
        Objects.toString(triggeringCellInfos);
        Objects.toString(cellFences);
        CellFenceEvent event = new CellFenceEvent(errorCode, transition, cellFences, triggeringCellInfos);
        return event;
    }

    /**
     * Gets the transition type of given cell fence.
     * @return The transition type.
     */
    public int getTransition() {
        return transition;
    }

    /**
     * Returns the error code in the event.
     * @return The error code in the event.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the list of the cell fences in the event.
     * @return The list of the cell fences in the event.
     */
    public List<CellFence> getCellFences() {
        return cellFences;
    }

    /**
     * Returns the list of the triggering cells in the event.
     * @return The list of the triggering cells.
     */
    public List<CellInfo> getTriggeringCellInfos() {
        return triggeringCellInfos;
    }

    /**
     * Whether the event carries an error code.
     * @return true if an error code is set.
     */
    public boolean hasError() {
        return (errorCode != -1);
    }
}
