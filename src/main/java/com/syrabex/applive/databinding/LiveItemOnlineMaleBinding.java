/*
 * Gives typed access to the views of the live_item_online_male layout. inflate builds the tree and
 * passes the root to bind. bind looks up seven children by id, takes the root itself as
 * layoutItemView, and passes everything to the private constructor. If any lookup comes back
 * empty, bind throws a NullPointerException naming that id instead of returning a partial binding.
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
import com.syrabex.libservice.component.PortraitImageView;
import com.syrabex.libservice.component.image.FlagRectView;
import com.syrabex.libservice.component.live.LiveStateView;
import com.syrabex.libservice.component.text.GenderAgeView;

public final class LiveItemOnlineMaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenderAgeView genderSexView;

  @NonNull
  public final ImageView imgAudit;

  @NonNull
  public final PortraitImageView imgAvatar;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final FlagRectView imgFlag;

  /**
   * The same object as rootView, since bind assigns the root here, so this field and getRoot reach
   * one view.
   */
  @NonNull
  public final ConstraintLayout layoutItemView;

  @NonNull
  public final LiveStateView liveStateView;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind calls it only after each looked-up view is non-null.
   */
  private LiveItemOnlineMaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView genderSexView, @NonNull ImageView imgAudit,
      @NonNull PortraitImageView imgAvatar, @NonNull ImageView imgCall,
      @NonNull FlagRectView imgFlag, @NonNull ConstraintLayout layoutItemView,
      @NonNull LiveStateView liveStateView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.genderSexView = genderSexView;
    this.imgAudit = imgAudit;
    this.imgAvatar = imgAvatar;
    this.imgCall = imgCall;
    this.imgFlag = imgFlag;
    this.layoutItemView = layoutItemView;
    this.liveStateView = liveStateView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemOnlineMaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemOnlineMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching, if requested, happens below.
    View root = inflater.inflate(R.layout.live_item_online_male, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemOnlineMaleBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and reports the id that was set last.
    missingId: {
      // id is reassigned before each lookup, so the error path knows which child was missing.
      id = R.id.genderSexView;
      GenderAgeView genderSexView = ViewBindings.findChildViewById(rootView, id);
      if (genderSexView == null) {
        break missingId;
      }

      id = R.id.imgAudit;
      ImageView imgAudit = ViewBindings.findChildViewById(rootView, id);
      if (imgAudit == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      PortraitImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      FlagRectView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      // Taken from the root directly rather than searched for, so it cannot be missing. A root
      // that is not a ConstraintLayout fails here with a ClassCastException, before the remaining
      // lookups run.
      ConstraintLayout layoutItemView = (ConstraintLayout) rootView;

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

      // rootView and layoutItemView are passed as the same object.
      return new LiveItemOnlineMaleBinding((ConstraintLayout) rootView, genderSexView, imgAudit,
          imgAvatar, imgCall, imgFlag, layoutItemView, liveStateView, tvName);
    }
    // Maps the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
