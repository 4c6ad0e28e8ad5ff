/*
 * Holds typed references to the three views of the permission usage explanation dialog layout: a
 * ConstraintLayout container and two text views. Static inflate methods build the view tree from
 * the layout id in AppResources.LayoutResources, while bind wraps a tree that already exists. Each
 * path ends in ViewDataBinding with that id.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.AppResources;

public abstract class BasemodulePermUsageExplanDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView tvExplanation;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * content, tvExplanation and tvTitle are assigned once here and are final, so they point to the
   * same views for the life of the binding.
   */
  public BasemodulePermUsageExplanDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, AppCompatTextView tvExplanation,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.tvExplanation = tvExplanation;
    this.tvTitle = tvTitle;
  }

  /**
   * Fills in the library's default component and forwards to the four-argument overload.
   */
  @NonNull
  public static BasemodulePermUsageExplanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasemodulePermUsageExplanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemodulePermUsageExplanDialogBinding>inflateInternal(inflater, AppResources.LayoutResources.basemodule_perm_usage_explan_dialog, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToRoot false, so the caller
   * must attach the returned root.
   */
  @NonNull
  public static BasemodulePermUsageExplanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasemodulePermUsageExplanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasemodulePermUsageExplanDialogBinding>inflateInternal(inflater, AppResources.LayoutResources.basemodule_perm_usage_explan_dialog, null, false, component);
  }

  public static BasemodulePermUsageExplanDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id to this type.
   */
  @Deprecated
  public static BasemodulePermUsageExplanDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BasemodulePermUsageExplanDialogBinding)bind(component, view, AppResources.LayoutResources.basemodule_perm_usage_explan_dialog);
  }
}
