/*
 * Binds the live_fragment_discover layout, including one nested binding. bind resolves six views
 * by id. For llDismissCall it finds the included view and wraps it with
 * LiveLayoutDismissCallMaxHintBinding.bind, storing that binding instead of the raw view. inflate
 * builds the tree from the layout and passes its root to bind, and getRoot returns the
 * ConstraintLayout root.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syrabex.applive.R;
import com.syrabex.libservice.component.recycler.view.RecyclerLoadRefreshView;

public final class LiveFragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any widget class under this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View discoverMaskView;

  @NonNull
  public final CardView holderLayout;

  @NonNull
  public final ImageView imgCallMatch;

  /**
   * Holds the result of LiveLayoutDismissCallMaxHintBinding.bind on the view found under
   * R.id.llDismissCall, not that view itself.
   */
  @NonNull
  public final LiveLayoutDismissCallMaxHintBinding llDismissCall;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final RecyclerLoadRefreshView recyclerLoadRefreshView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments come in the ids' alphabetical order, matching the lookups in bind. The nested
   * binding sits between imgCallMatch and playerView.
   */
  private LiveFragmentDiscoverBinding(@NonNull ConstraintLayout rootView, @NonNull View discoverMaskView, @NonNull CardView holderLayout, @NonNull ImageView imgCallMatch, @NonNull LiveLayoutDismissCallMaxHintBinding llDismissCall, @NonNull StyledPlayerView playerView, @NonNull RecyclerLoadRefreshView recyclerLoadRefreshView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.discoverMaskView = discoverMaskView;
    this.holderLayout = holderLayout;
    this.imgCallMatch = imgCallMatch;
    this.llDismissCall = llDismissCall;
    this.playerView = playerView;
    this.recyclerLoadRefreshView = recyclerLoadRefreshView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first view that was not found.
    // Later lookups are then skipped.
    missingId: {
      id = R.id.discoverMaskView;
      View discoverMaskView = ViewBindings.findChildViewById(rootView, id);
      if (discoverMaskView == null) {
        break missingId;
      }

      id = R.id.holderLayout;
      CardView holderLayout = ViewBindings.findChildViewById(rootView, id);
      if (holderLayout == null) {
        break missingId;
      }

      id = R.id.imgCallMatch;
      ImageView imgCallMatch = ViewBindings.findChildViewById(rootView, id);
      if (imgCallMatch == null) {
        break missingId;
      }

      // The included view is checked like any other child, so if it is absent the usual
      // missing-view error names llDismissCall. Only a view that is present goes to the nested
      // bind. Any exception from that call propagates unchanged, and playerView,
      // recyclerLoadRefreshView and tvTitle are never looked up.
      id = R.id.llDismissCall;
      View llDismissCall = ViewBindings.findChildViewById(rootView, id);
      if (llDismissCall == null) {
        break missingId;
      }
      LiveLayoutDismissCallMaxHintBinding binding_llDismissCall = LiveLayoutDismissCallMaxHintBinding.bind(llDismissCall);

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recyclerLoadRefreshView;
      RecyclerLoadRefreshView recyclerLoadRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLoadRefreshView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup and the nested bind succeed.
      return new LiveFragmentDiscoverBinding((ConstraintLayout) rootView, discoverMaskView, holderLayout, imgCallMatch, binding_llDismissCall, playerView, recyclerLoadRefreshView, tvTitle);
    }
    // The exception text carries the package:type/entry name of the failed id, for example ending
    // in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
