/*
 * Holds a view binding for a frequency_item row whose root is itself the only text view, so
 * rootView and frequencyText are one object.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixsaza.location.R2;

public final class FrequencyItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView frequencyText;

  public FrequencyItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.frequencyText = tv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true the view is added here
    // instead, which throws if parent is null.
    View root = inflater.inflate(R2.Layout2.frequency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequencyItemBinding bind(@NonNull View rootView) {
    // A null view fails at once with the message rootView rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast as the text view; a layout whose root is not an AppCompatTextView
    // fails here with a ClassCastException.
    AppCompatTextView frequencyText = (AppCompatTextView) rootView;

    return new FrequencyItemBinding((AppCompatTextView) rootView, frequencyText);
  }
}
