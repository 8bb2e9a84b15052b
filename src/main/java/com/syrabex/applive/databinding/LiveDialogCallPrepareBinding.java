/*
 * Holds typed references to the fourteen named child views of a call-preparation dialog layout,
 * plus its ConstraintLayout root. Either inflate overload inflates the layout and passes the root
 * to bind, which looks up every child by id in a fixed order before the private constructor stores
 * them. Any missing child stops the lookup and raises a NullPointerException that names it, so an
 * instance never has a null field. Unlike the room-list binding, the root is cast only after every
 * lookup, so a wrong root type surfaces after the children have been checked.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syrabex.applive.R;
import com.syrabex.libbase.widget.view.ImagePressedView;
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.PortraitImageView;
import com.syrabex.libservice.component.image.MedalView;
import com.syrabex.libservice.component.text.GenderAgeView;

/**
 * <P>文件名：live_dialog_call_prepare.xml</P>
 * <P>包名：com.syrabex.applive.databinding</P>
 */
public final class LiveDialogCallPrepareBinding implements ViewBinding {
  /**
   * Returned by getRoot; all public fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so the layout may use any view type for this id.
   */
  @NonNull
  public final View blackView;

  /**
   * charmView and richView share the AttributionView type but are found under separate ids.
   */
  @NonNull
  public final AttributionView charmView;

  @NonNull
  public final GenderAgeView genderSexView;

  @NonNull
  public final ImageView imgAudited;

  @NonNull
  public final PortraitImageView imgAvatar;

  /**
   * imgHangUp and imgPickUp share the ImagePressedView type and are kept as separate fields.
   */
  @NonNull
  public final ImagePressedView imgHangUp;

  @NonNull
  public final MedalView imgMedal;

  @NonNull
  public final ImagePressedView imgPickUp;

  /**
   * A LottieAnimationView does nothing visible until it has an animation set and is played; this
   * binding only finds it.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AttributionView richView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, once all fourteen children have been found, so each argument is
   * non-null.
   */
  private LiveDialogCallPrepareBinding(@NonNull ConstraintLayout rootView, @NonNull View blackView,
      @NonNull AttributionView charmView, @NonNull GenderAgeView genderSexView,
      @NonNull ImageView imgAudited, @NonNull PortraitImageView imgAvatar,
      @NonNull ImagePressedView imgHangUp, @NonNull MedalView imgMedal,
      @NonNull ImagePressedView imgPickUp, @NonNull LottieAnimationView lottieView,
      @NonNull AttributionView richView, @NonNull TextView tvName, @NonNull TextView tvPay,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.blackView = blackView;
    this.charmView = charmView;
    this.genderSexView = genderSexView;
    this.imgAudited = imgAudited;
    this.imgAvatar = imgAvatar;
    this.imgHangUp = imgHangUp;
    this.imgMedal = imgMedal;
    this.imgPickUp = imgPickUp;
    this.lottieView = lottieView;
    this.richView = richView;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogCallPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogCallPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that attaching happens only through the explicit addView below;
    // a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.live_dialog_call_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LiveDialogCallPrepareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.blackView;
      // findChildViewById returns null when no descendant of the root carries this id; that null
      // is the only failure signal checked here.
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        // Breaking out of the labeled block skips the return and lands on the throw, with id set
        // to the id just tried.
        break missingId;
      }

      id = R.id.charmView;
      AttributionView charmView = ViewBindings.findChildViewById(rootView, id);
      if (charmView == null) {
        break missingId;
      }

      id = R.id.genderSexView;
      GenderAgeView genderSexView = ViewBindings.findChildViewById(rootView, id);
      if (genderSexView == null) {
        break missingId;
      }

      id = R.id.imgAudited;
      ImageView imgAudited = ViewBindings.findChildViewById(rootView, id);
      if (imgAudited == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      PortraitImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgHangUp;
      ImagePressedView imgHangUp = ViewBindings.findChildViewById(rootView, id);
      if (imgHangUp == null) {
        break missingId;
      }

      id = R.id.imgMedal;
      MedalView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.imgPickUp;
      ImagePressedView imgPickUp = ViewBindings.findChildViewById(rootView, id);
      if (imgPickUp == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.richView;
      AttributionView richView = ViewBindings.findChildViewById(rootView, id);
      if (richView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      // As the last lookup, tvTime is reported only when every earlier child was found.
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      return new LiveDialogCallPrepareBinding((ConstraintLayout) rootView, blackView, charmView,
          genderSexView, imgAudited, imgAvatar, imgHangUp, imgMedal, imgPickUp, lottieView, richView,
          tvName, tvPay, tvStatus, tvTime);
    }
    // getResourceName maps the failed numeric id to its full resource name so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
