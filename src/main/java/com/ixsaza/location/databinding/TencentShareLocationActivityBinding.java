/*
 * Declares typed view handles and a bindable ShareLocationViewModel slot for the
 * tencent_share_location_activity layout. It also offers static inflate and bind entry points that
 * create a binding for that layout. Every view reference is final and set once in the constructor,
 * so a subclass must supply all of them. How the model is stored and a rebind scheduled is left to
 * the subclass's setViewModel, as in TencentShareLocationActivityBindingImpl. The included title
 * bar is exposed as its own TitleViewBinding rather than as a plain view.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.ixsaza.location.ui.share.ShareLocationViewModel;

public abstract class TencentShareLocationActivityBinding extends ViewDataBinding {
  @NonNull
  public final View bTitleView;

  @NonNull
  public final AppCompatImageView ivFriendLocation;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  @NonNull
  public final AppCompatTextView ivRefresh;

  @NonNull
  public final AppCompatTextView labelDist;

  @NonNull
  public final AppCompatTextView labelFriendLocation;

  @NonNull
  public final AppCompatTextView labelMyLocation;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutLocation;

  @NonNull
  public final FrameLayout mapView;

  /**
   * Binding of the included title layout, so its back, title and end views are reached as
   * titleView.ivBack and so on instead of through separate id lookups.
   */
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView tvMyAddress;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final RoundTextView tvRoutePlan;

  @NonNull
  public final AppCompatTextView tvUnbind;

  /**
   * Last model handed to setViewModel; it stays null until one is set, which is why getViewModel
   * is nullable.
   */
  @Bindable
  public ShareLocationViewModel mViewModel;

  /**
   * Takes the already resolved views in a fixed positional order; _localFieldCount sizes the slots
   * the base class keeps for observed values.
   */
  public TencentShareLocationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bTitleView, AppCompatImageView ivFriendLocation,
      AppCompatImageView ivMyLocation, AppCompatTextView ivRefresh, AppCompatTextView labelDist,
      AppCompatTextView labelFriendLocation, AppCompatTextView labelMyLocation,
      ConstraintLayout layoutBottom, ConstraintLayout layoutLocation, FrameLayout mapView,
      TitleViewBinding titleView, AppCompatTextView tvMyAddress, AppCompatTextView tvNumber,
      RoundTextView tvRoutePlan, AppCompatTextView tvUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bTitleView = bTitleView;
    this.ivFriendLocation = ivFriendLocation;
    this.ivMyLocation = ivMyLocation;
    this.ivRefresh = ivRefresh;
    this.labelDist = labelDist;
    this.labelFriendLocation = labelFriendLocation;
    this.labelMyLocation = labelMyLocation;
    this.layoutBottom = layoutBottom;
    this.layoutLocation = layoutLocation;
    this.mapView = mapView;
    this.titleView = titleView;
    this.tvMyAddress = tvMyAddress;
    this.tvNumber = tvNumber;
    this.tvRoutePlan = tvRoutePlan;
    this.tvUnbind = tvUnbind;
  }

  /**
   * Abstract so the concrete binding can both store the model and mark its text bindings dirty.
   */
  public abstract void setViewModel(@Nullable ShareLocationViewModel viewModel);

  @Nullable
  public ShareLocationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false the root only supplies layout parameters,
   * and the caller must add the returned root view itself.
   */
  @NonNull
  public static TencentShareLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TencentShareLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TencentShareLocationActivityBinding>inflateInternal(inflater, R2.Layout2.tencent_share_location_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view has no parent layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static TencentShareLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TencentShareLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TencentShareLocationActivityBinding>inflateInternal(inflater, R2.Layout2.tencent_share_location_activity, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the cast assumes that view really came from
   * tencent_share_location_activity.
   */
  public static TencentShareLocationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TencentShareLocationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TencentShareLocationActivityBinding)bind(component, view, R2.Layout2.tencent_share_location_activity);
  }
}
