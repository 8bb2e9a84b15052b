/*
 * Holds user_fragment_treasure_prop, a LinearLayout root with two RecyclerViews. inflate builds
 * the tree and hands the root to bind. bind resolves rvProps and then rvBuyTime, and returns an
 * instance only when both are present.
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
 * Holds the views of user_fragment_treasure_prop.
 */
public final class UserFragmentTreasurePropBinding implements ViewBinding {
  /**
   * Layout root for getRoot; the LinearLayout cast in bind happens after both lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProps;

  @NonNull
  public final RecyclerView rvBuyTime;

  /**
   * Private; instances exist only after bind has found both lists, so neither field is null.
   */
  private UserFragmentTreasurePropBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvProps, @NonNull RecyclerView rvBuyTime) {
    this.rootView = rootView;
    this.rvProps = rvProps;
    this.rvBuyTime = rvBuyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentTreasurePropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentTreasurePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not joined here; the flag controls
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_fragment_treasure_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentTreasurePropBinding bind(@NonNull View rootView) {
    int id;
    // rvProps is searched first. If it is absent, rvBuyTime is not searched and id holds
    // R.id.rvProps.
    missingId: {
      id = R.id.rvProps;
      RecyclerView rvProps = ViewBindings.findChildViewById(rootView, id);
      if (rvProps == null) {
        break missingId;
      }

      id = R.id.rvBuyTime;
      RecyclerView rvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyTime == null) {
        break missingId;
      }

      return new UserFragmentTreasurePropBinding((LinearLayout) rootView, rvProps, rvBuyTime);
    }
    // The reported name is the first absent one: with only rvBuyTime absent, the message ends with
    // a name of the form package:id/rvBuyTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
