/*
 * Holds typed references to the views of the market app update dialog layout and offers static
 * ways to get them, either by inflating that layout or by wrapping a view tree that already
 * exists. Every inflate and bind variant ends in a ViewDataBinding call keyed by the same layout
 * id from AppResources.LayoutResources, and the library picks the concrete subclass for that
 * layout. The eight final fields are set once in the constructor and never change afterwards.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.AppResources;

public abstract class BasemoduleMarketAppUpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final View closeLine;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatTextView labelNewFeature;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatTextView tvNewFeature;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvUpdate;

  /**
   * Views arrive in field order, which is alphabetical by name, not layout order. A subclass must
   * pass each one cast to the matching type, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public BasemoduleMarketAppUpdateDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View closeLine, AppCompatImageView ivClose, AppCompatImageView ivTop,
      AppCompatTextView labelNewFeature, ConstraintLayout layoutContent,
      AppCompatTextView tvNewFeature, AppCompatTextView tvTip, AppCompatTextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLine = closeLine;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.labelNewFeature = labelNewFeature;
    this.layoutContent = layoutContent;
    this.tvNewFeature = tvNewFeature;
    this.tvTip = tvTip;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Supplies the library's default component to the four-argument overload. When attachToRoot is
   * false, root, if given, only provides layout parameters for the inflated top view.
   */
  @NonNull
  public static BasemoduleMarketAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasemoduleMarketAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleMarketAppUpdateDialogBinding>inflateInternal(inflater, AppResources.LayoutResources.basemodule_market_app_update_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static BasemoduleMarketAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasemoduleMarketAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasemoduleMarketAppUpdateDialogBinding>inflateInternal(inflater, AppResources.LayoutResources.basemodule_market_app_update_dialog, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static BasemoduleMarketAppUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleMarketAppUpdateDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BasemoduleMarketAppUpdateDialogBinding)bind(component, view, AppResources.LayoutResources.basemodule_market_app_update_dialog);
  }
}
