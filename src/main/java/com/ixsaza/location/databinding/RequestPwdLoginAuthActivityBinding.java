/*
 * Declares the typed views for the password-login authorization screen: a QR code image, refresh
 * and tips text views, and the included title binding, together with a bindable viewModel. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with the
 * request_pwd_login_auth_activity layout, and the bind overloads go through ViewDataBinding.bind.
 * Overloads that take no component use DataBindingUtil's default component.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.login.RequestPwdLoginAuthViewModel;

public abstract class RequestPwdLoginAuthActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView qrCode;

  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView refreshView;

  @NonNull
  public final AppCompatTextView tipsView;

  /**
   * Returned by getViewModel. Writing the public field directly does not call setViewModel, so no
   * rebind is requested.
   */
  @Bindable
  public RequestPwdLoginAuthViewModel mViewModel;

  public RequestPwdLoginAuthActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView qrCode, TitleViewBinding titleView,
      AppCompatTextView refreshView, AppCompatTextView tipsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCode = qrCode;
    this.titleView = titleView;
    this.refreshView = refreshView;
    this.tipsView = tipsView;
  }

  /**
   * Left to the concrete subclass, which stores the model and schedules a rebind so bound views
   * refresh.
   */
  public abstract void setViewModel(@Nullable RequestPwdLoginAuthViewModel viewModel);

  @Nullable
  public RequestPwdLoginAuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RequestPwdLoginAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestPwdLoginAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component fills in the missing argument, and all other parameters pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestPwdLoginAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the login authorization layout and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<RequestPwdLoginAuthActivityBinding>inflateInternal(inflater, R2.Layout2.request_pwd_login_auth_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RequestPwdLoginAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RequestPwdLoginAuthActivityBinding>inflateInternal(inflater, R2.Layout2.request_pwd_login_auth_activity, null, false, component);
  }

  public static RequestPwdLoginAuthActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestPwdLoginAuthActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind, which assumes the view was inflated from this same
    // layout.
    return (RequestPwdLoginAuthActivityBinding)bind(component, view, R2.Layout2.request_pwd_login_auth_activity);
  }
}
