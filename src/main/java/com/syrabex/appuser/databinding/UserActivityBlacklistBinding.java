/*
 * Binds the blacklist layout, which needs one view: inflate builds the tree and hands it to bind,
 * which finds the refreshable list by id. If it is missing bind throws instead of returning a
 * binding.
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
 * Holds the views of user_activity_blacklist.
 */
public final class UserActivityBlacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshRecyclerView recycler;

  private UserActivityBlacklistBinding(@NonNull LinearLayout rootView, @NonNull RefreshRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards if asked, so attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // The id is kept before the lookup so a break can report it below.
    missingId: {
      id = R.id.recycler;
      RefreshRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new UserActivityBlacklistBinding((LinearLayout) rootView, recycler);
    }
    // The message carries the full resource name of recycler, the only view that can be missing
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
