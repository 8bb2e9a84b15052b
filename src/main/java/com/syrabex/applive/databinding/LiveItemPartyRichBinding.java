/*
 * Inflates live_item_party_rich and binds its FrameLayout root to the PortraitImageView
 * imgRichAvatar. Both inflate overloads end in bind. bind returns an instance only when
 * imgRichAvatar is present; otherwise it throws a NullPointerException naming its id.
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

import com.syrabex.applive.R;
import com.syrabex.libservice.component.PortraitImageView;

public final class LiveItemPartyRichBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PortraitImageView imgRichAvatar;

  private LiveItemPartyRichBinding(@NonNull FrameLayout rootView, @NonNull PortraitImageView imgRichAvatar) {
    this.rootView = rootView;
    this.imgRichAvatar = imgRichAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemPartyRichBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemPartyRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.live_item_party_rich, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPartyRichBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgRichAvatar;
      // Assigning to PortraitImageView throws ClassCastException if the view with this id is of
      // another class.
      PortraitImageView imgRichAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgRichAvatar == null) {
        break missingId;
      }

      // The FrameLayout cast succeeds only for a root of that type.
      return new LiveItemPartyRichBinding((FrameLayout) rootView, imgRichAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
