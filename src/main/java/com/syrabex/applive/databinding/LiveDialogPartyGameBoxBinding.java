/*
 * Binds a dialog layout whose LinearLayout root holds two buttons, an image and three text views.
 * The inflate overloads only create the view tree and delegate to bind, so both entry points share
 * one lookup sequence. bind resolves the six children in declaration order. It returns a holder
 * with final fields, or throws with the name of the first id it could not find.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

/**
 * Binding for live_dialog_party_game_box.
 */
public final class LiveDialogPartyGameBoxBinding implements ViewBinding {
  /**
   * Returned by getRoot; the fields below are children found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGame;

  @NonNull
  public final Button btnReceive;

  @NonNull
  public final ImageView imgBox;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  private LiveDialogPartyGameBoxBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGame,
      @NonNull Button btnReceive,
      @NonNull ImageView imgBox,
      @NonNull TextView tvCountDown,
      @NonNull TextView tvReward,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGame = btnGame;
    this.btnReceive = btnReceive;
    this.imgBox = imgBox;
    this.tvCountDown = tvCountDown;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPartyGameBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogPartyGameBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the single addView call below, so this method adds the
    // view at most once. That call throws NullPointerException if the parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_dialog_party_game_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPartyGameBoxBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a break it still names the failed view, because no
    // later assignment runs.
    int id;
    missingId: {
      id = R.id.btnGame;
      Button btnGame = ViewBindings.findChildViewById(rootView, id);
      if (btnGame == null) {
        break missingId;
      }

      id = R.id.btnReceive;
      Button btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.imgBox;
      ImageView imgBox = ViewBindings.findChildViewById(rootView, id);
      if (imgBox == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LiveDialogPartyGameBoxBinding((LinearLayout) rootView, btnGame, btnReceive, imgBox, tvCountDown, tvReward, tvTitle);
    }
    // getResourceName turns the integer id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
