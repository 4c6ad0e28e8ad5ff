/*
 * Combines the condition check with the owner's type and flags, and on every call that returns
 * ready it first dispatches event (4, 5).
 */
package com.belrenor.creative;

import com.belrenor.condition.ConditionChecks;
import com.belrenor.viewhandler.ReadyCondition;

/** Decides whether the controller is allowed to fire yet based on slot type and lifecycle flags. */
public final class ReadyCheckListener implements ReadyCondition {

    public final EndCardController owner;

    public ReadyCheckListener(EndCardController owner) { this.owner = owner; }

    @Override
    public boolean isReady() {
        boolean ready;
        if (!ConditionChecks.isAllowed(owner.conditionType, owner.adSession)) {
            ready = false;
        } else {
            // Types 1 and 2 follow the ready flag, type 3 is ready until finished, and any other
            // type is always ready.
            ready = owner.type == 1 || owner.type == 2 ? owner.ready : owner.type != 3 || !owner.finished;
        }
        if (ready) {
            if (owner.adConfig != null) {
                owner.adConfig.dispatchEvent(4, 5);
            }
            return true;
        }
        return false;
    }
}
