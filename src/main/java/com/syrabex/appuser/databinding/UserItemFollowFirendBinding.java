/*
 * Binds the user_item_follow_firend layout, a LinearLayout root containing an avatar ImageView and
 * a nickname TextView. Both are required. Either inflate overload produces the view tree and hands
 * it to bind. bind looks up imgAvatar, then tvNickName, and throws on the first one that is
 * missing.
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

/**
 * Holds the views of user_item_follow_firend.
 */
public final class UserItemFollowFirendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvNickName;

  /**
   * Only bind calls this, after confirming both children exist.
   */
  private UserItemFollowFirendBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFollowFirendBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached hierarchy with no parent layout parameters; the caller is responsible for
    // adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFollowFirendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout parameters; the manual
    // addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_item_follow_firend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFollowFirendBinding bind(@NonNull View rootView) {
    // Remembers which lookup is in progress so the failure message can name it.
    int id;
    missingId: {
      // imgAvatar is checked first; if both children are missing, the exception names imgAvatar.
      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new UserItemFollowFirendBinding((LinearLayout) rootView, imgAvatar, tvNickName);
    }
    // Runs only after a break; the numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
