/*
 * Declares the typed view fields and the viewModel property for the privacy settings screen, while
 * the concrete subclass handles change tracking and rebinding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and the bind overloads go through
 * ViewDataBinding.bind. Overloads that take no component pass DataBindingUtil's default component.
 * The included title layout is exposed as its own TitleViewBinding, so its views are reached
 * through that object.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.settings.PrivacySettingsViewModel;

public abstract class PrivacySettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView personalAdsIcon;

  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView adTip;

  @NonNull
  public final AppCompatTextView perMgrTip;

  @NonNull
  public final AppCompatTextView personalAds;

  /**
   * Holds the model last passed to setViewModel and is read by getViewModel. The field is public,
   * but assigning it directly does not mark the binding dirty or schedule a rebind.
   */
  @Bindable
  public PrivacySettingsViewModel mViewModel;

  public PrivacySettingsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, AppCompatImageView personalAdsIcon,
      TitleViewBinding titleView, AppCompatTextView adTip, AppCompatTextView perMgrTip,
      AppCompatTextView personalAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.personalAdsIcon = personalAdsIcon;
    this.titleView = titleView;
    this.adTip = adTip;
    this.perMgrTip = perMgrTip;
    this.personalAds = personalAds;
  }

  /**
   * Implemented by the concrete subclass, which stores the model and also requests a rebind so the
   * views pick it up.
   */
  public abstract void setViewModel(@Nullable PrivacySettingsViewModel viewModel);

  @Nullable
  public PrivacySettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes only the inflater and the default component, so the layout is created with no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the privacy settings layout and returns the binding built for it, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<PrivacySettingsActivityBinding>inflateInternal(inflater, R2.Layout2.privacy_settings_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacySettingsActivityBinding>inflateInternal(inflater, R2.Layout2.privacy_settings_activity, null, false, component);
  }

  public static PrivacySettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacySettingsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists and casts the result to this type, so it assumes the view
    // came from this same layout.
    return (PrivacySettingsActivityBinding)bind(component, view, R2.Layout2.privacy_settings_activity);
  }
}
