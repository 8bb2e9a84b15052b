/*
 * Binds the live_activity_greeting_message tree to one EditText and two TextView fields. The
 * inflate overloads produce the tree and pass its root to bind, which resolves etContent, tvDelete
 * and tvSave under that root and builds the object only when all three exist. The fields are
 * final, so an instance stays tied to the one tree it was built from, and binding another tree
 * takes a new call to bind.
 */
package com.syrabex.applive.databinding;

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

import com.syrabex.applive.R;

/**
 * Holds the views of live_activity_greeting_message, whose root is a LinearLayout.
 */
public final class LiveActivityGreetingMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  private LiveActivityGreetingMessageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent,
      @NonNull TextView tvDelete,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityGreetingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityGreetingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the inflater never attaches here, so
    // the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.live_activity_greeting_message, parent, false);
    // Attaching by hand after inflation means attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityGreetingMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first of the three
    // views that is absent; for example, a tree without tvDelete reports tvDelete even if tvSave
    // is missing as well.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new LiveActivityGreetingMessageBinding((LinearLayout) rootView, etContent, tvDelete, tvSave);
    }
    // The int ID becomes a readable "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
