/*
 * Binds live_dialog_game_lucky_box, giving callers the tvDraw text view and the imgClose image
 * view. Either inflate overload produces the root and passes it to bind. bind resolves tvDraw and
 * then imgClose, and builds the binding only after both are found.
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
 * Holds tvDraw, imgClose of live_dialog_game_lucky_box under a LinearLayout root.
 */
public final class LiveDialogGameLuckyBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final ImageView imgClose;

  /**
   * Called only from bind, so both view fields are non-null and fixed from here on.
   */
  private LiveDialogGameLuckyBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDraw, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.tvDraw = tvDraw;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogGameLuckyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogGameLuckyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_game_lucky_box, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogGameLuckyBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDraw;
      TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      return new LiveDialogGameLuckyBoxBinding((LinearLayout) rootView, tvDraw, imgClose);
    }
    // id names the lookup that failed, for example imgClose when tvDraw was found but imgClose was
    // not. getResourceName turns that id into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
