/*
 * Typed handle on the select_pay_method_dialog layout. It exposes a confirm button, a close icon,
 * two option rows, an agreement row, a loading container and four text views, plus two bindable
 * booleans, agree and showAgree. Their getters read the fields directly, and the setters are
 * abstract, so a subclass decides how the values reach the views. Every bind and inflate overload
 * ends in the library's bind or inflateInternal with this layout id and casts the result. The
 * forms without a component argument use DataBindingUtil's default component.
 */
package com.github.dormedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R;

public abstract class SelectPayMethodDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * A LinearLayout row rather than a single view, so the label and any other children inside it
   * come as one unit.
   */
  @NonNull
  public final LinearLayout alipayOption;

  @NonNull
  public final LinearLayout wechatOption;

  @NonNull
  public final LinearLayout agreementLayout;

  /**
   * A FrameLayout, so children added to it stack on top of each other.
   */
  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView agreeText;

  @NonNull
  public final AppCompatTextView alipayLabel;

  @NonNull
  public final AppCompatTextView wechatLabel;

  /**
   * Null until setAgree is called. The getter returns it as is, so callers must handle null.
   */
  @Bindable
  public Boolean mAgree;

  /**
   * Null until setShowAgree is called, and is returned unchanged by getShowAgree.
   */
  @Bindable
  public Boolean mShowAgree;

  /**
   * All ten views must arrive in exactly this parameter order, because each argument is assigned
   * to the field in the same position and a swapped pair of the same type would compile silently.
   */
  public SelectPayMethodDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, AppCompatImageView closeIcon, LinearLayout alipayOption,
      LinearLayout wechatOption, LinearLayout agreementLayout, FrameLayout loadingContainer,
      AppCompatTextView titleText, AppCompatTextView agreeText, AppCompatTextView alipayLabel,
      AppCompatTextView wechatLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.alipayOption = alipayOption;
    this.wechatOption = wechatOption;
    this.agreementLayout = agreementLayout;
    this.loadingContainer = loadingContainer;
    this.titleText = titleText;
    this.agreeText = agreeText;
    this.alipayLabel = alipayLabel;
    this.wechatLabel = wechatLabel;
  }

  @Nullable
  public Boolean getAgree() {
    return mAgree;
  }

  /**
   * Abstract, so the effect on the layout depends on the implementing subclass.
   */
  public abstract void setAgree(@Nullable Boolean agree);

  @Nullable
  public Boolean getShowAgree() {
    return mShowAgree;
  }

  public abstract void setShowAgree(@Nullable Boolean showAgree);

  /**
   * Expects a view inflated from this layout, since the result is cast to this type.
   */
  public static SelectPayMethodDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectPayMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectPayMethodDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit component replaces DataBindingUtil's default one.
    return (SelectPayMethodDialogBinding)bind(component, view, R.layout.select_pay_method_dialog);
  }

  @Deprecated
  @NonNull
  public static SelectPayMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SelectPayMethodDialogBinding)inflateInternal(inflater, R.layout.select_pay_method_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SelectPayMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectPayMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller must place the returned root
    // view, for example as a dialog's content.
    return (SelectPayMethodDialogBinding)inflateInternal(inflater, R.layout.select_pay_method_dialog, null, false, component);
  }
}
