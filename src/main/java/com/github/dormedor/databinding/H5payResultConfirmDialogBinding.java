/*
 * Typed handle on the h5pay_result_confirm_dialog layout that exposes its three text views as
 * fields. Every static bind and inflate overload ends in the library's bind or inflateInternal
 * with this layout id and casts the result. The shorter overloads supply DataBindingUtil's default
 * component. A concrete subclass fills the fields from the views the library maps.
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

public abstract class H5payResultConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvNotPay;

  @NonNull
  public final AppCompatTextView tvPayCanceled;

  /**
   * The subclass calls this with views already located in the inflated layout and passes zero as
   * _localFieldCount, because this layout observes no fields.
   */
  public H5payResultConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvComplete, AppCompatTextView tvNotPay, AppCompatTextView tvPayCanceled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComplete = tvComplete;
    this.tvNotPay = tvNotPay;
    this.tvPayCanceled = tvPayCanceled;
  }

  /**
   * Expects a view that was inflated from this layout, since the library's result is cast to this
   * type.
   */
  public static H5payResultConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static H5payResultConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static H5payResultConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (H5payResultConfirmDialogBinding)bind(component, view, R.layout.h5pay_result_confirm_dialog);
  }

  @Deprecated
  @NonNull
  public static H5payResultConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (H5payResultConfirmDialogBinding)inflateInternal(inflater, R.layout.h5pay_result_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static H5payResultConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static H5payResultConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller must add the returned root view
    // to a hierarchy.
    return (H5payResultConfirmDialogBinding)inflateInternal(inflater, R.layout.h5pay_result_confirm_dialog, null, false, component);
  }
}
