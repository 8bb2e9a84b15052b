/*
 * Binds the user_item_language layout, a LinearLayout root with a label TextView and an ImageView
 * for the selected state. Both views are required. inflate creates the view tree and delegates to
 * bind, which finds text and then imgSelected. bind returns the holder only when both exist, and
 * otherwise throws with the missing ID's resource name.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_item_language.
 */
public final class UserItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView imgSelected;

  /**
   * Private; only bind constructs this after verifying both child views.
   */
  private UserItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull ImageView imgSelected) {
    this.rootView = rootView;
    this.text = text;
    this.imgSelected = imgSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true triggers addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemLanguageBinding bind(@NonNull View rootView) {
    // Records the current lookup's ID for the error path.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Checked after text, so if both are absent the exception names text.
      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new UserItemLanguageBinding((LinearLayout) rootView, text, imgSelected);
    }
    // Looks up the resource name of the missing ID to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
