/*
 * Binds the live_activity_live_room layout, a FrameLayout root holding a RecyclerView, to a typed
 * object. inflate builds the tree without attaching it, attaches it by hand if asked, and passes
 * the root to bind. bind needs exactly one child, rvRoom, and throws a NullPointerException naming
 * that ID when it is absent, so an instance always holds a non-null rvRoom.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveActivityLiveRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRoom;

  private LiveActivityLiveRoomBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvRoom) {
    this.rootView = rootView;
    this.rvRoom = rvRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout root; the parent, if any, only
    // sets its layout params.
    View root = inflater.inflate(R.layout.live_activity_live_room, parent, false);
    // With a null parent this branch throws NullPointerException, so true is valid only together
    // with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityLiveRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required lookup; on a miss, id still holds R.id.rvRoom, which the lines after
      // the block report.
      id = R.id.rvRoom;
      RecyclerView rvRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRoom == null) {
        break missingId;
      }

      return new LiveActivityLiveRoomBinding((FrameLayout) rootView, rvRoom);
    }
    // Converts the int ID into a "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
