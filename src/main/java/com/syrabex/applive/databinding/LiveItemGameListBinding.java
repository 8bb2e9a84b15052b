/*
 * Binds a game list entry, holding the badge and game images, the name and participant-count
 * texts, and a custom slogan text view. bind looks each one up by id in declaration order and
 * returns a holder only when all five are present. inflate is a thin wrapper that builds the
 * layout and delegates to bind.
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
import com.syrabex.applive.ui.widget.SloganTextView;

public final class LiveItemGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView participateNum;

  /**
   * Declared as the app's own SloganTextView, so the view with this id in the layout must be of
   * that class, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final SloganTextView slogan;

  private LiveItemGameListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge, @NonNull ImageView imgGame, @NonNull TextView name, @NonNull TextView participateNum, @NonNull SloganTextView slogan) {
    this.rootView = rootView;
    this.badge = badge;
    this.imgGame = imgGame;
    this.name = name;
    this.participateNum = participateNum;
    this.slogan = slogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of inside inflate, so bind always receives
    // the row root rather than the parent.
    View root = inflater.inflate(R.layout.live_item_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemGameListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.imgGame;
      ImageView imgGame = ViewBindings.findChildViewById(rootView, id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.participateNum;
      TextView participateNum = ViewBindings.findChildViewById(rootView, id);
      if (participateNum == null) {
        break missingId;
      }

      id = R.id.slogan;
      SloganTextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      return new LiveItemGameListBinding((ConstraintLayout) rootView, badge, imgGame, name, participateNum, slogan);
    }
    // Any of the five ids can end up here; if badge is missing, checking stops at once and the
    // message names badge even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
