/*
 * Binds the seven child views of user_activity_publish_video to typed final fields: an EditText,
 * an ImageView, a RecyclerView and four TextViews. inflate turns the layout into a view tree and
 * passes it to bind. bind walks the required ids in a fixed order, and on the first one it cannot
 * find it stops and throws with that id's name. Only when all seven are found does it call the
 * private constructor, which stores each reference once together with the root for getRoot.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_publish_video.
 */
public final class UserActivityPublishVideoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view given to bind, cast to LinearLayout, so that cast is
   * where a different root type fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final RecyclerView rvFriends;

  @NonNull
  public final TextView tvChooseVideo;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private UserActivityPublishVideoBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle,
      @NonNull ImageView imgCover, @NonNull RecyclerView rvFriends,
      @NonNull TextView tvChooseVideo, @NonNull TextView tvProgress, @NonNull TextView tvPublish,
      @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.imgCover = imgCover;
    this.rvFriends = rvFriends;
    this.tvChooseVideo = tvChooseVideo;
    this.tvProgress = tvProgress;
    this.tvPublish = tvPublish;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: a null parent gives no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is attached by addView below when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_publish_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPublishVideoBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress; e.g. if etTitle, imgCover and rvFriends
    // are found but tvChooseVideo is not, the break leaves id at R.id.tvChooseVideo and the last
    // three TextViews are never searched.
    int id;
    missingId: {
      id = R.id.etTitle;
      // findChildViewById infers its return type from this variable, so a view of another class
      // under this id throws a ClassCastException at the assignment.
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.rvFriends;
      RecyclerView rvFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvFriends == null) {
        break missingId;
      }

      id = R.id.tvChooseVideo;
      TextView tvChooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseVideo == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the argument order mirrors the constructor's
      // parameters, including the LinearLayout cast of the root.
      return new UserActivityPublishVideoBinding((LinearLayout) rootView, etTitle, imgCover,
          rvFriends, tvChooseVideo, tvProgress, tvPublish, tvVideoName);
    }
    // Only a break reaches here, so the message names exactly one missing view, the first in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
