/*
 * Inflates or wraps live_item_live_room_menu and exposes its FrameLayout root, an icon, a
 * message-count label and a badge image. inflate produces the root and passes it to bind, which
 * checks the three IDs in order and builds the holder only when all are present. The holder is
 * immutable, so reusing it means writing new content into the same three views.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of live_item_live_room_menu, whose root is a FrameLayout.
 */
public final class LiveItemLiveRoomMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMsgSum;

  /**
   * gameBadge is a second ImageView beside ivIcon; they differ only by ID.
   */
  @NonNull
  public final ImageView gameBadge;

  private LiveItemLiveRoomMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvMsgSum,
      @NonNull ImageView gameBadge) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMsgSum = tvMsgSum;
    this.gameBadge = gameBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemLiveRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root inflated without a parent; attaching it to a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemLiveRoomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_live_room_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemLiveRoomMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The holder offers no optional views: if any of ivIcon, tvMsgSum or gameBadge is absent,
      // binding fails rather than leaving a field null.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMsgSum;
      TextView tvMsgSum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSum == null) {
        break missingId;
      }

      id = R.id.gameBadge;
      ImageView gameBadge = ViewBindings.findChildViewById(rootView, id);
      if (gameBadge == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root element is a FrameLayout; any other root type
      // throws ClassCastException here.
      return new LiveItemLiveRoomMenuBinding((FrameLayout) rootView, ivIcon, tvMsgSum, gameBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
