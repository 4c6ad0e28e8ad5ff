/*
 * Screen for creating or editing a mock-location map, backed by CreateUpdateMapViewModel through
 * data binding. onCreate reads an optional MockMap from the "mock_map" intent extra and hands it
 * to the view model. A null extra picks the create title and a non-null one picks the edit title.
 * Saving goes through the view model's saveMockMap, and the activity finishes only from the
 * callback passed to that method, so it stays open until the view model invokes it.
 */
package com.ixsaza.location.ui.mockmap;

import android.os.Bundle;
import android.view.View;

import com.ixsaza.location.R;
import com.ixsaza.location.databinding.CreateUpdateMapActivityBinding;

import kotlin.Unit;

import galbedex.lib.entity.MockMap;
import galbedex.lib.ui.BaseBindingActivity;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class CreateUpdateMapActivity extends BaseBindingActivity<CreateUpdateMapViewModel, CreateUpdateMapActivityBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.create_update_map_activity;
    }

    @Override
    @NotNull
    public Class<CreateUpdateMapViewModel> getViewModelClass() {
        return CreateUpdateMapViewModel.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding.setViewModel(this.viewModel);
        MockMap mockMap = (MockMap) getIntent().getParcelableExtra("mock_map");
        // This is set before any listener is attached, so a save click always works on the map
        // from this intent.
        this.viewModel.setMockMap(mockMap);
        ((CreateUpdateMapActivityBinding) this.binding).titleView.ivBack.setOnClickListener(v -> handleBackClick(this, v));
        ((CreateUpdateMapActivityBinding) this.binding).titleView.tvTitle.setText(mockMap == null ? "新建模拟定位地图" : "编辑模拟定位地图");
        ((CreateUpdateMapActivityBinding) this.binding).tvSave.setOnClickListener(v -> onSaveClick(this, v));
    }

    public static void handleBackClick(CreateUpdateMapActivity activity, View view) {
        activity.finish();
    }

    /**
     * Returning Unit.INSTANCE lets this method serve as the Kotlin-style callback that onSaveClick
     * hands to saveMockMap.
     */
    public static Unit handleSaved(CreateUpdateMapActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    public static final void onBackClick(CreateUpdateMapActivity activity, View view) {
        activity.finish();
    }

    public static final void onSaveClick(CreateUpdateMapActivity activity, View view) {
        ((CreateUpdateMapViewModel) activity.viewModel).saveMockMap(() -> handleSaved(activity));
    }

    public static final Unit onSaved(CreateUpdateMapActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }
}
