/*
 * Holds the views of the msg_item layout, a head image and three rounded text buttons, plus the
 * single bindable msg. It supplies the static methods that inflate that layout or bind to a view
 * already built from it. The concrete binding implements setMsg, so a new message marks itself
 * dirty and schedules the content text to be rewritten.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;

import galbedex.lib.entity.Msg;

public abstract class MsgItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final RoundTextView tvAgree;

  @NonNull
  public final RoundTextView tvMarkRead;

  @NonNull
  public final RoundTextView tvRefuse;

  @Bindable
  protected Msg msg;

  /**
   * The four views are located in the inflated tree by the concrete class before being passed in
   * here.
   */
  public MsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivHead, RoundTextView tvAgree, RoundTextView tvMarkRead,
      RoundTextView tvRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvAgree = tvAgree;
    this.tvMarkRead = tvMarkRead;
    this.tvRefuse = tvRefuse;
  }

  public abstract void setMsg(@Nullable Msg msg);

  @Nullable
  public Msg getMsg() {
    return this.msg;
  }

  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgItemBinding>inflateInternal(inflater, R2.Layout2.msg_item, root, attachToRoot, component);
  }

  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsgItemBinding>inflateInternal(inflater, R2.Layout2.msg_item, null, false, component);
  }

  /**
   * Binds an existing msg_item view. The result is cast because the layout id picks the binding
   * class.
   */
  public static MsgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MsgItemBinding)bind(component, view, R2.Layout2.msg_item);
  }
}
