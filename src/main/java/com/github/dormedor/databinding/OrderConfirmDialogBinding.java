/*
 * Typed handle on the order_confirm_dialog layout that exposes five text views as fields. The
 * constructor takes them in alphabetical field order, and a concrete subclass supplies them from
 * its mapped slots. Each bind and inflate overload ends in the library's bind or inflateInternal
 * with this layout id and casts the result. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.github.dormedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R;

public abstract class OrderConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Parameters follow alphabetical field order, not layout order. For example, tvUsername comes
   * from slot 1 but arrives last, so any new view must be inserted at its alphabetical position
   * here and in the subclass.
   */
  public OrderConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvAmount, AppCompatTextView tvCancel, AppCompatTextView tvGoodsName,
      AppCompatTextView tvPay, AppCompatTextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvGoodsName = tvGoodsName;
    this.tvPay = tvPay;
    this.tvUsername = tvUsername;
  }

  /**
   * Expects a view inflated from this layout, since the result is cast to this type.
   */
  public static OrderConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the returned view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit component replaces the default one.
    return (OrderConfirmDialogBinding)bind(component, view, R.layout.order_confirm_dialog);
  }

  @Deprecated
  @NonNull
  public static OrderConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderConfirmDialogBinding)inflateInternal(inflater, R.layout.order_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OrderConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the returned root view is detached and the
    // caller must add it.
    return (OrderConfirmDialogBinding)inflateInternal(inflater, R.layout.order_confirm_dialog, null, false, component);
  }
}
