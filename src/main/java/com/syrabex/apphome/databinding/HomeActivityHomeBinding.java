/*
 * Binds the home layout's views to typed fields: the content frame, three recharge-offer panels
 * (first, redo, special), five tab layouts each with a Lottie view, and a few single views. Both
 * inflate overloads inflate home_activity_home without attaching, optionally add the root to the
 * parent, and pass it to bind. bind looks each id up in turn. It either returns a binding with
 * every field set or throws NullPointerException naming the first id it could not find.
 */
package com.syrabex.apphome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrabex.apphome.R;
import com.syrabex.apphome.component.OffRechargeSpecialView;

/**
 * Holds the views of home_activity_home.
 */
public final class HomeActivityHomeBinding implements ViewBinding {
  /**
   * Always the inflated LinearLayout. It is kept apart from the public fields and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final ConstraintLayout clOffRechargeFirst;

  @NonNull
  public final TextView tvOffFirst;

  @NonNull
  public final TextView tvTimeFirst;

  @NonNull
  public final ConstraintLayout clOffRechargeRedo;

  @NonNull
  public final TextView tvOffRedo;

  @NonNull
  public final TextView tvTimeRedo;

  /**
   * Typed as the app's OffRechargeSpecialView, so the layout must use that class at this id, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final OffRechargeSpecialView clOffRechargeSpecial;

  @NonNull
  public final LinearLayout tabHomeLayout;

  @NonNull
  public final LottieAnimationView lottieHome;

  @NonNull
  public final LinearLayout tabLiveLayout;

  @NonNull
  public final LottieAnimationView lottieLive;

  @NonNull
  public final ImageView ivLiveNew;

  @NonNull
  public final LinearLayout tabPartyLayout;

  @NonNull
  public final LottieAnimationView lottieParty;

  @NonNull
  public final LinearLayout tabMessageLayout;

  @NonNull
  public final LottieAnimationView lottieMessage;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout tabMyLayout;

  @NonNull
  public final LottieAnimationView lottieMy;

  /**
   * Declared as a plain View, so any view type at this id is accepted.
   */
  @NonNull
  public final View userDotView;

