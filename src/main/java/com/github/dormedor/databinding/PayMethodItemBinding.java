/*
 * Typed handle on the pay_method_item row layout, holding its icon and name views plus three
 * bindable variables. The getters read the m-prefixed fields directly. The setters are abstract,
 * so a subclass decides how a new value reaches the views. Each bind and inflate overload ends in
 * the library's bind or inflateInternal with this layout id and casts the result, and the short
 * forms use DataBindingUtil's default component.
 */
package com.github.dormedor.databinding;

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

import com.ixsaza.location.R;

public abstract class PayMethodItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView payMethodIcon;

  @NonNull
  public final AppCompatTextView payMethodName;

  /**
   * Holds null until setPayMethod runs. The implementing subclass unboxes null to 0, which takes
   * the same branch as 0.
   */
  @Bindable
  public Integer mPayMethod;

  /**
   * Null unboxes to false in the subclass, which hides the recommend marker.
   */
  @Bindable
  public Boolean mRecommend;

  /**
   * Null unboxes to false in the subclass, which shows the unchecked indicator.
   */
  @Bindable
  public Boolean mSelected;

  /**
   * The subclass passes zero observed fields and supplies the icon and name from mapped slots 1
   * and 2.
   */
  public PayMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView payMethodIcon, AppCompatTextView payMethodName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payMethodIcon = payMethodIcon;
    this.payMethodName = payMethodName;
  }

  @Nullable
  public Integer getPayMethod() {
    return mPayMethod;
  }

  /**
   * In the subclass, this stores the value, marks its dirty bit and requests a rebind. The views
   * change on the next executeBindings, not during this call.
   */
  public abstract void setPayMethod(@Nullable Integer payMethod);

  @Nullable
  public Boolean getRecommend() {
    return mRecommend;
  }

  public abstract void setRecommend(@Nullable Boolean recommend);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  /**
   * Expects a view inflated from this layout, since the result is cast to this type.
   */
  public static PayMethodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayMethodItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PayMethodItemBinding)bind(component, view, R.layout.pay_method_item);
  }

  @Deprecated
  @NonNull
  public static PayMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PayMethodItemBinding)inflateInternal(inflater, R.layout.pay_method_item, root, attachToRoot, component);
  }

  @NonNull
  public static PayMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row's root is detached and is typically added by the
    // caller.
    return (PayMethodItemBinding)inflateInternal(inflater, R.layout.pay_method_item, null, false, component);
  }
}
