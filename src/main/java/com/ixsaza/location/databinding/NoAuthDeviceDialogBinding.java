/*
 * Gives direct references to the views of a dialog layout: a round head image and seven text views
 * under a ConstraintLayout root. The inflate overloads build the view tree and hand its root to
 * bind, which looks up each child by id in a fixed order. The first child that cannot be found
 * stops the lookup with a NullPointerException naming that resource, so a binding is only created
 * when all eight children exist. The binding keeps no state beyond its final view fields.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wandersnail.widget.RoundImageView;

import com.ixsaza.location.R2;

public final class NoAuthDeviceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeWay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores views that bind has already found; it does not check them again.
   */
  public NoAuthDeviceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivHead,
      @NonNull TextView tvAuth, @NonNull TextView tvCancel, @NonNull TextView tvChangeWay,
      @NonNull TextView tvContent, @NonNull TextView tvNickname, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAuth = tvAuth;
    this.tvCancel = tvCancel;
    this.tvChangeWay = tvChangeWay;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoAuthDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and no parent supplies layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoAuthDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent; the root is then added by hand. If attachToParent is true, parent must be non-null
    // or the next line throws.
    View root = inflater.inflate(R2.Layout2.no_auth_device_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoAuthDeviceDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // the error below names the first missing view.
    missingId: {
      id = R2.Id.ivHead;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R2.Id.tvAuth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R2.Id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R2.Id.tvChangeWay;
      TextView tvChangeWay = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWay == null) {
        break missingId;
      }

      id = R2.Id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R2.Id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R2.Id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R2.Id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new NoAuthDeviceDialogBinding((ConstraintLayout) rootView, ivHead, tvAuth, tvCancel,
          tvChangeWay, tvContent, tvNickname, tvTip, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