  /**
   * Receives every view already resolved. Only bind calls it, after all 21 lookups have succeeded.
   */
  private HomeActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHome, @NonNull ConstraintLayout clOffRechargeFirst, @NonNull TextView tvOffFirst, @NonNull TextView tvTimeFirst, @NonNull ConstraintLayout clOffRechargeRedo, @NonNull TextView tvOffRedo, @NonNull TextView tvTimeRedo, @NonNull OffRechargeSpecialView clOffRechargeSpecial, @NonNull LinearLayout tabHomeLayout, @NonNull LottieAnimationView lottieHome, @NonNull LinearLayout tabLiveLayout, @NonNull LottieAnimationView lottieLive, @NonNull ImageView ivLiveNew, @NonNull LinearLayout tabPartyLayout, @NonNull LottieAnimationView lottieParty, @NonNull LinearLayout tabMessageLayout, @NonNull LottieAnimationView lottieMessage, @NonNull TextView number, @NonNull LinearLayout tabMyLayout, @NonNull LottieAnimationView lottieMy, @NonNull View userDotView) {
    this.rootView = rootView;
    this.flHome = flHome;
    this.clOffRechargeFirst = clOffRechargeFirst;
    this.tvOffFirst = tvOffFirst;
    this.tvTimeFirst = tvTimeFirst;
    this.clOffRechargeRedo = clOffRechargeRedo;
    this.tvOffRedo = tvOffRedo;
    this.tvTimeRedo = tvTimeRedo;
    this.clOffRechargeSpecial = clOffRechargeSpecial;
    this.tabHomeLayout = tabHomeLayout;
    this.lottieHome = lottieHome;
    this.tabLiveLayout = tabLiveLayout;
    this.lottieLive = lottieLive;
    this.ivLiveNew = ivLiveNew;
    this.tabPartyLayout = tabPartyLayout;
    this.lottieParty = lottieParty;
    this.tabMessageLayout = tabMessageLayout;
    this.lottieMessage = lottieMessage;
    this.number = number;
    this.tabMyLayout = tabMyLayout;
    this.lottieMy = lottieMy;
    this.userDotView = userDotView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, and attachToParent is false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attach is false. The root
    // is added below only when asked, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.home_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the return.
    // Reaching the end of the block means every view was found.
    missingId: {
      // This resource id is written fl_home while the field is flHome. Renaming the id in the
      // layout means changing this constant.
      id = R.id.fl_home;
      // Looks the id up among rootView's children. A null result jumps to the error path with id
      // still set to R.id.fl_home.
      FrameLayout flHome = ViewBindings.findChildViewById(rootView, id);
      if (flHome == null) {
        break missingId;
      }

      id = R.id.clOffRechargeFirst;
      ConstraintLayout clOffRechargeFirst = ViewBindings.findChildViewById(rootView, id);
      if (clOffRechargeFirst == null) {
        break missingId;
      }

      id = R.id.tvOffFirst;
      TextView tvOffFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvOffFirst == null) {
        break missingId;
      }

      id = R.id.tvTimeFirst;
      TextView tvTimeFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFirst == null) {
        break missingId;
      }

      id = R.id.clOffRechargeRedo;
      ConstraintLayout clOffRechargeRedo = ViewBindings.findChildViewById(rootView, id);
      if (clOffRechargeRedo == null) {
        break missingId;
      }

      id = R.id.tvOffRedo;
      TextView tvOffRedo = ViewBindings.findChildViewById(rootView, id);
      if (tvOffRedo == null) {
        break missingId;
      }

      id = R.id.tvTimeRedo;
      TextView tvTimeRedo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRedo == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so with several views missing the message names the
      // earliest. For example, with both clOffRechargeSpecial and number absent it reports
      // clOffRechargeSpecial.
      id = R.id.clOffRechargeSpecial;
      OffRechargeSpecialView clOffRechargeSpecial = ViewBindings.findChildViewById(rootView, id);
      if (clOffRechargeSpecial == null) {
        break missingId;
      }

      id = R.id.tabHomeLayout;
      LinearLayout tabHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      id = R.id.lottieHome;
      LottieAnimationView lottieHome = ViewBindings.findChildViewById(rootView, id);
      if (lottieHome == null) {
        break missingId;
      }

      id = R.id.tabLiveLayout;
      LinearLayout tabLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLiveLayout == null) {
        break missingId;
      }

      id = R.id.lottieLive;
      LottieAnimationView lottieLive = ViewBindings.findChildViewById(rootView, id);
      if (lottieLive == null) {
        break missingId;
      }

      id = R.id.ivLiveNew;
      ImageView ivLiveNew = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveNew == null) {
        break missingId;
      }

      id = R.id.tabPartyLayout;
      LinearLayout tabPartyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabPartyLayout == null) {
        break missingId;
      }

      id = R.id.lottieParty;
      LottieAnimationView lottieParty = ViewBindings.findChildViewById(rootView, id);
      if (lottieParty == null) {
        break missingId;
      }

      id = R.id.tabMessageLayout;
      LinearLayout tabMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabMessageLayout == null) {
        break missingId;
      }

      id = R.id.lottieMessage;
      LottieAnimationView lottieMessage = ViewBindings.findChildViewById(rootView, id);
      if (lottieMessage == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tabMyLayout;
      LinearLayout tabMyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabMyLayout == null) {
        break missingId;
      }

      id = R.id.lottieMy;
      LottieAnimationView lottieMy = ViewBindings.findChildViewById(rootView, id);
      if (lottieMy == null) {
        break missingId;
      }

      id = R.id.userDotView;
      View userDotView = ViewBindings.findChildViewById(rootView, id);
      if (userDotView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups. A wrong root type therefore
      // shows up as ClassCastException, not as a missing id.
      return new HomeActivityHomeBinding((LinearLayout) rootView, flHome, clOffRechargeFirst, tvOffFirst, tvTimeFirst, clOffRechargeRedo, tvOffRedo, tvTimeRedo, clOffRechargeSpecial, tabHomeLayout, lottieHome, tabLiveLayout, lottieLive, ivLiveNew, tabPartyLayout, lottieParty, tabMessageLayout, lottieMessage, number, tabMyLayout, lottieMy, userDotView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // with no resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in NullPointerException, so a returned binding never holds a null field,
    // in line with the @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
