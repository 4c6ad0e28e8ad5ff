/*
 * Gives typed access to the views of the refund reason input dialog layout: two edit texts, an
 * image view and a text view. It also provides factories that inflate or bind that layout. The
 * factories funnel into ViewDataBinding's bind and inflateInternal with the layout id from
 * AppResources, and the subclass for that layout supplies the views to the constructor.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.AppResources;

public abstract class BasemoduleInputRefundReasonDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * The parameter names differ from the fields: et fills editText and etPhone fills editPhone, so
   * the subclass must pass them in that order.
   */
  public BasemoduleInputRefundReasonDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText et, AppCompatEditText etPhone,
      AppCompatImageView ivClose, AppCompatTextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = et;
    this.editPhone = etPhone;
    this.ivClose = ivClose;
    this.tvOk = tvOk;
  }

  public static BasemoduleInputRefundReasonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasemoduleInputRefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleInputRefundReasonDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component may be null; it is handed on with the view and the layout id.
    return (BasemoduleInputRefundReasonDialogBinding)bind(component, view, AppResources.LayoutResources.basemodule_input_refund_reason_dialog);
  }

  @Deprecated
  @NonNull
  public static BasemoduleInputRefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is needed because inflateInternal returns the general binding type.
    return (BasemoduleInputRefundReasonDialogBinding)inflateInternal(inflater,AppResources.LayoutResources.basemodule_input_refund_reason_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BasemoduleInputRefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortest path: it fetches the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasemoduleInputRefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BasemoduleInputRefundReasonDialogBinding)inflateInternal(inflater, AppResources.LayoutResources.basemodule_input_refund_reason_dialog, null, false, component);
  }
}
