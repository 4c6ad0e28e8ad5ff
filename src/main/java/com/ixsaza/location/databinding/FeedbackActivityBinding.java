/*
 * Declares the data-binding contract for the feedback_activity layout. It holds contact and
 * content fields, a submit button, the binding of an included title view, and a bindable
 * FeedbackViewModel whose setter a subclass implements. The static inflate and bind overloads
 * supply the default binding component and delegate to ViewDataBinding with this layout's id.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.feedback.FeedbackViewModel;

public abstract class FeedbackActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etContact;

  @NonNull
  public final AppCompatEditText etContent;

  /**
   * The binding of an included title layout, not a view.
   */
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final RoundTextView tvSubmit;

  /**
   * Returned by getViewModel and changed only through a subclass's setViewModel.
   */
  @Bindable
  public FeedbackViewModel mViewModel;

  public FeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etContact, AppCompatEditText etContent, TitleViewBinding titleView,
      RoundTextView tvSubmit) {
    // The views are only stored, so they must come from this layout. _localFieldCount sizes the
    // table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContact = etContact;
    this.etContent = etContent;
    this.titleView = titleView;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the library adds the inflated view to root. The component is passed
    // through unchanged.
    return ViewDataBinding.<FeedbackActivityBinding>inflateInternal(inflater, R2.Layout2.feedback_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackActivityBinding>inflateInternal(inflater, R2.Layout2.feedback_activity, null, false, component);
  }

  public static FeedbackActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  public static FeedbackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an inflated view of this layout by the layout's id, then casts it
    // to this type.
    return (FeedbackActivityBinding)bind(component, view, R2.Layout2.feedback_activity);
  }
}
