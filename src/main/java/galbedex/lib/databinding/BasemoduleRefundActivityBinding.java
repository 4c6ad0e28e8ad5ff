/*
 * Holds typed references to the views of the refund screen layout: a title bar with a back button
 * and title text, and a FragmentContainerView for hosted fragments. Static inflate methods create
 * the view tree from the layout id in AppResources.LayoutResources, and bind attaches to a tree
 * that already exists. All of them reach ViewDataBinding with that id.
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
import androidx.fragment.app.FragmentContainerView;

import galbedex.lib.AppResources;

public abstract class BasemoduleRefundActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow field order (fcv, ivBack, titleBar, tvTitle), not the order of the views in
   * the layout. Each is stored once as a final field.
   */
  public BasemoduleRefundActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fcv, AppCompatImageView ivBack,
      ConstraintLayout titleBar, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcv = fcv;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload reaches this with the default component. A caller may pass its own
   * component or null.
   */
  @Deprecated
  @NonNull
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleRefundActivityBinding>inflateInternal(inflater, AppResources.LayoutResources.basemodule_refund_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasemoduleRefundActivityBinding>inflateInternal(inflater, AppResources.LayoutResources.basemodule_refund_activity, null, false, component);
  }

  /**
   * Expects a view inflated from the refund layout and returns the binding for it, using the
   * default component.
   */
  public static BasemoduleRefundActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleRefundActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BasemoduleRefundActivityBinding)bind(component, view, AppResources.LayoutResources.basemodule_refund_activity);
  }
}
