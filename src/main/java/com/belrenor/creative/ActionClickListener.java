package com.belrenor.creative;

import android.view.View;

import com.belrenor.lifecycle.ClickTargetChecks;

/** Dispatches a click event to the ad config, with type 1 or 5 depending on the click check. */
public final class ActionClickListener implements View.OnClickListener {

    public final EndCardController owner;

    public ActionClickListener(EndCardController owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        if (owner.adConfig != null) {
            int clickType = ClickTargetChecks.isValidClick(owner.adItem, owner.adSession)
                    ? 1 : 5;
            owner.adConfig.dispatchEvent(1, clickType);
        }
    }
}
