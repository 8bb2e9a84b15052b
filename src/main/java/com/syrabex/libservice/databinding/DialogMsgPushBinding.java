/*
 * Gives typed access to dialog_msg_push: a ConstraintLayout container, an avatar image and name
 * and content TextViews under a LinearLayout root. inflate builds the tree and defers to bind;
 * bind searches for clContent, ivAvatar, tvName and tvContent in that order and either returns a
 * complete binding or throws naming the first id it could not resolve.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of dialog_msg_push, whose root is a LinearLayout.
 */
public final class DialogMsgPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a separate child found by id; it is not the root, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvContent;

  private DialogMsgPushBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvName,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_msg_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clContent;
      // If clContent is absent the search stops immediately and ivAvatar, tvName and tvContent are
      // not looked up at all.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; tvName and tvContent are both TextViews, so
      // exchanging them would still compile but bind the wrong views.
      return new DialogMsgPushBinding((LinearLayout) rootView, clContent, ivAvatar, tvName, tvContent);
    }
    // For a tree with clContent and ivAvatar but no tvName, id equals R.id.tvName here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
