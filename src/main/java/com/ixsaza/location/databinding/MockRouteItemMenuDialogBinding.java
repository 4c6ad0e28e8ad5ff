/*
 * Holds typed references to a menu dialog layout with two text actions, delete and view detail,
 * under a LinearLayout root. inflate builds the view tree and passes it to bind, which finds both
 * children by id and throws, naming the first one it cannot find.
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

public final class MockRouteItemMenuDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final AppCompatTextView viewDetail;

  public MockRouteItemMenuDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDel, @NonNull AppCompatTextView tvViewDetail) {
    this.root = rootView;
    this.delete = tvDel;
    this.viewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MockRouteItemMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockRouteItemMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is done by hand, so the inflated view gets layout params
    // from the parent and is still the returned root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R2.Layout2.mock_route_item_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockRouteItemMenuDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // tvDel is looked up first, so if both views are absent the exception message names tvDel.
    missingId: {
      id = R2.Id.tvDel;
      AppCompatTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R2.Id.tvViewDetail;
      AppCompatTextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new MockRouteItemMenuDialogBinding((LinearLayout) rootView, tvDel, tvViewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
