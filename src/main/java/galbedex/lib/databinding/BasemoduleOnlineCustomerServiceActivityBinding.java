/*
 * Holds typed references to the views of the online customer service screen layout, including a
 * WebView, a ProgressBar and an error text view, and offers static ways to get them. The inflate
 * variants build a fresh view tree from the layout id in AppResources.LayoutResources, and the
 * bind variants wrap a tree that is already inflated. All variants route into ViewDataBinding with
 * that same id, and the five view fields are fixed once the constructor returns.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.AppResources;

public abstract class BasemoduleOnlineCustomerServiceActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView tvErrMsg;

  @NonNull
  public final WebView webView;

  /**
   * Views must be passed in this parameter order. It is alphabetical by field name, not the order
   * in which the subclass maps them into slots.
   */
  public BasemoduleOnlineCustomerServiceActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose, ProgressBar progressBar, View statusBar,
      AppCompatTextView tvErrMsg, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.statusBar = statusBar;
    this.tvErrMsg = tvErrMsg;
    this.webView = webView;
  }

  /**
   * Delegates to the component overload with the library's default component. When attachToRoot is
   * false, root, if given, only provides layout parameters.
   */
  @NonNull
  public static BasemoduleOnlineCustomerServiceActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasemoduleOnlineCustomerServiceActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BasemoduleOnlineCustomerServiceActivityBinding>inflateInternal(inflater, AppResources.LayoutResources.basemodule_online_customer_service_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BasemoduleOnlineCustomerServiceActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the returned root view has no parent until the caller adds it.
   */
  @Deprecated
  @NonNull
  public static BasemoduleOnlineCustomerServiceActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleOnlineCustomerServiceActivityBinding>inflateInternal(inflater, AppResources.LayoutResources.basemodule_online_customer_service_activity, null, false, component);
  }

  public static BasemoduleOnlineCustomerServiceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleOnlineCustomerServiceActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BasemoduleOnlineCustomerServiceActivityBinding)bind(component, view, AppResources.LayoutResources.basemodule_online_customer_service_activity);
  }
}
