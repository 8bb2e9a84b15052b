/*
 * Binds the three text views of the user_activity_my_video layout to typed final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind finds each required child under the root and builds the instance. bind
 * can also be called directly on a tree that is already inflated. The private constructor sets
 * each field once, so an instance refers to the one tree it was bound from.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_my_video.
 */
public final class UserActivityMyVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to LinearLayout, so a root of any other
   * type fails with a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlayVideo;

  @NonNull
  public final TextView tvUploadVideo;

  @NonNull
  public final TextView tvVideoState;

  private UserActivityMyVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlayVideo, @NonNull TextView tvUploadVideo, @NonNull TextView tvVideoState) {
    this.rootView = rootView;
    this.tvPlayVideo = tvPlayVideo;
    this.tvUploadVideo = tvUploadVideo;
    this.tvVideoState = tvVideoState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params without
    // attaching; attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.user_activity_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityMyVideoBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the first view not found; e.g.
    // with tvPlayVideo present and tvUploadVideo absent, the break leaves id at R.id.tvUploadVideo
    // and tvVideoState is never searched.
    int id;
    missingId: {
      id = R.id.tvPlayVideo;
      TextView tvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      id = R.id.tvUploadVideo;
      TextView tvUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoState;
      TextView tvVideoState = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoState == null) {
        break missingId;
      }

      return new UserActivityMyVideoBinding((LinearLayout) rootView, tvPlayVideo, tvUploadVideo, tvVideoState);
    }
    // Reached only through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
