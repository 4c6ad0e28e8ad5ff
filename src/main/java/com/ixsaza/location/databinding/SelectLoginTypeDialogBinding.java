/*
 * Holds the views of a dialog for choosing a login type: three option rows and a cancel text.
 * inflate creates the layout detached, adds it to parent if asked, and passes it to bind. bind
 * finds itemDouYin, itemPwd, itemQQ and tvCancel by id in that order. It returns an instance only
 * when all four exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaza.location.R2;

/**
 * 用于选择是账号密码登录还是三方登录
 */
public final class SelectLoginTypeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout itemDouYin;

  @NonNull
  public final LinearLayout itemPwd;

  @NonNull
  public final LinearLayout itemQQ;

  @NonNull
  public final AppCompatTextView tvCancel;

  public SelectLoginTypeDialogBinding(@NonNull LinearLayout root, @NonNull LinearLayout itemDouYin,
      @NonNull LinearLayout itemPwd, @NonNull LinearLayout itemQQ,
      @NonNull AppCompatTextView tvCancel) {
    this.root = root;
    this.itemDouYin = itemDouYin;
    this.itemPwd = itemPwd;
    this.itemQQ = itemQQ;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectLoginTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLoginTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root, which is then added manually.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R2.Layout2.select_login_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLoginTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return with id left at the view that failed. For example, if itemQQ is
    // absent the message names R2.Id.itemQQ, and tvCancel is never looked up.
    missingId: {
      id = R2.Id.itemDouYin;
      LinearLayout itemDouYin = ViewBindings.findChildViewById(rootView, id);
      if (itemDouYin == null) {
        break missingId;
      }

      id = R2.Id.itemPwd;
      LinearLayout itemPwd = ViewBindings.findChildViewById(rootView, id);
      if (itemPwd == null) {
        break missingId;
      }

      id = R2.Id.itemQQ;
      LinearLayout itemQQ = ViewBindings.findChildViewById(rootView, id);
      if (itemQQ == null) {
        break missingId;
      }

      id = R2.Id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new SelectLoginTypeDialogBinding((LinearLayout) rootView, itemDouYin, itemPwd, itemQQ,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
