/*
 * Holds typed references to the views of the app update dialog layout and offers static factories
 * that either inflate that layout or attach to a view tree already inflated from it. Every factory
 * ends in the ViewDataBinding helpers inflateInternal or bind with the layout id from
 * AppResources. The concrete subclass for that layout then finds the views and fills these fields
 * through the constructor. The fields are final and set once, so callers can read them as soon as
 * a factory returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.NumberProgressBar;

import galbedex.lib.AppResources;

public abstract class BasemoduleAppUpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final View closeLine;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatTextView labelUpdateDesc;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvNewFeature;

  @NonNull
  public final AppCompatTextView tvPublishTime;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvUpdate;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final WebView webView;

  /**
   * Stores each view the subclass passes in the field of the same name. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the binding watches, and the subclass shown
   * passes zero.
   */
  public BasemoduleAppUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeLine, AppCompatImageView ivClose, AppCompatImageView ivTop,
      AppCompatTextView labelUpdateDesc, ConstraintLayout layoutContent,
      NumberProgressBar progressBar, AppCompatTextView tvNewFeature,
      AppCompatTextView tvPublishTime, AppCompatTextView tvSize, AppCompatTextView tvUpdate,
      AppCompatTextView tvVersion, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLine = closeLine;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.labelUpdateDesc = labelUpdateDesc;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
    this.tvNewFeature = tvNewFeature;
    this.tvPublishTime = tvPublishTime;
    this.tvSize = tvSize;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.webView = webView;
  }

  public static BasemoduleAppUpdateDialogBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's process-wide default component, which stays null unless the app sets
    // one, and forwards to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasemoduleAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the same default-component path as bind. With attachToRoot false, the root only
    // supplies layout params and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleAppUpdateDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view tree inflated from this layout. The cast assumes
    // that the layout id maps to this binding type.
    return (BasemoduleAppUpdateDialogBinding)bind(component, view, AppResources.LayoutResources.basemodule_app_update_dialog);
  }

  @Deprecated
  @NonNull
  public static BasemoduleAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BasemoduleAppUpdateDialogBinding)inflateInternal(inflater,AppResources.LayoutResources.basemodule_app_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BasemoduleAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent container supplies layout params
    // for the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasemoduleAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BasemoduleAppUpdateDialogBinding)inflateInternal(inflater, AppResources.LayoutResources.basemodule_app_update_dialog, null, false, component);
  }
}
