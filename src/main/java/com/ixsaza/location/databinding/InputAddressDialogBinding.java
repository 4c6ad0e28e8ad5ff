/*
 * Wraps the address-input dialog layout as a view binding with no data expressions. It holds typed
 * references to the root constraint layout, an edit text, two round text views and a tip label.
 * The inflate methods always inflate without attaching and add the root to the parent afterwards,
 * then hand the root to bind. bind looks up each required child by id in a fixed order.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;

public final class InputAddressDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final RoundTextView inputBg;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final RoundTextView tvOk;

  public InputAddressDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText et,
      @NonNull RoundTextView inputBg, @NonNull AppCompatTextView tip, @NonNull RoundTextView tvOk) {
    this.rootView = rootView;
    this.et = et;
    this.inputBg = inputBg;
    this.tip = tip;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout's own root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R2.Layout2.input_address_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputAddressDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the id of the view currently being looked up, so a break leaves id
    // pointing at the first view that could not be found.
    missingId: {
      id = R2.Id.et;
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R2.Id.inputBg;
      RoundTextView inputBg = ViewBindings.findChildViewById(rootView, id);
      if (inputBg == null) {
        break missingId;
      }

      id = R2.Id.tip;
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R2.Id.tvOk;
      RoundTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Casts the root, so the layout's top element must be a ConstraintLayout.
      return new InputAddressDialogBinding((ConstraintLayout) rootView, et, inputBg, tip, tvOk);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
