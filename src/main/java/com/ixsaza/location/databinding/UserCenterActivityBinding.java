/*
 * Declares typed handles for the rows, buttons and included title bar of the user_center_activity
 * layout, plus a bindable UserCenterViewModel slot. It also provides static inflate and bind entry
 * points for that layout. All view fields are final and set once by the constructor. Storing the
 * model and triggering a rebind are left to the concrete setViewModel.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.account.UserCenterViewModel;

public abstract class UserCenterActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemCancelAccount;

  @NonNull
  public final ConstraintLayout itemId;

  @NonNull
  public final ConstraintLayout itemLoginType;

  @NonNull
  public final ConstraintLayout itemPwdLoginDevAuth;

  @NonNull
  public final ConstraintLayout itemResetPwd;

  @NonNull
  public final ConstraintLayout itemUsername;

  @NonNull
  public final ConstraintLayout itemVipExpire;

  @NonNull
  public final ConstraintLayout layoutRenew;

  /**
   * Binding of the included title layout, reached as titleView rather than as a plain view.
   */
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final RoundTextView tvLogout;

  @NonNull
  public final RoundTextView tvRenew;

  /**
   * Read back by getViewModel; it is null until a model is set.
   */
  @Bindable
  public UserCenterViewModel mViewModel;

  /**
   * Arguments are positional, so a subclass must pass the views in exactly this order;
   * _localFieldCount sizes the base class's observed-value slots.
   */
  public UserCenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemCancelAccount, ConstraintLayout itemId, ConstraintLayout itemLoginType,
      ConstraintLayout itemPwdLoginDevAuth, ConstraintLayout itemResetPwd,
      ConstraintLayout itemUsername, ConstraintLayout itemVipExpire, ConstraintLayout layoutRenew,
      TitleViewBinding titleView, RoundTextView tvLogout, RoundTextView tvRenew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCancelAccount = itemCancelAccount;
    this.itemId = itemId;
    this.itemLoginType = itemLoginType;
    this.itemPwdLoginDevAuth = itemPwdLoginDevAuth;
    this.itemResetPwd = itemResetPwd;
    this.itemUsername = itemUsername;
    this.itemVipExpire = itemVipExpire;
    this.layoutRenew = layoutRenew;
    this.titleView = titleView;
    this.tvLogout = tvLogout;
    this.tvRenew = tvRenew;
  }

  /**
   * Left abstract so the concrete binding can store the model and mark itself dirty.
   */
  public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);

  @Nullable
  public UserCenterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes to inflateInternal unchanged; the non-deprecated overloads supply
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserCenterActivityBinding>inflateInternal(inflater, R2.Layout2.user_center_activity, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attachment, with the default component.
   */
  @NonNull
  public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserCenterActivityBinding>inflateInternal(inflater, R2.Layout2.user_center_activity, null, false, component);
  }

  /**
   * The cast assumes the view came from user_center_activity.
   */
  public static UserCenterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCenterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserCenterActivityBinding)bind(component, view, R2.Layout2.user_center_activity);
  }
}
