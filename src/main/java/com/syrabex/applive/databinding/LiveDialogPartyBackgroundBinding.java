/*
 * Binds a dialog layout that holds one RecyclerView under a LinearLayout root. The inflate
 * overloads create the view tree and hand it to bind. bind finds the list and either returns the
 * holder or throws with the name of the missing id.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveDialogPartyBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerBackground;

  private LiveDialogPartyBackgroundBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerBackground) {
    this.rootView = rootView;
    this.recyclerBackground = recyclerBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPartyBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogPartyBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_party_background, parent, false);
    // Attaching is done here rather than by the inflater. If attachToParent is true and the parent
    // is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPartyBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerBackground;
      RecyclerView recyclerBackground = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBackground == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the given root has another type.
      return new LiveDialogPartyBackgroundBinding((LinearLayout) rootView, recyclerBackground);
    }
    // Only reached through the break, when recyclerBackground is absent from the views under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
