/*
 * Gives typed access to the URL input field and confirm text of the dialog_custom_url layout under
 * a LinearLayout root. Either inflate overload creates the tree, optionally attaches it and hands
 * it to bind; bind resolves editTextUrl and then confirmUrl, building the binding only when both
 * exist and otherwise throwing with the name of the first absent id.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of dialog_custom_url, whose root is a LinearLayout.
 */
public final class DialogCustomUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextUrl;

  @NonNull
  public final TextView confirmUrl;

  private DialogCustomUrlBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextUrl,
      @NonNull TextView confirmUrl) {
    this.rootView = rootView;
    this.editTextUrl = editTextUrl;
    this.confirmUrl = confirmUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build the root's layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomUrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editTextUrl;
      EditText editTextUrl = ViewBindings.findChildViewById(rootView, id);
      if (editTextUrl == null) {
        break missingId;
      }

      id = R.id.confirmUrl;
      TextView confirmUrl = ViewBindings.findChildViewById(rootView, id);
      if (confirmUrl == null) {
        break missingId;
      }

      return new DialogCustomUrlBinding((LinearLayout) rootView, editTextUrl, confirmUrl);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example the
    // one for R.id.confirmUrl when editTextUrl was found but confirmUrl was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
