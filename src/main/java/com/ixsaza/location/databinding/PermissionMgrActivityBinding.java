package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R;

public abstract class PermissionMgrActivityBinding extends ViewDataBinding {
  @NonNull
  public final TitleViewBinding titleView;

  public PermissionMgrActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @NonNull
  public static PermissionMgrActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (PermissionMgrActivityBinding)inflateInternal(inflater, R.layout.permission_mgr_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PermissionMgrActivityBinding bind(@NonNull View view) {
    return (PermissionMgrActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.permission_mgr_activity);
  }
}
