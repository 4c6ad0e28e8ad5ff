/*
 * Handles the main image for an EndCardView when the loaded URL equals endCardInfo.displayLabel.
 * The bitmap goes into iconView and is also sent to a BitmapLoadTask on the IO thread. That task's
 * result reaches EndCardIconCallback, which sets the EndCardView background, so the icon appears
 * first and the background later.
 */
package com.belrenor.viewhandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.admodel.AdItem;
import com.belrenor.bitmap.BitmapLoadTask;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.EndCardView;

    /**
     * 主图片加载回调接口。
     * 主图片加载成功后显示，并对图片做后续处理。
     */
    public final class EndCardImageCallback implements ImageLoadCallback {
        public final EndCardView endCardView;
        public final AdItem endCardInfo;

        public EndCardImageCallback(EndCardView view, AdItem info) {
            endCardView = view;
            endCardInfo = info;
        }

        @Override
        public void onLoadSuccess(String url, Bitmap bitmap) {
            // Results for other URLs are dropped, so neither the icon nor the background changes.
            if (!TextUtils.equals(url, endCardInfo.displayLabel)) {
                return;
            }
            // 设置主图片显示
            endCardView.iconView.setImageBitmap(bitmap);
            // 创建处理任务，处理结果作为背景
            Context context = endCardView.getContext();
            EndCardIconCallback callback = new EndCardIconCallback(this);
            BitmapLoadTask bitmapLoadTask = new BitmapLoadTask(context, bitmap, callback);
            TaskExecutor.getInstance().runOnIoThread(bitmapLoadTask);
        }

        /**
         * A failed load changes nothing in the view.
         */
        @Override
        public void onLoadFailed(String url) {
            AdEventListener listener = endCardView.mListener;
        }
    }
