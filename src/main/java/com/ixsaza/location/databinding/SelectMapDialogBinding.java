/*
 * Holds the views of a dialog for choosing a map, with three text options: tvAMap, tvBaiDu and
 * tvTencent. inflate creates the layout detached, adds it to parent if asked, and passes it to
 * bind. bind looks the three options up by id in that order. It builds the instance only when all
 * are present and otherwise throws a NullPointerException naming the first missing id.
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
 * 用于选择地图
 */
public final class SelectMapDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView tvAMap;

  @NonNull
  public final AppCompatTextView tvBaiDu;

  @NonNull
  public final AppCompatTextView tvTencent;

  public SelectMapDialogBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView tvAMap,
      @NonNull AppCompatTextView tvBaiDu, @NonNull AppCompatTextView tvTencent) {
    this.root = root;
    this.tvAMap = tvAMap;
    this.tvBaiDu = tvBaiDu;
    this.tvTencent = tvTencent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectMapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the layout's own root is returned, then adds it manually. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R2.Layout2.select_map_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMapDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return with id set to the lookup that failed. For example, if tvBaiDu is
    // missing, the error names R2.Id.tvBaiDu and tvTencent is never checked.
    missingId: {
      id = R2.Id.tvAMap;
      AppCompatTextView tvAMap = ViewBindings.findChildViewById(rootView, id);
      if (tvAMap == null) {
        break missingId;
      }

      id = R2.Id.tvBaiDu;
      AppCompatTextView tvBaiDu = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiDu == null) {
        break missingId;
      }

      id = R2.Id.tvTencent;
      AppCompatTextView tvTencent = ViewBindings.findChildViewById(rootView, id);
      if (tvTencent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SelectMapDialogBinding((LinearLayout) rootView, tvAMap, tvBaiDu, tvTencent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
