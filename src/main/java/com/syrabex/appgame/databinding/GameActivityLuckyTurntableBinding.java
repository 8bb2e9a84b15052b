/*
 * Inflates or wraps the lucky-turntable layout and keeps its root LinearLayout and the tvGameCoin
 * TextView. Both inflate overloads end in bind, which casts the root and looks up the coin view.
 */
package com.syrabex.appgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrabex.appgame.R;

/**
 * Holds the views of game_activity_lucky_turntable.
 */
public final class GameActivityLuckyTurntableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGameCoin;

  private GameActivityLuckyTurntableBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGameCoin) {
    this.rootView = rootView;
    this.tvGameCoin = tvGameCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameActivityLuckyTurntableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameActivityLuckyTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand afterwards, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.game_activity_lucky_turntable, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameActivityLuckyTurntableBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the view passed in is not a LinearLayout. tvGameCoin
    // comes from findViewById, which searches the view and its descendants.
    return new GameActivityLuckyTurntableBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tvGameCoin));
  }
}
