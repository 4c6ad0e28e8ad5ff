/*
 * Wraps the three views of the basemodule_manual_down_pgyer_app_dialog layout: a close image, a
 * title text view and a WebView. It also offers static bind and inflate factories for the layout.
 * Each factory resolves through ViewDataBinding's bind or inflateInternal using the AppResources
 * layout id, and the concrete subclass for the layout passes the found views to the constructor.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.AppResources;

public abstract class BasemoduleManualDownPgyerAppDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * The order ivClose, tvTitle, webView must match what the subclass passes. The fields are final
   * and are never reassigned.
   */
  public BasemoduleManualDownPgyerAppDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose, AppCompatTextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  public static BasemoduleManualDownPgyerAppDialogBinding bind(@NonNull View view) {
    // Entry point for a view already inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasemoduleManualDownPgyerAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleManualDownPgyerAppDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BasemoduleManualDownPgyerAppDialogBinding)bind(component, view, AppResources.LayoutResources.basemodule_manual_down_pgyer_app_dialog);
  }

  @Deprecated
  @NonNull
  public static BasemoduleManualDownPgyerAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type depends on the binding registered for the layout id, hence the cast.
    return (BasemoduleManualDownPgyerAppDialogBinding)inflateInternal(inflater,AppResources.LayoutResources.basemodule_manual_down_pgyer_app_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BasemoduleManualDownPgyerAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasemoduleManualDownPgyerAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument inflate with root null and attachToRoot false, so the view comes
    // back unattached.
    return (BasemoduleManualDownPgyerAppDialogBinding)inflateInternal(inflater, AppResources.LayoutResources.basemodule_manual_down_pgyer_app_dialog, null, false, component);
  }
}
