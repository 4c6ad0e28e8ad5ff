/*
 * Gives typed access to the five child views of the bind_request_dialog layout, which sit under a
 * ConstraintLayout root. Both inflate overloads inflate that layout and hand the result to bind.
 * bind looks up each child by id and either builds the binding or throws, so every field of a
 * built instance is non-null.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;

public final class BindRequestDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final RoundTextView negativeButton;

  @NonNull
  public final RoundTextView positiveButton;

  @NonNull
  public final AppCompatTextView tipText;

  public BindRequestDialogBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvContent,
                                   @NonNull RoundTextView tvNegative, @NonNull RoundTextView tvPositive,
                                   @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.closeIcon = ivClose;
    this.contentText = tvContent;
    this.negativeButton = tvNegative;
    this.positiveButton = tvPositive;
    this.tipText = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach. The root therefore gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and the parent is used only for layout params.
    // Attaching happens separately below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R2.Layout2.bind_request_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindRequestDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check. Breaking out of this block therefore
    // leaves id naming the first child that was not found, and the later lookups are skipped.
    missingId: {
      id = R2.Id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R2.Id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R2.Id.tvNegative;
      RoundTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R2.Id.tvPositive;
      RoundTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R2.Id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A view from another layout fails here with a
      // ClassCastException even when all five children are found.
      return new BindRequestDialogBinding((ConstraintLayout) rootView, ivClose, tvContent,
          tvNegative, tvPositive, tvTip);
    }
    // Reached only through a break. The resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
