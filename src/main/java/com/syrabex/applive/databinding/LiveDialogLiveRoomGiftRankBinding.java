/*
 * Binds live_dialog_live_room_gift_rank, a LinearLayout root holding a RecyclerView and two text
 * views, tvEmpty and tvTitle. Callers either inflate through one of the overloads or pass an
 * inflated root to bind. bind resolves rvRank, tvEmpty and tvTitle in that order and throws on the
 * first one missing. The binding only holds references: it sets no adapter and no text.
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

public final class LiveDialogLiveRoomGiftRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private LiveDialogLiveRoomGiftRankBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRank, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvRank = rvRank;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogLiveRoomGiftRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached with no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogLiveRoomGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_live_room_gift_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogLiveRoomGiftRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recycler view is checked first; if it is missing, tvEmpty and tvTitle are never looked
      // up.
      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast to succeed.
      return new LiveDialogLiveRoomGiftRankBinding((LinearLayout) rootView, rvRank, tvEmpty, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
