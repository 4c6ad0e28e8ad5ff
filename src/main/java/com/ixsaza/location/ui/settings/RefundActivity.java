/*
 * Screen that hosts the library's RefundFragment inside its container view, under a fixed title
 * and a back arrow that finishes the activity.
 */
package com.ixsaza.location.ui.settings;

import android.os.Bundle;
import android.view.View;

import com.ixsaza.location.R;
import com.ixsaza.location.databinding.RefundActivityBinding;

import galbedex.lib.ui.BaseSimpleBindingActivity;
import galbedex.lib.ui.order.RefundFragment;

import androidx.annotation.Nullable;

public final class RefundActivity extends BaseSimpleBindingActivity<RefundActivityBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.refund_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((RefundActivityBinding) this.binding).titleView.tvTitle.setText("\u670d\u52a1\u9000\u8ba2");
        ((RefundActivityBinding) this.binding).titleView.ivBack.setOnClickListener(v -> handleBackClick(this, v));
        // replace adds a fresh fragment every time onCreate runs, including after the activity is
        // recreated. In that case a RefundFragment restored by the fragment manager is swapped out
        // rather than stacked under the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new RefundFragment()).commit();
    }

    public static void handleBackClick(RefundActivity activity, View view) {
        activity.finish();
    }

    public static final void onBackClick(RefundActivity activity, View view) {
        activity.finish();
    }
}
