/*
 * Holds typed references to the views of live_gif_user_car: two AttributionViews, a LinearLayout,
 * an AnimatorView and a TextView inside a FrameLayout root. inflate creates the tree and calls
 * bind. bind finds each view by id, stopping at the first one absent, and only then calls the
 * private constructor, so the five public fields are always non-null together.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.libbase.widget.anim.AnimatorView;
import com.syrabex.libservice.component.AttributionView;

public final class LiveGifUserCarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AttributionView AttViewFirst;

  @NonNull
  public final AttributionView AttViewSecond;

  @NonNull
  public final LinearLayout liveUserCarLayout;

  @NonNull
  public final AnimatorView liveUserCarView;

  @NonNull
  public final TextView TvJoinRoomUser;

  private LiveGifUserCarBinding(@NonNull FrameLayout rootView, @NonNull AttributionView AttViewFirst, @NonNull AttributionView AttViewSecond, @NonNull LinearLayout liveUserCarLayout, @NonNull AnimatorView liveUserCarView, @NonNull TextView TvJoinRoomUser) {
    this.rootView = rootView;
    this.AttViewFirst = AttViewFirst;
    this.AttViewSecond = AttViewSecond;
    this.liveUserCarLayout = liveUserCarLayout;
    this.liveUserCarView = liveUserCarView;
    this.TvJoinRoomUser = TvJoinRoomUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGifUserCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater drops the root's layout_ attributes; LayoutParams come
    // from the container that later receives getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGifUserCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given, and the
    // parent still supplies LayoutParams; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.live_gif_user_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGifUserCarBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's children and their subtrees, not the root itself; if
    // rootView is not a ViewGroup, every lookup returns null and bind throws for AttViewFirst.
    missingId: {
      id = R.id.AttViewFirst;
      AttributionView AttViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (AttViewFirst == null) {
        break missingId;
      }

      id = R.id.AttViewSecond;
      AttributionView AttViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (AttViewSecond == null) {
        break missingId;
      }

      id = R.id.liveUserCarLayout;
      LinearLayout liveUserCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveUserCarLayout == null) {
        break missingId;
      }

      id = R.id.liveUserCarView;
      AnimatorView liveUserCarView = ViewBindings.findChildViewById(rootView, id);
      if (liveUserCarView == null) {
        break missingId;
      }

      id = R.id.TvJoinRoomUser;
      TextView TvJoinRoomUser = ViewBindings.findChildViewById(rootView, id);
      if (TvJoinRoomUser == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new LiveGifUserCarBinding((FrameLayout) rootView, AttViewFirst, AttViewSecond, liveUserCarLayout, liveUserCarView, TvJoinRoomUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
