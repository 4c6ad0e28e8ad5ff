/*
 * Abstract data binding for the Tencent map pickup-point layout. It holds the layout's views and
 * the included title binding as final fields, plus the bound view model. Static inflate and bind
 * methods create or attach the binding for R2.Layout2.tencent_map_pickup_point_activity. The
 * concrete subclass receives the located views through this constructor and implements
 * setViewModel, which refreshes the views from the model.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.pickup.TencentMapPickupPointViewModel;

public abstract class TencentMapPickupPointActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView inputBg;

  @NonNull
  public final AppCompatTextView ivSearch;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ListView lvTips;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Binding of the included title layout rather than a plain view; the subclass marks itself as
   * its container and runs the title's bindings after its own.
   */
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView tvChangeCity;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final RoundTextView tvPickup;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Written only through setViewModel; getViewModel returns the last model set, or null before any
   * is set.
   */
  @Bindable
  public TencentMapPickupPointViewModel mViewModel;

  /**
   * _localFieldCount sizes the slots the base class keeps for observed sources; the subclass
   * passes 6, one per id handled in its onFieldChange.
   */
  public TencentMapPickupPointActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView inputBg, AppCompatTextView ivSearch,
      ConstraintLayout layoutBottom, ConstraintLayout layoutSearch, ListView lvTips,
      FrameLayout mapContainer, TitleViewBinding titleView, AppCompatTextView tvChangeCity,
      AppCompatTextView tvCity, AppCompatTextView tvNumber, RoundTextView tvPickup,
      AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBg = inputBg;
    this.ivSearch = ivSearch;
    this.layoutBottom = layoutBottom;
    this.layoutSearch = layoutSearch;
    this.lvTips = lvTips;
    this.mapContainer = mapContainer;
    this.titleView = titleView;
    this.tvChangeCity = tvChangeCity;
    this.tvCity = tvCity;
    this.tvNumber = tvNumber;
    this.tvPickup = tvPickup;
    this.tvTip = tvTip;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so views update on
   * the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable TencentMapPickupPointViewModel viewModel);

  @Nullable
  public TencentMapPickupPointViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TencentMapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TencentMapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TencentMapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a detached root view, as the non-deprecated
    // single-argument overload expects.
    return ViewDataBinding.<TencentMapPickupPointActivityBinding>inflateInternal(inflater, R2.Layout2.tencent_map_pickup_point_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TencentMapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TencentMapPickupPointActivityBinding>inflateInternal(inflater, R2.Layout2.tencent_map_pickup_point_activity, parent, attachToParent, component);
  }

  /**
   * The view should be the root inflated from this layout, since the lookup is made against that
   * layout id.
   */
  public static TencentMapPickupPointActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TencentMapPickupPointActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TencentMapPickupPointActivityBinding)bind(component, view, R2.Layout2.tencent_map_pickup_point_activity);
  }
}
