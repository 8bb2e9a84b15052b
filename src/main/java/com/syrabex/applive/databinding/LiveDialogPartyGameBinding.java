/*
 * Binds a dialog layout holding a title text and a RecyclerView under a LinearLayout root. inflate
 * builds the view tree and passes it to bind. bind finds the title first and then the list, and
 * either returns the holder or throws with the name of the first missing id.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

/**
 * Binding for live_dialog_party_game.
 */
public final class LiveDialogPartyGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recyclerGame;

  private LiveDialogPartyGameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull RecyclerView recyclerGame) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.recyclerGame = recyclerGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPartyGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogPartyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_party_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPartyGameBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception below reports the failing id. tvTitle is
    // checked first, so a missing tvTitle is reported even if recyclerGame is also missing.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.recyclerGame;
      RecyclerView recyclerGame = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGame == null) {
        break missingId;
      }

      // The cast runs after both children are found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LiveDialogPartyGameBinding((LinearLayout) rootView, tvTitle, recyclerGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
