/*
 * Forwards panel events to the half-screen ad view as clicks, passing eventType and tactic
 * unchanged to handleClick.
 */
package com.belrenor.viewhandler;

import com.belrenor.panel.PanelEventListener;
import com.belrenor.sdk.basead.ui.HalfScreenATView;

public final class HalfScreenEventListener implements PanelEventListener {
    public final HalfScreenATView halfView;

    public HalfScreenEventListener(HalfScreenATView halfView) {
        this.halfView = halfView;
    }

    @Override
    // 转发到半屏广告视图
    public final void onProgress(int eventType, int tactic) {
        halfView.handleClick(eventType, tactic);
    }
}
