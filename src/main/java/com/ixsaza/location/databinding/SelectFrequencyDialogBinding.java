/*
 * Wraps the frequency dialog layout, whose root view is itself the ListView, so both fields
 * reference the same object. inflate creates the layout detached, adds it to parent if asked, and
 * passes it to bind.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaza.location.R2;

/**
 * 频率选择
 */
public final class SelectFrequencyDialogBinding implements ViewBinding {
  @NonNull
  public final ListView root;

  @NonNull
  public final ListView frequencyList;

  public SelectFrequencyDialogBinding(@NonNull ListView root, @NonNull ListView frequencyList) {
    this.root = root;
    this.frequencyList = frequencyList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return root;
  }

  @NonNull
  public static SelectFrequencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFrequencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the layout's own root is returned. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R2.Layout2.select_frequency_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFrequencyDialogBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, because no child lookup happens here that would fail on a null
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id: the list is the root itself. A root that is not a ListView throws
    // ClassCastException.
    ListView frequencyList = (ListView) rootView;

    return new SelectFrequencyDialogBinding((ListView) rootView, frequencyList);
  }
}
