/*
 * Gives typed access to the views of the live_fragment_rank_list layout. Both inflate overloads
 * build the view tree and hand its root to bind, which finds a plain View, a RefreshRecyclerView
 * and a LiveRankItemView by id. Only when all three are found does it pass them with the root to
 * the private constructor, so every instance holds all three and a layout lacking one fails in
 * bind, not on first use.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.applive.component.header.LiveRankItemView;
import com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView;

public final class LiveFragmentRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View holderView;

  @NonNull
  public final RefreshRecyclerView recycler;

  @NonNull
  public final LiveRankItemView viewRankItem;

  private LiveFragmentRankListBinding(@NonNull LinearLayout rootView, @NonNull View holderView, @NonNull RefreshRecyclerView recycler, @NonNull LiveRankItemView viewRankItem) {
    this.rootView = rootView;
    this.holderView = holderView;
    this.recycler = recycler;
    this.viewRankItem = viewRankItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root, not the parent; the parent
    // only shapes the LayoutParams. A true attachToParent therefore needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.live_fragment_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentRankListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so leaving the block carries the id of the first
    // missing view to the message below.
    missingId: {
      id = R.id.holderView;
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RefreshRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.viewRankItem;
      LiveRankItemView viewRankItem = ViewBindings.findChildViewById(rootView, id);
      if (viewRankItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LiveFragmentRankListBinding((LinearLayout) rootView, holderView, recycler, viewRankItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
