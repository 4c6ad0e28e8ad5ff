/*
 * Declares the data-binding base for the login screen. It holds final references to the
 * WeChat-login row, the agreement checkbox and text, the logo, the app name and the
 * other-login-type text. The inflate and bind overloads fill in the default binding component and
 * go through ViewDataBinding's internal factories. Those factories create the concrete subclass
 * for the login layout id.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.RoundImageView;

import com.ixsaza.location.R2;

/**
* Binding class for the <code>login_activity.xml</code> layout file.
*/
public abstract class LoginActivityBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout btnWXLogin;

  @NonNull
  public final AppCompatCheckBox chkAgree;

  @NonNull
  public final RoundImageView ivLogo;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final AppCompatTextView tvAgreeText;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvSelectOtherType;

  /**
   * Subclasses pass the views in this parameter order, together with their count of observed local
   * fields, which goes to the superclass.
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnWXLogin, AppCompatCheckBox chkAgree, RoundImageView ivLogo,
      LinearLayout layoutAgree, AppCompatTextView tvAgreeText, AppCompatTextView tvAppName,
      AppCompatTextView tvSelectOtherType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWXLogin = btnWXLogin;
    this.chkAgree = chkAgree;
    this.ivLogo = ivLogo;
    this.layoutAgree = layoutAgree;
    this.tvAgreeText = tvAgreeText;
    this.tvAppName = tvAppName;
    this.tvSelectOtherType = tvSelectOtherType;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set globally for data binding, if any.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and without attaching, so the layout root becomes the binding's root.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R2.Layout2.login_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the concrete binding registered for the login
    // layout id.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R2.Layout2.login_activity, root, attachToRoot, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by layout id. The cast requires the view
    // to come from the login layout.
    return (LoginActivityBinding)bind(component, view, R2.Layout2.login_activity);
  }
}
