/*
 * Holds typed references to a settings layout under a ConstraintLayout root: two checkboxes, a
 * guideline and four text views. inflate creates the tree and passes it to bind. bind looks up
 * each of the seven children by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaza.location.R2;

public final class MockSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatCheckBox chkBackground;

  @NonNull
  public final AppCompatCheckBox chkJitter;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView labelMode;

  @NonNull
  public final AppCompatTextView tvChangeMode;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvTips;

  public MockSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox chkBackground, @NonNull AppCompatCheckBox chkJitter,
      @NonNull Guideline guideline, @NonNull AppCompatTextView labelMode,
      @NonNull AppCompatTextView tvChangeMode, @NonNull AppCompatTextView tvMode,
      @NonNull AppCompatTextView tvTips) {
    this.root = rootView;
    this.chkBackground = chkBackground;
    this.chkJitter = chkJitter;
    this.guideline = guideline;
    this.labelMode = labelMode;
    this.tvChangeMode = tvChangeMode;
    this.tvMode = tvMode;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens separately, so the returned
    // root is the inflated view. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R2.Layout2.mock_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockSettingsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, chkBackground first and tvTips last. If both tvMode and tvTips
    // are missing, the message names tvMode because the block is left at the first null.
    missingId: {
      id = R2.Id.chkBackground;
      AppCompatCheckBox chkBackground = ViewBindings.findChildViewById(rootView, id);
      if (chkBackground == null) {
        break missingId;
      }

      id = R2.Id.chkJitter;
      AppCompatCheckBox chkJitter = ViewBindings.findChildViewById(rootView, id);
      if (chkJitter == null) {
        break missingId;
      }

      // The Guideline is a required child like the others, so a layout without it fails to bind
      // even though a guideline draws nothing.
      id = R2.Id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R2.Id.labelMode;
      AppCompatTextView labelMode = ViewBindings.findChildViewById(rootView, id);
      if (labelMode == null) {
        break missingId;
      }

      id = R2.Id.tvChangeMode;
      AppCompatTextView tvChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMode == null) {
        break missingId;
      }

      id = R2.Id.tvMode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R2.Id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new MockSettingsBinding((ConstraintLayout) rootView, chkBackground, chkJitter,
          guideline, labelMode, tvChangeMode, tvMode, tvTips);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
