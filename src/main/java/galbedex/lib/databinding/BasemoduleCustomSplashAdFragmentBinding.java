/*
 * Exposes typed views of the custom splash ad fragment layout, plus static factories that produce
 * the binding. Every factory resolves to the ViewDataBinding helpers bind or inflateInternal with
 * this layout's id from AppResources. The overloads without a component first fetch
 * DataBindingUtil's default component, and the overloads that take one are deprecated. The
 * subclass for the layout locates the views and passes them to the constructor, which fixes them
 * in final fields.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.AppResources;

public abstract class BasemoduleCustomSplashAdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout countdownView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivAdLogo;

  @NonNull
  public final ConstraintLayout layoutAdLogo;

  @NonNull
  public final AppCompatTextView tvClick;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * Parameter order is the contract with the subclass, which passes each view by position.
   * Swapping two arguments of the same type, such as tvClick and tvNum, would still compile but
   * point the fields at the wrong views.
   */
  public BasemoduleCustomSplashAdFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout countdownView, AppCompatImageView iv,
      AppCompatImageView ivAdLogo, ConstraintLayout layoutAdLogo, AppCompatTextView tvClick,
      AppCompatTextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.iv = iv;
    this.ivAdLogo = ivAdLogo;
    this.layoutAdLogo = layoutAdLogo;
    this.tvClick = tvClick;
    this.tvNum = tvNum;
  }

  public static BasemoduleCustomSplashAdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasemoduleCustomSplashAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleCustomSplashAdFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind does not inflate anything; it wraps a view tree already inflated from this layout.
    return (BasemoduleCustomSplashAdFragmentBinding)bind(component, view, AppResources.LayoutResources.basemodule_custom_splash_ad_fragment);
  }

  @Deprecated
  @NonNull
  public static BasemoduleCustomSplashAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot go to the inflater unchanged.
    return (BasemoduleCustomSplashAdFragmentBinding)inflateInternal(inflater,AppResources.LayoutResources.basemodule_custom_splash_ad_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BasemoduleCustomSplashAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasemoduleCustomSplashAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BasemoduleCustomSplashAdFragmentBinding)inflateInternal(inflater, AppResources.LayoutResources.basemodule_custom_splash_ad_fragment, null, false, component);
  }
}
