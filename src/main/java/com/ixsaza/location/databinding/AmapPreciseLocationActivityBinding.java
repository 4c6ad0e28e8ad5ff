/*
 * Declares typed handles for the views of the amap_precise_location_activity layout, plus the
 * bindable view model. Static factories inflate that layout, or bind an existing view, and return
 * an instance of this type. A concrete subclass supplies setViewModel and the binding logic. This
 * class only keeps the views its constructor receives and the current viewModel.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.amap.api.maps.MapView;
import com.ixsaza.location.R;
import com.ixsaza.location.ui.pickup.PreciseLocationViewModel;

/**
 * Field names differ from the constructor parameters they come from: latBackground is latBg,
 * bottomLayout is layoutBottom, locateButton is tvLocate, numberText is tvNumber and okButton is
 * tvOk.
 */
public abstract class AmapPreciseLocationActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView latBackground;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final RoundTextView lngBackground;

  @NonNull
  public final MapView mapView;

  /**
   * Binding of the included title_view layout rather than a plain view.
   */
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final RoundTextView locateButton;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final RoundTextView okButton;

  /**
   * Current model, returned by getViewModel. The subclass assigns it in setViewModel, and its
   * two-way listeners read it on each text change.
   */
  @Bindable
  public PreciseLocationViewModel viewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass uses. Each view argument is
   * stored unchanged in its matching final field.
   */
  public AmapPreciseLocationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView latBg, ConstraintLayout layoutBottom,
      ConstraintLayout layoutLocation, RoundTextView lngBg, MapView mapView,
      TitleViewBinding titleView, RoundTextView tvLocate, AppCompatTextView tvNumber,
      RoundTextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.latBackground = latBg;
    this.bottomLayout = layoutBottom;
    this.locationLayout = layoutLocation;
    this.lngBackground = lngBg;
    this.mapView = mapView;
    this.titleView = titleView;
    this.locateButton = tvLocate;
    this.numberText = tvNumber;
    this.okButton = tvOk;
  }

  public abstract void setViewModel(@Nullable PreciseLocationViewModel viewModel);

  @Nullable
  public PreciseLocationViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot follow the usual LayoutInflater
   * rules.
   */
  @NonNull
  public static AmapPreciseLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AmapPreciseLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this type relies on the resource passed being amap_precise_location_activity.
    return ViewDataBinding.<AmapPreciseLocationActivityBinding>inflateInternal(inflater, R.layout.amap_precise_location_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static AmapPreciseLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AmapPreciseLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AmapPreciseLocationActivityBinding>inflateInternal(inflater, R.layout.amap_precise_location_activity, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static AmapPreciseLocationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmapPreciseLocationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from amap_precise_location_activity.
    return (AmapPreciseLocationActivityBinding)bind(component, view, R.layout.amap_precise_location_activity);
  }
}
