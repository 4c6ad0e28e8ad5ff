/*
 * Callbacks used by PanelView's panelListener to report progress and to say whether a back press
 * was consumed.
 */
package com.belrenor.viewhandler;

    /**
     * 半屏横幅广告状态监听接口。
     */
    public interface PanelActionListener {
        void handleAction(int current, int total);

        boolean handleBack();
    }
