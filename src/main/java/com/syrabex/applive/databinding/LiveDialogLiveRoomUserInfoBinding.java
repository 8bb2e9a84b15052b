/*
 * Binds live_dialog_live_room_user_info under a LinearLayout root. btnAt, btnBan and btnGift are
 * typed as TextView, alongside an ImageView imgAvatar and the tvName and tvUserId texts. bind
 * checks all six ids in field order. It either returns a binding with every field set or throws,
 * naming the first id that is absent. Both inflate overloads reach bind after inflation.
 */
package com.syrabex.applive.databinding;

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

import com.syrabex.applive.R;

/**
 * Instances are immutable: six public final view fields plus the private root, all assigned in the
 * private constructor.
 */
public final class LiveDialogLiveRoomUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAt;

  @NonNull
  public final TextView btnBan;

  @NonNull
  public final TextView btnGift;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserId;

  private LiveDialogLiveRoomUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAt, @NonNull TextView btnBan, @NonNull TextView btnGift, @NonNull ImageView imgAvatar, @NonNull TextView tvName, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnAt = btnAt;
    this.btnBan = btnBan;
    this.btnGift = btnGift;
    this.imgAvatar = imgAvatar;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogLiveRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogLiveRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which would return the parent rather than this
    // root. It happens below when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.live_dialog_live_room_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogLiveRoomUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried from btnAt first to tvUserId last. If btnBan and tvName were both missing,
    // only btnBan would appear in the error.
    missingId: {
      id = R.id.btnAt;
      TextView btnAt = ViewBindings.findChildViewById(rootView, id);
      if (btnAt == null) {
        break missingId;
      }

      id = R.id.btnBan;
      TextView btnBan = ViewBindings.findChildViewById(rootView, id);
      if (btnBan == null) {
        break missingId;
      }

      id = R.id.btnGift;
      TextView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element; a different root type throws
      // ClassCastException.
      return new LiveDialogLiveRoomUserInfoBinding((LinearLayout) rootView, btnAt, btnBan, btnGift, imgAvatar, tvName, tvUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
