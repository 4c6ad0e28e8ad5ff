/*
 * Wraps SpreadAnimLayout.startSpreadAnimation in a Runnable so the start can be posted and run
 * later instead of being called at once.
 */
package com.belrenor.viewhandler;

import com.belrenor.sdk.basead.ui.SpreadAnimLayout;

    public final class SpreadAnimStarter implements Runnable {
        public final SpreadAnimLayout layout;

        public SpreadAnimStarter(SpreadAnimLayout layout) {
            this.layout = layout;
        }

        @Override
        public void run() {
            layout.startSpreadAnimation();
        }
    }
