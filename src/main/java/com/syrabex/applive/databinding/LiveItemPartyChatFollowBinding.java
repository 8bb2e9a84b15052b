/*
 * Inflates live_item_party_chat_follow and exposes its ConstraintLayout root together with
 * imgFollow, imgHostAvatar and tvHostName. Construction goes only through bind, reached directly
 * or through either inflate overload. bind checks the three children in that order and either
 * returns a complete binding or throws, naming the first id it could not find.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveItemPartyChatFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgHostAvatar;

  @NonNull
  public final TextView tvHostName;

  private LiveItemPartyChatFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFollow, @NonNull ImageView imgHostAvatar, @NonNull TextView tvHostName) {
    this.rootView = rootView;
    this.imgFollow = imgFollow;
    this.imgHostAvatar = imgHostAvatar;
    this.tvHostName = tvHostName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemPartyChatFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemPartyChatFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_party_chat_follow, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPartyChatFollowBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block jumps straight to the error path with id left at the
    // failed lookup. For example, a missing tvHostName is reported only after imgFollow and
    // imgHostAvatar were found.
    missingId: {
      id = R.id.imgFollow;
      ImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.imgHostAvatar;
      // Null here means no descendant of rootView has this id; the root itself is not searched.
      ImageView imgHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgHostAvatar == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      // All three children are non-null here, matching the @NonNull fields.
      return new LiveItemPartyChatFollowBinding((ConstraintLayout) rootView, imgFollow, imgHostAvatar, tvHostName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
