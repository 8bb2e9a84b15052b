/*
 * Binds the live_activity_party_room layout, a FrameLayout root around a ViewPager2, to a typed
 * object. inflate builds the tree unattached, attaches it by hand if asked, and passes the root to
 * bind. bind requires a single child, partyViewPager, and throws a NullPointerException naming
 * that ID when it is absent, so every instance holds a non-null pager.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syrabex.applive.R;

public final class LiveActivityPartyRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to FrameLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by bind under R.id.partyViewPager; set once in the constructor and never reassigned.
   */
  @NonNull
  public final ViewPager2 partyViewPager;

  private LiveActivityPartyRoomBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 partyViewPager) {
    this.rootView = rootView;
    this.partyViewPager = partyViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityPartyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityPartyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root; a given parent only determines the
    // root's layout params.
    View root = inflater.inflate(R.layout.live_activity_party_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityPartyRoomBinding bind(@NonNull View rootView) {
    int id;
    // The only required lookup; if it returns null, id still holds R.id.partyViewPager for the
    // message after the block.
    missingId: {
      id = R.id.partyViewPager;
      ViewPager2 partyViewPager = ViewBindings.findChildViewById(rootView, id);
      if (partyViewPager == null) {
        break missingId;
      }

      return new LiveActivityPartyRoomBinding((FrameLayout) rootView, partyViewPager);
    }
    // The int ID is turned into a readable "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
