/*
 * Routes clicks on an EndCardView to its listener as numeric event codes, using a rule chosen by
 * settings.endMode. Nothing is sent while settings is null.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.sdk.basead.ui.EndCardView;

    /**
     * EndCardView的点击事件监听器。
     */
    public final class EndCardViewClickListener implements View.OnClickListener {
        public final EndCardView endCardView;

        public EndCardViewClickListener(EndCardView obj) {
            endCardView = obj;
        }

        @Override
        public void onClick(View v) {
            if (endCardView.settings != null) {
                // In endMode 0 every click counts: the actionView sends 6 and any other view sends
                // 7. In any other mode only a click on a non-null, VISIBLE actionView sends 6, and
                // all other clicks are ignored.
                if (endCardView.settings.endMode == 0) {
                    if (v == endCardView.actionView) {
                        if (endCardView.mListener != null) {
                            endCardView.mListener.onEvent(6);
                        }
                    } else {
                        if (endCardView.mListener != null) {
                            endCardView.mListener.onEvent(7);
                        }
                    }
                } else if (endCardView.actionView != null && v == endCardView.actionView && endCardView.actionView.getVisibility() == View.VISIBLE) {
                    if (endCardView.mListener != null) {
                        endCardView.mListener.onEvent(6);
                    }
                }
            }
        }
    }
