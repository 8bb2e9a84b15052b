/*
 * Binds the user_fragment_treasure_backpack layout's tab layout and ViewPager to typed fields.
 * inflate builds the view tree and passes its root to bind, which looks up both children by id and
 * either returns a binding holding them or throws, naming the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.syrabex.appuser.R;
import com.syrabex.appuser.widget.ScrollScaleTabLayout;

public final class UserFragmentTreasureBackpackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollScaleTabLayout TreasureBackpackTabLayout;

  @NonNull
  public final ViewPager TreasureBackpackViewPager;

  private UserFragmentTreasureBackpackBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollScaleTabLayout TreasureBackpackTabLayout,
      @NonNull ViewPager TreasureBackpackViewPager) {
    this.rootView = rootView;
    this.TreasureBackpackTabLayout = TreasureBackpackTabLayout;
    this.TreasureBackpackViewPager = TreasureBackpackViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentTreasureBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentTreasureBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params, and attaching happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_fragment_treasure_backpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentTreasureBackpackBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path with id holding the failed lookup; if the
    // tab layout is missing, the ViewPager is never looked up.
    missingId: {
      id = R.id.TreasureBackpackTabLayout;
      ScrollScaleTabLayout TreasureBackpackTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (TreasureBackpackTabLayout == null) {
        break missingId;
      }

      id = R.id.TreasureBackpackViewPager;
      ViewPager TreasureBackpackViewPager = ViewBindings.findChildViewById(rootView, id);
      if (TreasureBackpackViewPager == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a root of another class throws ClassCastException
      // at this cast.
      return new UserFragmentTreasureBackpackBinding((LinearLayout) rootView,
          TreasureBackpackTabLayout, TreasureBackpackViewPager);
    }
    // Converts the failed id to its resource name of the form package:type/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
