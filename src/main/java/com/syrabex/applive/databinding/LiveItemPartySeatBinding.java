/*
 * Wraps the party seat layout, which has fourteen required children: image buttons, an avatar, a
 * volume ripple view, a seat container, two inner layouts and three text views. Each field is
 * public and final, and callers update them directly. The one-argument inflate passes a null
 * parent. The three-argument inflate can attach to a parent by hand. Both hand the inflated root
 * to bind, which checks every child in declaration order. It builds the binding only if all
 * fourteen are found. Otherwise it reports the first one that is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.applive.component.live.SurfaceViewHolder;
import com.syrabex.applive.ui.widget.PartyVolumeRippleView;
import com.syrabex.libbase.widget.view.ImagePressedView;
import com.syrabex.libservice.component.PortraitImageView;

public final class LiveItemPartySeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagView;

  @NonNull
  public final ImagePressedView imgOwner;

  @NonNull
  public final ImagePressedView imgSeatAudioView;

  @NonNull
  public final PortraitImageView imgSeatAvatar;

  @NonNull
  public final ImagePressedView imgSeatLock;

  @NonNull
  public final ImagePressedView imgSeatUp;

  @NonNull
  public final PartyVolumeRippleView partyVolumeRippleView;

  /**
   * Declared as plain View, so bind accepts any view class under this id and cannot fail on a cast
   * for it.
   */
  @NonNull
  public final View seatBg;

  @NonNull
  public final LinearLayout seatBonusLayout;

  @NonNull
  public final LinearLayout seatBottomLayout;

  @NonNull
  public final SurfaceViewHolder seatContainer;

  @NonNull
  public final TextView tvSeatBonus;

  @NonNull
  public final TextView tvSeatId;

  @NonNull
  public final TextView tvSeatNickname;

  /**
   * Private, so instances come only from bind, which passes the fourteen children in the same
   * order it looks them up.
   */
  private LiveItemPartySeatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView flagView,
      @NonNull ImagePressedView imgOwner, @NonNull ImagePressedView imgSeatAudioView,
      @NonNull PortraitImageView imgSeatAvatar, @NonNull ImagePressedView imgSeatLock,
      @NonNull ImagePressedView imgSeatUp, @NonNull PartyVolumeRippleView partyVolumeRippleView,
      @NonNull View seatBg, @NonNull LinearLayout seatBonusLayout,
      @NonNull LinearLayout seatBottomLayout, @NonNull SurfaceViewHolder seatContainer,
      @NonNull TextView tvSeatBonus, @NonNull TextView tvSeatId, @NonNull TextView tvSeatNickname) {
    this.rootView = rootView;
    this.flagView = flagView;
    this.imgOwner = imgOwner;
    this.imgSeatAudioView = imgSeatAudioView;
    this.imgSeatAvatar = imgSeatAvatar;
    this.imgSeatLock = imgSeatLock;
    this.imgSeatUp = imgSeatUp;
    this.partyVolumeRippleView = partyVolumeRippleView;
    this.seatBg = seatBg;
    this.seatBonusLayout = seatBonusLayout;
    this.seatBottomLayout = seatBottomLayout;
    this.seatContainer = seatContainer;
    this.tvSeatBonus = tvSeatBonus;
    this.tvSeatId = tvSeatId;
    this.tvSeatNickname = tvSeatNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params for the root, so whatever container
   * adds it later supplies them.
   */
  @NonNull
  public static LiveItemPartySeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemPartySeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; parent is used only to build layout
    // params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.live_item_party_seat, parent, false);
    // Calls addView on parent, so attachToParent true with a null parent throws here before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPartySeatBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups stop at the first failure. For example, if imgSeatLock and tvSeatId are both absent,
    // the search breaks at imgSeatLock, the fifth lookup. The other nine are never tried, and only
    // imgSeatLock is named in the message.
    missingId: {
      id = R.id.flagView;
      // The assignment casts the found view to the local's type, so a matching id on a view of the
      // wrong class throws ClassCastException rather than reaching the null check.
      ImageView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.imgOwner;
      ImagePressedView imgOwner = ViewBindings.findChildViewById(rootView, id);
      if (imgOwner == null) {
        break missingId;
      }

      id = R.id.imgSeatAudioView;
      ImagePressedView imgSeatAudioView = ViewBindings.findChildViewById(rootView, id);
      if (imgSeatAudioView == null) {
        break missingId;
      }

      id = R.id.imgSeatAvatar;
      PortraitImageView imgSeatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgSeatAvatar == null) {
        break missingId;
      }

      id = R.id.imgSeatLock;
      ImagePressedView imgSeatLock = ViewBindings.findChildViewById(rootView, id);
      if (imgSeatLock == null) {
        break missingId;
      }

      id = R.id.imgSeatUp;
      ImagePressedView imgSeatUp = ViewBindings.findChildViewById(rootView, id);
      if (imgSeatUp == null) {
        break missingId;
      }

      id = R.id.partyVolumeRippleView;
      PartyVolumeRippleView partyVolumeRippleView = ViewBindings.findChildViewById(rootView, id);
      if (partyVolumeRippleView == null) {
        break missingId;
      }

      id = R.id.seatBg;
      View seatBg = ViewBindings.findChildViewById(rootView, id);
      if (seatBg == null) {
        break missingId;
      }

      id = R.id.seatBonusLayout;
      LinearLayout seatBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatBonusLayout == null) {
        break missingId;
      }

      id = R.id.seatBottomLayout;
      LinearLayout seatBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatBottomLayout == null) {
        break missingId;
      }

      id = R.id.seatContainer;
      SurfaceViewHolder seatContainer = ViewBindings.findChildViewById(rootView, id);
      if (seatContainer == null) {
        break missingId;
      }

      id = R.id.tvSeatBonus;
      TextView tvSeatBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatBonus == null) {
        break missingId;
      }

      id = R.id.tvSeatId;
      TextView tvSeatId = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatId == null) {
        break missingId;
      }

      id = R.id.tvSeatNickname;
      TextView tvSeatNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNickname == null) {
        break missingId;
      }

      // The root itself is not looked up; it is cast, so a layout whose root is not a
      // ConstraintLayout fails here even after all fourteen children were found.
      return new LiveItemPartySeatBinding((ConstraintLayout) rootView, flagView, imgOwner,
          imgSeatAudioView, imgSeatAvatar, imgSeatLock, imgSeatUp, partyVolumeRippleView, seatBg,
          seatBonusLayout, seatBottomLayout, seatContainer, tvSeatBonus, tvSeatId, tvSeatNickname);
    }
    // id still holds the last id assigned before the break, which is the one that failed;
    // getResourceName turns it into its "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
