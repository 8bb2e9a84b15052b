/*
 * Binds the user_activity_new_photo layout's BarView, ImageView and two TextViews to typed final
 * fields. inflate creates the tree and passes it to bind, or a caller may bind an existing tree
 * directly. bind looks the views up one by one, and the first id it cannot find aborts the whole
 * bind with an exception that names that id. No partial binding is ever returned.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;
import com.syrabex.libservice.component.BarView;

/**
 * Holds the views of user_activity_new_photo.
 */
public final class UserActivityNewPhotoBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final ImageView ivLivePhoto;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpload;

  private UserActivityNewPhotoBinding(@NonNull LinearLayout rootView, @NonNull BarView barView,
      @NonNull ImageView ivLivePhoto, @NonNull TextView tvStatus, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.barView = barView;
    this.ivLivePhoto = ivLivePhoto;
    this.tvStatus = tvStatus;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityNewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityNewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; addView below attaches the root when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_new_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityNewPhotoBinding bind(@NonNull View rootView) {
    // After a break, id is the id of the first missing view; e.g. if barView and ivLivePhoto are
    // found but tvStatus is not, id stays R.id.tvStatus and tvUpload is not searched.
    int id;
    missingId: {
      id = R.id.barView;
      // findChildViewById is generic, so the target type comes from the variable; a view of
      // another class under this id fails with a ClassCastException at this assignment.
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.ivLivePhoto;
      ImageView ivLivePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePhoto == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast fails if the layout's
      // root is not a LinearLayout.
      return new UserActivityNewPhotoBinding((LinearLayout) rootView, barView, ivLivePhoto,
          tvStatus, tvUpload);
    }
    // Only reachable through a break, so id here is always the first missing view's id, turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
