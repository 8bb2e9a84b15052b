/*
 * Holds typed references to the views of one room-list item layout, obtained either by inflating
 * that layout or by binding a view already inflated from it. Both inflate overloads end in bind,
 * which casts the root to ConstraintLayout, finds each child by id and hands them all to the
 * private constructor, so a binding exists only when every field is non-null. The root also serves
 * as clContent, so that field and getRoot return the same object.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.libservice.component.image.FlagRectView;
import com.syrabex.libservice.component.live.LiveItemView;
import com.syrabex.libservice.component.text.GenderAgeView;

/**
 * <P>文件名：live_adapter_live_room_list.xml</P>
 * <P>包名：com.syrabex.applive.databinding</P>
 */
public final class LiveAdapterLiveRoomListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as clContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clOffDiamond;

  @NonNull
  public final GenderAgeView genderSexView;

  @NonNull
  public final FlagRectView imgFlag;

  @NonNull
  public final LiveItemView liveItemView;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llOffDiamond;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private LiveAdapterLiveRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clOffDiamond,
      @NonNull GenderAgeView genderSexView, @NonNull FlagRectView imgFlag,
      @NonNull LiveItemView liveItemView, @NonNull LinearLayout llAge,
      @NonNull LinearLayout llOffDiamond, @NonNull TextView tvCountryCode,
      @NonNull TextView tvDiamond, @NonNull TextView tvName, @NonNull TextView tvNewPrice,
      @NonNull TextView tvOldPrice) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clOffDiamond = clOffDiamond;
    this.genderSexView = genderSexView;
    this.imgFlag = imgFlag;
    this.liveItemView = liveItemView;
    this.llAge = llAge;
    this.llOffDiamond = llOffDiamond;
    this.tvCountryCode = tvCountryCode;
    this.tvDiamond = tvDiamond;
    this.tvName = tvName;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Callers such as an adapter or dialog use this as the view to display; all public fields are
    // its descendants.
    return rootView;
  }

  @NonNull
  public static LiveAdapterLiveRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAdapterLiveRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply only layout params; attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_adapter_live_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a child is missing the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LiveAdapterLiveRoomListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.clOffDiamond;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches; assigning the result to a typed local throws ClassCastException if the view found
      // has another type.
      ConstraintLayout clOffDiamond = ViewBindings.findChildViewById(rootView, id);
      if (clOffDiamond == null) {
        // Leaving the labeled block skips the return, so control reaches the throw with id still
        // holding the id that was not found.
        break missingId;
      }

      id = R.id.genderSexView;
      GenderAgeView genderSexView = ViewBindings.findChildViewById(rootView, id);
      if (genderSexView == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      FlagRectView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.liveItemView;
      LiveItemView liveItemView = ViewBindings.findChildViewById(rootView, id);
      if (liveItemView == null) {
        break missingId;
      }

      id = R.id.llAge;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.llOffDiamond;
      LinearLayout llOffDiamond = ViewBindings.findChildViewById(rootView, id);
      if (llOffDiamond == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new LiveAdapterLiveRoomListBinding((ConstraintLayout) rootView, clContent,
          clOffDiamond, genderSexView, imgFlag, liveItemView, llAge, llOffDiamond, tvCountryCode,
          tvDiamond, tvName, tvNewPrice, tvOldPrice);
    }
    // getResourceName turns the numeric id into its full name, such as one ending in id/tvName, so
    // the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
