/*
 * Holds direct references to the views of a dialog layout whose root is a scroll view, filled by
 * one lookup per view, with no observers or rebinding. inflate loads the layout and hands the root
 * to bind. bind finds each child by id and either builds the binding or throws, naming the first
 * view it could not find. rootView and scrollView end up as the same object: the root cast to
 * ScrollView.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaza.location.R2;

public final class BackgroundSettingsDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final AppCompatImageView ivAlertWindow;

  @NonNull
  public final AppCompatImageView ivBat;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView topTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  public BackgroundSettingsDialogBinding(@NonNull ScrollView rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull AppCompatImageView ivAlertWindow, @NonNull AppCompatImageView ivBat,
      @NonNull AppCompatImageView ivNotification, @NonNull LinearLayout layoutContent,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView topTip,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.ivAlertWindow = ivAlertWindow;
    this.ivBat = ivBat;
    this.ivNotification = ivNotification;
    this.layoutContent = layoutContent;
    this.scrollView = scrollView;
    this.topTip = topTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflated root, not the parent, is returned and
    // passed to bind; any attaching is done by hand afterwards.
    View root = inflater.inflate(R2.Layout2.background_settings_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so a parent is required whenever the
      // flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundSettingsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // This is a labeled block: a failed lookup breaks out with id still holding the constant of
    // that lookup and falls through to the throw below, so reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R2.Id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R2.Id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R2.Id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R2.Id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R2.Id.ivAlertWindow;
      AppCompatImageView ivAlertWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertWindow == null) {
        break missingId;
      }

      id = R2.Id.ivBat;
      AppCompatImageView ivBat = ViewBindings.findChildViewById(rootView, id);
      if (ivBat == null) {
        break missingId;
      }

      id = R2.Id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R2.Id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The scroll view is the root itself, so no lookup is needed; a root of any other type makes
      // this cast throw ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      id = R2.Id.topTip;
      AppCompatTextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      id = R2.Id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor order, and the root is cast again to fill the rootView
      // parameter.
      return new BackgroundSettingsDialogBinding((ScrollView) rootView, divider1, divider2,
          divider3, divider4, ivAlertWindow, ivBat, ivNotification, layoutContent, scrollView,
          topTip, tvTitle);
    }
    // For example, if the first three dividers are found but divider4 is not, id still holds the
    // divider4 constant, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
