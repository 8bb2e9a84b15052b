/*
 * Binds live_party_recommend_like, whose ConstraintLayout root holds a Group, a RecyclerView and a
 * TextView. inflate builds the layout and calls bind, which looks the three up in that order and
 * keeps them with the root; the first one not found stops the search and is named in a
 * NullPointerException.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LivePartyRecommendLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so hiding
   * groupNoRoom hides all of them at once.
   */
  @NonNull
  public final Group groupNoRoom;

  @NonNull
  public final RecyclerView partyRecommendLikeRecycler;

  @NonNull
  public final TextView tvMightLike;

  private LivePartyRecommendLikeBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupNoRoom, @NonNull RecyclerView partyRecommendLikeRecycler, @NonNull TextView tvMightLike) {
    this.rootView = rootView;
    this.groupNoRoom = groupNoRoom;
    this.partyRecommendLikeRecycler = partyRecommendLikeRecycler;
    this.tvMightLike = tvMightLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePartyRecommendLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePartyRecommendLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the layout's own width and height resolve
    // against it; adding happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.live_party_recommend_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePartyRecommendLikeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a view is missing, id is the one that failed: if groupNoRoom
    // and partyRecommendLikeRecycler exist but tvMightLike does not, the exception names
    // tvMightLike.
    int id;
    missingId: {
      id = R.id.groupNoRoom;
      Group groupNoRoom = ViewBindings.findChildViewById(rootView, id);
      if (groupNoRoom == null) {
        break missingId;
      }

      id = R.id.partyRecommendLikeRecycler;
      RecyclerView partyRecommendLikeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (partyRecommendLikeRecycler == null) {
        break missingId;
      }

      id = R.id.tvMightLike;
      TextView tvMightLike = ViewBindings.findChildViewById(rootView, id);
      if (tvMightLike == null) {
        break missingId;
      }

      return new LivePartyRecommendLikeBinding((ConstraintLayout) rootView, groupNoRoom, partyRecommendLikeRecycler, tvMightLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
