/*
 * Holds typed references to a dialog layout with a title and four text actions (cancel, delete,
 * edit, exit) under a LinearLayout root. Callers get an instance from inflate, which builds the
 * view tree and hands it to bind, or they call bind directly on a view that is already inflated.
 * bind looks up every child by id and either builds the binding or throws, naming the first view
 * it cannot find.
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

public final class MockMapMenuDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final AppCompatTextView edit;

  @NonNull
  public final AppCompatTextView exit;

  @NonNull
  public final AppCompatTextView title;

  public MockMapMenuDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDel,
      @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvExit,
      @NonNull AppCompatTextView tvTitle) {
    this.root = rootView;
    this.cancel = tvCancel;
    this.delete = tvDel;
    this.edit = tvEdit;
    this.exit = tvExit;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MockMapMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockMapMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params from it. Attaching is done
    // separately below, so the returned root is the inflated view and not the parent. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R2.Layout2.mock_map_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockMapMenuDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Each lookup leaves this block at the first null, so the exception names that first missing
    // id even if later views are also absent. On success the method returns from inside the block.
    missingId: {
      id = R2.Id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R2.Id.tvDel;
      AppCompatTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R2.Id.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R2.Id.tvExit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R2.Id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new MockMapMenuDialogBinding((LinearLayout) rootView, tvCancel, tvDel, tvEdit, tvExit,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
