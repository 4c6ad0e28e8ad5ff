/*
 * Tutorial screen with a title, a back arrow that finishes the activity and a link text that opens
 * a web tutorial in an outside viewer. The page chosen depends on DeviceChecker, whose checks are
 * tested in a fixed order. The page is opened through an ACTION_VIEW intent.
 */
package com.ixsaza.location.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixsaza.location.R;
import com.ixsaza.location.databinding.HelpActivityBinding;

import util.DeviceChecker;

import galbedex.lib.ui.BaseSimpleBindingActivity;

import androidx.annotation.Nullable;

public final class HelpActivity extends BaseSimpleBindingActivity<HelpActivityBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.help_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HelpActivityBinding) this.binding).titleView.ivBack.setOnClickListener(view -> handleBackClick(this, view));
        ((HelpActivityBinding) this.binding).titleView.tvTitle.setText("使用教程");
        ((HelpActivityBinding) this.binding).openText.setOnClickListener(view -> openTutorial(this, view));
    }

    public static void handleBackClick(HelpActivity activity, View view) {
        activity.finish();
    }

    public static final void onBackClick(HelpActivity activity, View view) {
        activity.finish();
    }

    // Opens the tutorial page that matches the device type
    public static final void openTutorial(HelpActivity activity, View view) {
        String url;
        // The checks run in this order and the first match wins, so a device matching more than
        // one check gets the earliest page. A device matching none falls through to the last
        // branch.
        if (DeviceChecker.isMainGuideDevice()) {
            url = "https://jingyan.baidu.com/article/642c9d34e8a0d4254a46f7f8.html";
        } else if (DeviceChecker.isSharedGuideDevice() || DeviceChecker.isOtherSharedGuideDevice()) {
            url = "https://jingyan.baidu.com/article/fec7a1e537a26b5091b4e733.html";
        } else if (DeviceChecker.isBaijiahaoGuideDevice()) {
            url = "https://baijiahao.baidu.com/s?id=1726799091971455690&wfr=spider&for=pc";
        } else {
            url = "https://jingyan.baidu.com/article/4f7d57129b79525b2119274e.html";
        }
        // The action string equals Intent.ACTION_VIEW, so the system picks an app that can show
        // the web page.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        activity.startActivity(intent);
    }
}
