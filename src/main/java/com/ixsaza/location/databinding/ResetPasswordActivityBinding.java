/*
 * Declares the typed binding for reset_password_activity. It exposes final references to the
 * password field, the included title binding and the action button, along with a bindable
 * mViewModel that ResetPasswordActivityBindingImpl fills through setViewModel. Every inflate and
 * bind overload ends in inflateInternal or bind with this layout id. Overloads called without a
 * component use DataBindingUtil's default component.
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

import com.ixsaza.location.R;
import com.ixsaza.location.ui.account.ResetPasswordViewModel;

public abstract class ResetPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final RoundTextView tvAction;

  /**
   * Read through getViewModel; it stays null until setViewModel is called.
   */
  @Bindable
  public ResetPasswordViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks (3 in
   * ResetPasswordActivityBindingImpl).
   */
  public ResetPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etPassword, TitleViewBinding titleView, RoundTextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.titleView = titleView;
    this.tvAction = tvAction;
  }

  /**
   * In ResetPasswordActivityBindingImpl this stores the model, sets dirty bit 0x8, notifies id 16
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the new view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the root element's layout parameters.
    return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.reset_password_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as part of inflation.
    return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.reset_password_activity, root, attachToRoot, component);
  }

  public static ResetPasswordActivityBinding bind(@NonNull View view) {
    // For a view already inflated from reset_password_activity, using the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResetPasswordActivityBinding)bind(component, view, R.layout.reset_password_activity);
  }
}
