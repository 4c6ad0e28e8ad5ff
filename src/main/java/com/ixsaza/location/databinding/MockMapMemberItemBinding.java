/*
 * Declares the binding type for one row of the member list, layout mock_map_member_item. It
 * exposes an avatar image, a delete button, a distance text and a bindable MockMapMember. Each
 * static inflate and bind overload without a component fetches DataBindingUtil's default component
 * and passes it on. The overloads that take a component give the layout id to ViewDataBinding,
 * which builds the subclass instance for that layout. Subclasses supply setMember, and getMember
 * returns the stored field.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import galbedex.lib.entity.MockMapMember;

public abstract class MockMapMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final RoundTextView tvDel;

  @NonNull
  public final AppCompatTextView tvDistance;

  /**
   * setMember in the subclass writes this field, and its binding code reads the username from it.
   */
  @Bindable
  public MockMapMember mMember;

  public MockMapMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivHead, RoundTextView tvDel, AppCompatTextView tvDistance) {
    // The local field count comes from the subclass, which passes 0 because the row observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvDel = tvDel;
    this.tvDistance = tvDistance;
  }

  /**
   * Implementations mark the row dirty and schedule a rebind when a member is assigned.
   */
  public abstract void setMember(@Nullable MockMapMember member);

  @Nullable
  public MockMapMember getMember() {
    return mMember;
  }

  @NonNull
  public static MockMapMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MockMapMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MockMapMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, as a RecyclerView adapter needs, the parent only supplies layout
    // parameters.
    return ViewDataBinding.<MockMapMemberItemBinding>inflateInternal(inflater, com.ixsaza.location.R.layout.mock_map_member_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MockMapMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the row's root layout parameters from the layout are not applied.
    return ViewDataBinding.<MockMapMemberItemBinding>inflateInternal(inflater, com.ixsaza.location.R.layout.mock_map_member_item, null, false, component);
  }

  public static MockMapMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockMapMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated mock_map_member_item layout for the lookup and the
    // cast to fit.
    return (MockMapMemberItemBinding)bind(component, view, com.ixsaza.location.R.layout.mock_map_member_item);
  }
}
