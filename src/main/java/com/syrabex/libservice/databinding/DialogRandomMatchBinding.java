/*
 * Gives typed access to dialog_random_match: a SphereAvatarLayout from the applive widget package
 * and a start-match TextView under a LinearLayout root. inflate produces the tree and bind
 * resolves sphereLayout and then tvStartMatch, constructing the binding only when both are
 * present.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.ui.widget.SphereAvatarLayout;
import com.syrabex.libservice.R;

/**
 * Holds the views of dialog_random_match, whose root is a LinearLayout.
 */
public final class DialogRandomMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SphereAvatarLayout sphereLayout;

  @NonNull
  public final TextView tvStartMatch;

  private DialogRandomMatchBinding(@NonNull LinearLayout rootView,
      @NonNull SphereAvatarLayout sphereLayout,
      @NonNull TextView tvStartMatch) {
    this.rootView = rootView;
    this.sphereLayout = sphereLayout;
    this.tvStartMatch = tvStartMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRandomMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRandomMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_random_match, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the dialog view; inflating with attachToRoot true
      // would hand bind the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRandomMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sphereLayout;
      // The view with this id must be a SphereAvatarLayout; a view of another class there throws
      // ClassCastException instead of reaching the null check.
      SphereAvatarLayout sphereLayout = ViewBindings.findChildViewById(rootView, id);
      if (sphereLayout == null) {
        break missingId;
      }

      id = R.id.tvStartMatch;
      TextView tvStartMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMatch == null) {
        break missingId;
      }

      return new DialogRandomMatchBinding((LinearLayout) rootView, sphereLayout, tvStartMatch);
    }
    // id is whichever of the two lookups failed first; resolving its name needs the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
