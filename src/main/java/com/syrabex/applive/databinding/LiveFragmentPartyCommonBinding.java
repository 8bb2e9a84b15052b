/*
 * Binds the live_fragment_party_common layout, whose root is itself a RecyclerLoadRefreshView.
 * bind does no child lookup: it casts the root and stores the same object as both rootView and
 * loadRefreshView. inflate builds the tree and passes its root to bind.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrabex.applive.R;
import com.syrabex.libservice.component.recycler.view.RecyclerLoadRefreshView;

/**
 * Binding for live_fragment_party_common: the layout is the list view alone.
 */
public final class LiveFragmentPartyCommonBinding implements ViewBinding {
  @NonNull
  private final RecyclerLoadRefreshView rootView;

  /**
   * Same object as rootView, so getRoot() and loadRefreshView can be used interchangeably.
   */
  @NonNull
  public final RecyclerLoadRefreshView loadRefreshView;

  private LiveFragmentPartyCommonBinding(@NonNull RecyclerLoadRefreshView rootView,
      @NonNull RecyclerLoadRefreshView loadRefreshView) {
    this.rootView = rootView;
    this.loadRefreshView = loadRefreshView;
  }

  @Override
  @NonNull
  public RecyclerLoadRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentPartyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentPartyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_fragment_party_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentPartyCommonBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView before the cast, and casting null succeeds. Without this
    // check, a null root would end up stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a RecyclerLoadRefreshView throws ClassCastException here. No missing-view
    // message is produced in this binding.
    RecyclerLoadRefreshView loadRefreshView = (RecyclerLoadRefreshView) rootView;
    return new LiveFragmentPartyCommonBinding(loadRefreshView, loadRefreshView);
  }
}
