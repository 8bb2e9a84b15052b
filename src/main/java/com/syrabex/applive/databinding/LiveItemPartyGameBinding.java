/*
 * Inflates live_item_party_game and holds its ConstraintLayout root with the ImageViews gameBadge
 * and imgGame and the TextView tvGameName. Either inflate overload finishes in bind, which
 * searches for the three children in that order. It constructs the binding only when none is
 * missing, and reports the first missing one in a NullPointerException.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveItemPartyGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameBadge;

  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final TextView tvGameName;

  private LiveItemPartyGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gameBadge, @NonNull ImageView imgGame, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.gameBadge = gameBadge;
    this.imgGame = imgGame;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemPartyGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemPartyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, the inflater derives the root's layout params from it without attaching.
    // addView below attaches the root only when asked and throws on a null parent.
    View root = inflater.inflate(R.layout.live_item_party_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPartyGameBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed check exit with id still set. If gameBadge is found but
    // imgGame is not, the message names imgGame.
    missingId: {
      id = R.id.gameBadge;
      ImageView gameBadge = ViewBindings.findChildViewById(rootView, id);
      if (gameBadge == null) {
        break missingId;
      }

      id = R.id.imgGame;
      ImageView imgGame = ViewBindings.findChildViewById(rootView, id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException for a root of another type.
      return new LiveItemPartyGameBinding((ConstraintLayout) rootView, gameBadge, imgGame, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
