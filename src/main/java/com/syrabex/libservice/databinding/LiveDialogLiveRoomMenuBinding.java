/*
 * Inflates or wraps live_dialog_live_room_menu and exposes its LinearLayout root and a single
 * RecyclerView named rvGame. inflate produces the root and passes it to bind, which requires
 * rvGame to be present and throws with the ID's resource name if it is absent. Configuring the
 * list, such as adding an adapter, is left to the code that holds the binding.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of live_dialog_live_room_menu, whose root is a LinearLayout.
 */
public final class LiveDialogLiveRoomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGame;

  private LiveDialogLiveRoomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGame) {
    this.rootView = rootView;
    this.rvGame = rvGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogLiveRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogLiveRoomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_live_room_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogLiveRoomMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvGame;
      // The lookup returns a generic type, so a view with this ID that is not a RecyclerView
      // causes a ClassCastException at this assignment, not the null check.
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new LiveDialogLiveRoomMenuBinding((LinearLayout) rootView, rvGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
