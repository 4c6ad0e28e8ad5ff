/*
 * Wraps an already-built dialog layout whose root is a LinearLayout and that holds one
 * AppCompatTextView and two RoundTextViews, so callers reach them through fields instead of
 * repeated lookups. Both inflate overloads lead into bind, which finds each child by id and fails
 * fast if any is absent.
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

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;

public final class PolicyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final RoundTextView negative;

  @NonNull
  public final RoundTextView positive;

  public PolicyDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView content,
      @NonNull RoundTextView negative, @NonNull RoundTextView positive) {
    this.root = rootView;
    this.content = content;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated layout itself comes back as the root and
    // bind receives that view rather than the parent.
    View root = inflater.inflate(R2.Layout2.policy_dialog, parent, false);
    // With attachToParent true the parent must be non-null, because the view is added to it
    // directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so when the block is left early it names the child
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception.
    missingId: {
      id = R2.Id.tvContent;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R2.Id.tvNegative;
      RoundTextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R2.Id.tvPositive;
      RoundTextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a LinearLayout throws
      // ClassCastException.
      return new PolicyDialogBinding((LinearLayout) rootView, content, negative, positive);
    }
    // Turns the id into its resource name so the error reads as a readable identifier instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
