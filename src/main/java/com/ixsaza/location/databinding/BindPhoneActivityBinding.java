/*
 * Declares the binding type for the phone-binding layout. It holds the three edit fields, the bind
 * button and the included title binding as final references, keeps the current view model in
 * mViewModel, and offers static entry points to inflate or bind. The overloads that take no
 * component pass DataBindingUtil's default component, and all inflate paths end in inflateInternal
 * with R2.Layout2.bind_phone_activity. bind does the same lookup for a view that already exists.
 * setViewModel is left to the subclass, which decides how a new model reaches the views.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.login.BindPhoneViewModel;

public abstract class BindPhoneActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final RoundTextView tvBind;

  /**
   * getViewModel reads this field; the subclass's setViewModel writes it and marks the bindings
   * dirty.
   */
  @Bindable
  public BindPhoneViewModel mViewModel;

  public BindPhoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etCode, AppCompatEditText etPassword, AppCompatEditText etPhone,
      TitleViewBinding titleView, RoundTextView tvBind) {
    // _localFieldCount sets how many observed slots the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.titleView = titleView;
    this.tvBind = tvBind;
  }

  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated view is added to no parent.
    return ViewDataBinding.<BindPhoneActivityBinding>inflateInternal(inflater, R2.Layout2.bind_phone_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindPhoneActivityBinding>inflateInternal(inflater, R2.Layout2.bind_phone_activity, root, attachToRoot, component);
  }

  public static BindPhoneActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindPhoneActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from bind_phone_activity, whose id is
    // passed for the base lookup.
    return (BindPhoneActivityBinding)bind(component, view, R2.Layout2.bind_phone_activity);
  }
}
