/*
 * Click listener that hands every click, whatever view it came from, to
 * BaseScreenATView.handleCloseClick.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.sdk.basead.ui.BaseScreenATView;

    /**
     * 基础全屏广告关闭按钮点击监听器。
     */
    public final class BaseScreenCloseListener implements View.OnClickListener {
        public final BaseScreenATView baseScreenView;

        public BaseScreenCloseListener(BaseScreenATView baseScreenView) {
            this.baseScreenView = baseScreenView;
        }

        @Override
        public void onClick(View v) {
            baseScreenView.handleCloseClick();
        }
    }
