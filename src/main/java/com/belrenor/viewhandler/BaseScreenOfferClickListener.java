/*
 * Handles a click on the offer area of a BaseScreenATView. It sends event 111, blocks back
 * navigation, pauses playback and shows a dialog whose callbacks go to a ScreenReadyListener.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.dialog.DialogHolder;
import com.belrenor.sdk.basead.ui.BaseScreenATView;

    /**
     * 基础全屏广告点击监听器。
     * 点击时暂停播放并显示对话框。
     */
    public final class BaseScreenOfferClickListener implements View.OnClickListener {
        public final BaseScreenATView baseScreenView;

        public BaseScreenOfferClickListener(BaseScreenATView baseScreenView) {
            this.baseScreenView = baseScreenView;
        }

        @Override
        public void onClick(View v) {
            baseScreenView.notifyEvent(111);
            baseScreenView.backEnabled = false;
            if (baseScreenView.playerController != null) {
                baseScreenView.playerController.pause();
            }
            // A single DialogHolder is created on the first click and reused on later clicks.
            // backEnabled is not restored here.
            if (baseScreenView.dialogHolder == null) {
                baseScreenView.dialogHolder = new DialogHolder();
            }
            baseScreenView.dialogHolder.show(baseScreenView.getContext(), baseScreenView.offer, baseScreenView.setting, new ScreenReadyListener(baseScreenView));
        }
    }
