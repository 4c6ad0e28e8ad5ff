/*
 * Connects MRAID end-card callbacks to the screen ad that holds the end card. A click records its
 * source and reports click 13. A load failure during render state 3 can fail and finish the
 * screen, and a successful load can schedule a delayed action. Each callback reaches the screen
 * through the view's screenRef and does nothing when that is null.
 */
package com.belrenor.viewhandler;

import com.belrenor.admodel.AdItem;
import com.belrenor.error.OfferError;
import com.belrenor.lifecycle.ClickTargetChecks;
import com.belrenor.sdk.basead.ui.BaseScreenATView;
import com.belrenor.sdk.basead.ui.MraidEndCardView;

/**
 * Every ScreenRef reached here is cast to BaseScreenViewRef, so any other ScreenRef implementation
 * would throw ClassCastException.
 */
public final class MraidEndCardListener implements MraidViewListener {
    public final MraidEndCardView mraidView;

    public MraidEndCardListener(MraidEndCardView endCardView) {
        this.mraidView = endCardView;
    }

    @Override
    public final void onMraidClick(String source) {
        ScreenRef mraidContext = mraidView.screenRef;
        
        // Record the source and report the click
        if (mraidContext != null) {
            BaseScreenViewRef screenContext = (BaseScreenViewRef) mraidContext;
            String TAG = BaseScreenATView.TAG;
            
            // Stored before the click is handled, so the adItem already carries the source when
            // handleClick(1, 13) runs.
            screenContext.screenView.adItem.sourceName = source;
            screenContext.screenView.handleClick(1, 13);
        }
    }
    
    @Override
    public final void onLoadFailed() {
        // Mraid load error handler
        ScreenRef mraidContext = mraidView.screenRef;
        if (mraidContext != null) {
            BaseScreenViewRef screenContext = (BaseScreenViewRef) mraidContext;
            // Load failures outside render state 3 are ignored.
            if (3 == screenContext.screenView.renderState) {
                BaseScreenATView screenView = screenContext.screenView;
                AdItem adItem = screenView.adItem;
                // The screen is failed unless creativeType is 1 and the creative is ready. For
                // example, creativeType 1 with a ready creative keeps the screen open despite the
                // MRAID error.
                if (adItem.creativeType != 1 || !adItem.isCreativeReady()) {
                    // Notify error
                    screenContext.screenView.notifyShowFailed(new OfferError("40002", "Mraid init fail with exception:"));
                    // The failure is reported first, and only then is finish(5) called.
                    screenContext.screenView.finish(5);
                }
            }
        }
    }
    
    @Override
    public final void onClosed() {
        ScreenRef mraidContext = mraidView.screenRef;
    }
    
    @Override
    public final void onLoaded() {
        ScreenRef mraidContext = mraidView.screenRef;
        if (mraidContext != null) {
            BaseScreenViewRef screenContext = (BaseScreenViewRef) mraidContext;
            
            // The delayed action is scheduled only when renderState is 3 and ClickTargetChecks
            // rejects this ad and placement pair.
            if (3 == screenContext.screenView.renderState && 
                !ClickTargetChecks.isClickTarget(screenContext.screenView.adItem, screenContext.screenView.adPlacement)) {
                BaseScreenATView screenView = screenContext.screenView;
                // A negative slot is clamped to 0; for example, a slot of -300 schedules the
                // action with no delay.
                screenView.runDelayed(Math.max(0, screenView.adPlacement.appId.slot), new ScreenDelayedAction(screenView));
            }
        }
    }
}
