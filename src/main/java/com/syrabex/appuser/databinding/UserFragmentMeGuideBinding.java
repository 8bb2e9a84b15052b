/*
 * Binds user_fragment_me_guide, a LinearLayout root with one RecyclerView. inflate builds the
 * layout and calls bind, which finds guideRecyclerView or throws naming its ID.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_fragment_me_guide.
 */
public final class UserFragmentMeGuideBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind types it by casting to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView guideRecyclerView;

  /**
   * Private, so only bind creates instances, after the RecyclerView has been found.
   */
  private UserFragmentMeGuideBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView guideRecyclerView) {
    this.rootView = rootView;
    this.guideRecyclerView = guideRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentMeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only when the flag asks. Parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.user_fragment_me_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMeGuideBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is needed. A null lookup leaves the block with id still set to
    // R.id.guideRecyclerView.
    missingId: {
      id = R.id.guideRecyclerView;
      RecyclerView guideRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guideRecyclerView == null) {
        break missingId;
      }

      return new UserFragmentMeGuideBinding((LinearLayout) rootView, guideRecyclerView);
    }
    // Builds the exception text from the resource name, e.g. package:id/guideRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
