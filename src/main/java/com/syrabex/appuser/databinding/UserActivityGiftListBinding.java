/*
 * Gives typed access to a layout with a LinearLayout root that holds one refreshable list. Both
 * inflate methods build the view tree and pass its root to bind, which can also wrap a tree that
 * already exists. bind finds the list by id or throws a NullPointerException naming that id.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;
import com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView;

/**
 * Holds the views of user_activity_gift_list.
 */
public final class UserActivityGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshRecyclerView giftListRecyclerView;

  /**
   * Private, so bind is the only creator, and it passes only views it has checked are non-null.
   */
  private UserActivityGiftListBinding(@NonNull LinearLayout rootView, @NonNull RefreshRecyclerView giftListRecyclerView) {
    this.rootView = rootView;
    this.giftListRecyclerView = giftListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach off and adds the view here, so bind gets the inflated root
    // rather than the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityGiftListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftListRecyclerView;
      RefreshRecyclerView giftListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftListRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new UserActivityGiftListBinding((LinearLayout) rootView, giftListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
