/*
 * Declares the typed handle for the amap_mock_map_main_activity layout. It holds final references
 * to the map, the list, the tab rows, the marker-info panel and its text views, plus the bindable
 * mock-map view model. The static inflate and bind methods hand the layout id to the data-binding
 * library. That library builds the concrete subclass, which passes the already-located views into
 * the constructor. Callers then set a view model, and the subclass refreshes the views from it.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.ixsaza.location.R2;
import com.ixsaza.location.ui.mockmap.MockMapMainViewModel;

/**
 * Abstract so the concrete subclass can own the dirty-flag logic and the views that only it binds,
 * while callers program against these public fields.
 */
public abstract class AmapMockMapMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutMarker;

  @NonNull
  public final ConstraintLayout layoutMarkerInfo;

  @NonNull
  public final FrameLayout layoutRoute;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tabMarker;

  @NonNull
  public final LinearLayout tabMember;

  @NonNull
  public final LinearLayout tabRoute;

  /**
   * This is a nested binding for an included layout, not a plain view, so the subclass invalidates
   * it, gives it the lifecycle owner and runs its bindings together with its own.
   */
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView tvDel;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvMember;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvRoutePlan;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written only through the subclass's setViewModel and returned unchanged by getViewModel. It
   * stays null until set, and the subclass then treats loading as false and the selected index as
   * 0.
   */
  @Bindable
  public MockMapMainViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed sources; the concrete subclass
   * passes 3, one slot each for the loading LiveData, the included title binding and the
   * selected-index LiveData.
   */
  public AmapMockMapMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, LinearLayout layoutBottom, FrameLayout layoutMarker,
      ConstraintLayout layoutMarkerInfo, FrameLayout layoutRoute, MapView mapView,
      RecyclerView recyclerView, LinearLayout tabMarker, LinearLayout tabMember,
      LinearLayout tabRoute, TitleViewBinding titleView, AppCompatTextView tvDel,
      AppCompatTextView tvDescription, AppCompatTextView tvDistance, AppCompatTextView tvMember,
      AppCompatTextView tvNumber, AppCompatTextView tvRoutePlan, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.layoutBottom = layoutBottom;
    this.layoutMarker = layoutMarker;
    this.layoutMarkerInfo = layoutMarkerInfo;
    this.layoutRoute = layoutRoute;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.tabMarker = tabMarker;
    this.tabMember = tabMember;
    this.tabRoute = tabRoute;
    this.titleView = titleView;
    this.tvDel = tvDel;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvMember = tvMember;
    this.tvNumber = tvNumber;
    this.tvRoutePlan = tvRoutePlan;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind rather than
   * updating views immediately.
   */
  public abstract void setViewModel(@Nullable MockMapMainViewModel viewModel);

  @Nullable
  public MockMapMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AmapMockMapMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so most callers never supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AmapMockMapMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view tree is
    // left detached.
    return ViewDataBinding.<AmapMockMapMainActivityBinding>inflateInternal(inflater, R2.Layout2.amap_mock_map_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AmapMockMapMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AmapMockMapMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AmapMockMapMainActivityBinding>inflateInternal(inflater, R2.Layout2.amap_mock_map_main_activity, null, false, component);
  }

  public static AmapMockMapMainActivityBinding bind(@NonNull View view) {
    // For a view tree that was inflated earlier from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmapMockMapMainActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library checks the view against this layout id before the cast, so a view from another
    // layout does not yield this binding.
    return (AmapMockMapMainActivityBinding)bind(component, view, R2.Layout2.amap_mock_map_main_activity);
  }
}
