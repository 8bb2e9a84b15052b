/*
 * Binds live_view_party_chat: inflate builds a ConstraintLayout tree and bind finds two
 * RecyclerViews and a TextView inside it, in the order partyChatRecyclerView, rvFilterType,
 * tvChatNewCount. Every found view is stored in a public final field; the first one missing ends
 * bind with a NullPointerException naming its id, so no field is ever null.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveViewPartyChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView partyChatRecyclerView;

  @NonNull
  public final RecyclerView rvFilterType;

  @NonNull
  public final TextView tvChatNewCount;

  private LiveViewPartyChatBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView partyChatRecyclerView, @NonNull RecyclerView rvFilterType, @NonNull TextView tvChatNewCount) {
    this.rootView = rootView;
    this.partyChatRecyclerView = partyChatRecyclerView;
    this.rvFilterType = rvFilterType;
    this.tvChatNewCount = tvChatNewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewPartyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewPartyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent-based layout params without attaching; the addView below
    // attaches only on request.
    View root = inflater.inflate(R.layout.live_view_party_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewPartyChatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and identifies which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.partyChatRecyclerView;
      RecyclerView partyChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (partyChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvFilterType;
      RecyclerView rvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterType == null) {
        break missingId;
      }

      id = R.id.tvChatNewCount;
      TextView tvChatNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNewCount == null) {
        break missingId;
      }

      return new LiveViewPartyChatBinding((ConstraintLayout) rootView, partyChatRecyclerView, rvFilterType, tvChatNewCount);
    }
    // With tvChatNewCount missing, for instance, id is R.id.tvChatNewCount here and the message is
    // the prefix followed by that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
