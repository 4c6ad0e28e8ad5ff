/*
 * Declares the data binding for the help_activity layout, holding the included title binding and
 * two text views, labelText and openText. It has no bindable variables. The bind and inflate
 * overloads all resolve to help_activity, using DataBindingUtil's default component unless one is
 * passed in, and cast the result to this type.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

public abstract class HelpActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView openText;

  @NonNull
  public final TitleViewBinding titleView;

  /**
   * Arguments arrive in the order title view, label, open; swapping them would hand each field the
   * wrong view.
   */
  public HelpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewBinding titleView, AppCompatTextView tvLabel, AppCompatTextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.labelText = tvLabel;
    this.openText = tvOpen;
  }

  public static HelpActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the view against help_activity and casts the result, so the view must come from that
    // layout.
    return (HelpActivityBinding)bind(component, view, R2.Layout2.help_activity);
  }

  @Deprecated
  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HelpActivityBinding)inflateInternal(inflater, R2.Layout2.help_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root itself.
    return (HelpActivityBinding)inflateInternal(inflater, R2.Layout2.help_activity, null, false, component);
  }
}
