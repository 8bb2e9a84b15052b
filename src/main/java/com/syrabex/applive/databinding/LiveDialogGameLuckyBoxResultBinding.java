/*
 * Binds live_dialog_game_lucky_box_result, exposing a title, a game image, a game name text and an
 * OK text as final fields. bind walks the four ids in the order tvTitle, imgGame, tvGameName, tvOk
 * and stops at the first one it cannot find. When all four are found, it wraps the LinearLayout
 * root and the four views in a new instance. The inflate overloads only put layout inflation in
 * front of bind.
 */
package com.syrabex.applive.databinding;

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
import com.syrabex.applive.R;

/**
 * Holds tvTitle, imgGame, tvGameName, tvOk of live_dialog_game_lucky_box_result under a LinearLayout root.
 */
public final class LiveDialogGameLuckyBoxResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so instances come only out of bind, with all four lookups already passed.
   */
  private LiveDialogGameLuckyBoxResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView imgGame, @NonNull TextView tvGameName, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.imgGame = imgGame;
    this.tvGameName = tvGameName;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogGameLuckyBoxResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogGameLuckyBoxResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attaching is always false here;
    // attachment follows below.
    View root = inflater.inflate(R.layout.live_dialog_game_lucky_box_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogGameLuckyBoxResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failure breaks here with id pointing at the missing view, which skips the constructor
    // call.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new LiveDialogGameLuckyBoxResultBinding((LinearLayout) rootView, tvTitle, imgGame, tvGameName, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, so a missing tvGameName gives a message
    // ending in id/tvGameName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
