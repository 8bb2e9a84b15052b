/*
 * Binds a home list entry with an attribution view, a gender and age view, a portrait avatar, a
 * chat icon, a live state view and a name text. Four of the six children are custom component
 * classes, so the layout must declare matching types under each id. inflate creates the row and
 * calls bind, which resolves all six in order. bind throws NullPointerException naming the first
 * absent id, and otherwise returns a holder whose fields are all set.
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
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.PortraitImageView;
import com.syrabex.libservice.component.live.LiveStateView;
import com.syrabex.libservice.component.text.GenderAgeView;

public final class LiveItemHomeMaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttributionView attrView;

  /**
   * Shares the genderSexView id with the female home card; lookups stay scoped to this binding's
   * root, so both can exist at once.
   */
  @NonNull
  public final GenderAgeView genderSexView;

  @NonNull
  public final PortraitImageView imgAvatar;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final LiveStateView liveStateView;

  @NonNull
  public final TextView tvName;

  private LiveItemHomeMaleBinding(@NonNull ConstraintLayout rootView, @NonNull AttributionView attrView, @NonNull GenderAgeView genderSexView, @NonNull PortraitImageView imgAvatar, @NonNull ImageView imgChat, @NonNull LiveStateView liveStateView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.attrView = attrView;
    this.genderSexView = genderSexView;
    this.imgAvatar = imgAvatar;
    this.imgChat = imgChat;
    this.liveStateView = liveStateView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemHomeMaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemHomeMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned root is the row itself and bind can
    // search beneath it; attachment happens below when requested.
    View root = inflater.inflate(R.layout.live_item_home_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemHomeMaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run attrView, genderSexView, imgAvatar, imgChat, liveStateView, tvName; a missing
      // imgAvatar stops the block there, and later ids go unchecked.
      id = R.id.attrView;
      AttributionView attrView = ViewBindings.findChildViewById(rootView, id);
      if (attrView == null) {
        break missingId;
      }

      id = R.id.genderSexView;
      GenderAgeView genderSexView = ViewBindings.findChildViewById(rootView, id);
      if (genderSexView == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      PortraitImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgChat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.liveStateView;
      LiveStateView liveStateView = ViewBindings.findChildViewById(rootView, id);
      if (liveStateView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LiveItemHomeMaleBinding((ConstraintLayout) rootView, attrView, genderSexView, imgAvatar, imgChat, liveStateView, tvName);
    }
    // Runs only after a break, so the resource name lookup costs nothing when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
