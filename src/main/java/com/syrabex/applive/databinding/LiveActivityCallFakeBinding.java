/*
 * Binds the fake incoming call layout, with ten required views under a ConstraintLayout root.
 * inflate creates the layout and passes the root to bind. bind looks each view up by id in a fixed
 * order and either builds the binding with all ten or throws, naming the first id it could not
 * find. The fields are final, so a binding keeps the views of the tree it was built from.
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
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.PortraitImageView;
import com.syrabex.libservice.component.text.GenderAgeView;

/**
 * Holds direct references so callers need no repeated findViewById calls.
 */
public final class LiveActivityCallFakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttributionView charmView;

  @NonNull
  public final GenderAgeView genderSexView;

  @NonNull
  public final PortraitImageView imgAvatar;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPickUp;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTime;

  /**
   * Argument order follows the lookups in bind; swapping two views of the same type here would
   * compile but bind the wrong views.
   */
  private LiveActivityCallFakeBinding(@NonNull ConstraintLayout rootView, @NonNull AttributionView charmView, @NonNull GenderAgeView genderSexView, @NonNull PortraitImageView imgAvatar, @NonNull ImageView imgBg, @NonNull ImageView imgClose, @NonNull ImageView imgPickUp, @NonNull LottieAnimationView lottieView, @NonNull TextView tvName, @NonNull TextView tvPay, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.charmView = charmView;
    this.genderSexView = genderSexView;
    this.imgAvatar = imgAvatar;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgPickUp = imgPickUp;
    this.lottieView = lottieView;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityCallFakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityCallFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and bound before return; with attachToParent true the root is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.live_activity_call_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityCallFakeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id on the view
    // that was not found.
    missingId: {
      // findChildViewById searches the root's descendants, so a view may sit at any depth below
      // the root.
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

      id = R.id.imgAvatar;
      PortraitImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPickUp;
      ImageView imgPickUp = ViewBindings.findChildViewById(rootView, id);
      if (imgPickUp == null) {
        break missingId;
      }

      // If the view with this id is not a LottieAnimationView, the assignment throws
      // ClassCastException rather than reaching the missing-id path.
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root must be a ConstraintLayout for
      // the cast.
      return new LiveActivityCallFakeBinding((ConstraintLayout) rootView, charmView, genderSexView, imgAvatar, imgBg, imgClose, imgPickUp, lottieView, tvName, tvPay, tvTime);
    }
    // The missing view is reported by its full resource name, e.g. com.syrabex.applive:id/tvPay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
