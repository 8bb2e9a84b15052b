/*
 * Gives typed access to the views of the party menu dialog layout, whose root is a LinearLayout.
 * The inflate overloads build the view tree from R.layout.live_dialog_party_menu and hand its root
 * to bind. bind looks up every required child by id in a fixed order and either builds the binding
 * or throws a NullPointerException naming the first id it could not find. The constructor is
 * private and is reached only from bind after every lookup has succeeded, so an instance never
 * exists with a view missing.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.applive.component.live.DisableSlideSwitchView;

public final class LiveDialogPartyMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout CloseMicrophoneLayout;

  @NonNull
  public final ImageView ImCloseMicrophone;

  @NonNull
  public final ImageView ImMenuBeauty;

  @NonNull
  public final ImageView ImMenuReport;

  @NonNull
  public final ImageView ImMenuRightBeauty;

  @NonNull
  public final ImageView ImMenuRightReport;

  @NonNull
  public final ImageView ImMenuSwitchCamera;

  @NonNull
  public final ImageView ImMenuVideo;

  @NonNull
  public final ImageView ImSeatOff;

  @NonNull
  public final RelativeLayout SwitchCameraLayout;

  @NonNull
  public final TextView TvLiveBeautySwitch;

  @NonNull
  public final TextView TvLiveCameraSwitch;

  @NonNull
  public final TextView TvLiveMicSwitch;

  /**
   * Three DisableSlideSwitchView fields (audio, camera, video) are resolved exactly like the plain
   * views, by id lookup and a null check.
   */
  @NonNull
  public final DisableSlideSwitchView menuAudioSwitch;

  @NonNull
  public final RelativeLayout menuBeautyLayout;

  @NonNull
  public final DisableSlideSwitchView menuCameraSwitch;

  @NonNull
  public final RelativeLayout menuReportLayout;

  @NonNull
  public final RelativeLayout menuSeatLayout;

  @NonNull
  public final RelativeLayout menuVideoLayout;

  @NonNull
  public final DisableSlideSwitchView menuVideoSwitch;

  @NonNull
  public final TextView tvMenuReport;

  private LiveDialogPartyMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout CloseMicrophoneLayout, @NonNull ImageView ImCloseMicrophone,
      @NonNull ImageView ImMenuBeauty, @NonNull ImageView ImMenuReport,
      @NonNull ImageView ImMenuRightBeauty, @NonNull ImageView ImMenuRightReport,
      @NonNull ImageView ImMenuSwitchCamera, @NonNull ImageView ImMenuVideo,
      @NonNull ImageView ImSeatOff, @NonNull RelativeLayout SwitchCameraLayout,
      @NonNull TextView TvLiveBeautySwitch, @NonNull TextView TvLiveCameraSwitch,
      @NonNull TextView TvLiveMicSwitch, @NonNull DisableSlideSwitchView menuAudioSwitch,
      @NonNull RelativeLayout menuBeautyLayout, @NonNull DisableSlideSwitchView menuCameraSwitch,
      @NonNull RelativeLayout menuReportLayout, @NonNull RelativeLayout menuSeatLayout,
      @NonNull RelativeLayout menuVideoLayout, @NonNull DisableSlideSwitchView menuVideoSwitch,
      @NonNull TextView tvMenuReport) {
    this.rootView = rootView;
    this.CloseMicrophoneLayout = CloseMicrophoneLayout;
    this.ImCloseMicrophone = ImCloseMicrophone;
    this.ImMenuBeauty = ImMenuBeauty;
    this.ImMenuReport = ImMenuReport;
    this.ImMenuRightBeauty = ImMenuRightBeauty;
    this.ImMenuRightReport = ImMenuRightReport;
    this.ImMenuSwitchCamera = ImMenuSwitchCamera;
    this.ImMenuVideo = ImMenuVideo;
    this.ImSeatOff = ImSeatOff;
    this.SwitchCameraLayout = SwitchCameraLayout;
    this.TvLiveBeautySwitch = TvLiveBeautySwitch;
    this.TvLiveCameraSwitch = TvLiveCameraSwitch;
    this.TvLiveMicSwitch = TvLiveMicSwitch;
    this.menuAudioSwitch = menuAudioSwitch;
    this.menuBeautyLayout = menuBeautyLayout;
    this.menuCameraSwitch = menuCameraSwitch;
    this.menuReportLayout = menuReportLayout;
    this.menuSeatLayout = menuSeatLayout;
    this.menuVideoLayout = menuVideoLayout;
    this.menuVideoSwitch = menuVideoSwitch;
    this.tvMenuReport = tvMenuReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static LiveDialogPartyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogPartyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater would return the parent
    // rather than the inflated root, and bind would search the wrong tree. The parent is still
    // passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.live_dialog_party_menu, parent, false);
    // Attaching is done here by hand instead. A true flag therefore requires a non-null parent, or
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the new root whether or not it was attached, so a missing child fails the same way
    // in both cases.
    return bind(root);
  }

  @NonNull
  public static LiveDialogPartyMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The success path returns from inside this labeled block. Code after the block is reached
    // only through a break, with id holding the failed lookup.
    missingId: {
      id = R.id.CloseMicrophoneLayout;
      // The generic return type is inferred from the local's declared type. A view with this id
      // but a different class fails with a ClassCastException, not with the missing-view
      // exception.
      RelativeLayout CloseMicrophoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (CloseMicrophoneLayout == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. If both ImCloseMicrophone and tvMenuReport
      // were absent, only ImCloseMicrophone would be named, because the first break ends the
      // block.
      id = R.id.ImCloseMicrophone;
      ImageView ImCloseMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ImCloseMicrophone == null) {
        break missingId;
      }

      id = R.id.ImMenuBeauty;
      ImageView ImMenuBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ImMenuBeauty == null) {
        break missingId;
      }

      id = R.id.ImMenuReport;
      ImageView ImMenuReport = ViewBindings.findChildViewById(rootView, id);
      if (ImMenuReport == null) {
        break missingId;
      }

      id = R.id.ImMenuRightBeauty;
      ImageView ImMenuRightBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ImMenuRightBeauty == null) {
        break missingId;
      }

      id = R.id.ImMenuRightReport;
      ImageView ImMenuRightReport = ViewBindings.findChildViewById(rootView, id);
      if (ImMenuRightReport == null) {
        break missingId;
      }

      id = R.id.ImMenuSwitchCamera;
      ImageView ImMenuSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ImMenuSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ImMenuVideo;
      ImageView ImMenuVideo = ViewBindings.findChildViewById(rootView, id);
      if (ImMenuVideo == null) {
        break missingId;
      }

      id = R.id.ImSeatOff;
      ImageView ImSeatOff = ViewBindings.findChildViewById(rootView, id);
      if (ImSeatOff == null) {
        break missingId;
      }

      id = R.id.SwitchCameraLayout;
      RelativeLayout SwitchCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwitchCameraLayout == null) {
        break missingId;
      }

      id = R.id.TvLiveBeautySwitch;
      TextView TvLiveBeautySwitch = ViewBindings.findChildViewById(rootView, id);
      if (TvLiveBeautySwitch == null) {
        break missingId;
      }

      id = R.id.TvLiveCameraSwitch;
      TextView TvLiveCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (TvLiveCameraSwitch == null) {
        break missingId;
      }

      id = R.id.TvLiveMicSwitch;
      TextView TvLiveMicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (TvLiveMicSwitch == null) {
        break missingId;
      }

      id = R.id.menuAudioSwitch;
      DisableSlideSwitchView menuAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (menuAudioSwitch == null) {
        break missingId;
      }

      id = R.id.menuBeautyLayout;
      RelativeLayout menuBeautyLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuBeautyLayout == null) {
        break missingId;
      }

      id = R.id.menuCameraSwitch;
      DisableSlideSwitchView menuCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (menuCameraSwitch == null) {
        break missingId;
      }

      id = R.id.menuReportLayout;
      RelativeLayout menuReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuReportLayout == null) {
        break missingId;
      }

      id = R.id.menuSeatLayout;
      RelativeLayout menuSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuSeatLayout == null) {
        break missingId;
      }

      id = R.id.menuVideoLayout;
      RelativeLayout menuVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuVideoLayout == null) {
        break missingId;
      }

      id = R.id.menuVideoSwitch;
      DisableSlideSwitchView menuVideoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (menuVideoSwitch == null) {
        break missingId;
      }

      id = R.id.tvMenuReport;
      TextView tvMenuReport = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuReport == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view. The cast requires the bound root to
      // be a LinearLayout, which holds for views produced by inflate here.
      return new LiveDialogPartyMenuBinding((LinearLayout) rootView, CloseMicrophoneLayout,
          ImCloseMicrophone, ImMenuBeauty, ImMenuReport, ImMenuRightBeauty, ImMenuRightReport,
          ImMenuSwitchCamera, ImMenuVideo, ImSeatOff, SwitchCameraLayout, TvLiveBeautySwitch,
          TvLiveCameraSwitch, TvLiveMicSwitch, menuAudioSwitch, menuBeautyLayout, menuCameraSwitch,
          menuReportLayout, menuSeatLayout, menuVideoLayout, menuVideoSwitch, tvMenuReport);
    }
    // Turns the numeric id back into its full resource name in package:type/entry form, so the
    // error shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking ImSeatOff fails with a message ending in "id/ImSeatOff".
    // Stopping at this first missing view is why later gaps in the same layout are not reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
