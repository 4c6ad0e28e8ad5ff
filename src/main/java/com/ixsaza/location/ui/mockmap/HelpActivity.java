/*
 * Static help page for the mock-location map feature. It inflates its layout, sets a fixed title
 * and finishes when the back arrow is tapped. It uses only a binding and has no view model.
 */
package com.ixsaza.location.ui.mockmap;

import android.os.Bundle;
import android.view.View;

import com.ixsaza.location.R;
import com.ixsaza.location.databinding.MockMapHelpActivityBinding;

import galbedex.lib.ui.BaseSimpleBindingActivity;

import androidx.annotation.Nullable;

public final class HelpActivity extends BaseSimpleBindingActivity<MockMapHelpActivityBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.mock_map_help_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MockMapHelpActivityBinding) this.binding).titleView.ivBack.setOnClickListener(v -> handleBackClick(this, v));
        ((MockMapHelpActivityBinding) this.binding).titleView.tvTitle.setText("模拟定位地图新用法");
    }

    public static void handleBackClick(HelpActivity activity, View view) {
        activity.finish();
    }

    /**
     * Has the same effect as handleBackClick, which is the method onCreate attaches to the back
     * arrow.
     */
    public static final void onBackClick(HelpActivity activity, View view) {
        activity.finish();
    }
}
