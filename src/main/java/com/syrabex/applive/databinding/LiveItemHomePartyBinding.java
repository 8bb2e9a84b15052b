/*
 * Gives typed access to the nine child views of the live_item_home_party layout. inflate builds
 * the tree from that layout and passes its root to bind. bind finds each child by id in a fixed
 * order and, if all are present, hands them with the root to the private constructor. The first
 * missing id stops the lookups and is reported in a NullPointerException, so a binding never holds
 * a null field.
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
import com.syrabex.applive.ui.widget.PartyPeopleView;
import com.syrabex.libservice.component.image.FlagRectView;

public final class LiveItemHomePartyBinding implements ViewBinding {
  /**
   * Top view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flagNameLayout;

  @NonNull
  public final FlagRectView imgFlag;

  @NonNull
  public final ImageView imgLabel;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final LinearLayout llGameLabel;

  @NonNull
  public final PartyPeopleView partyPeopleView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeopleNum;

  /**
   * Found under the id view_shadow; the field name is the camel-case form of that id, so searching
   * the layout for viewShadow finds nothing.
   */
  @NonNull
  public final View viewShadow;

  /**
   * Only bind calls this private constructor, after every argument has been checked for null.
   */
  private LiveItemHomePartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flagNameLayout, @NonNull FlagRectView imgFlag,
      @NonNull ImageView imgLabel, @NonNull ImageView imgPoster,
      @NonNull LinearLayout llGameLabel, @NonNull PartyPeopleView partyPeopleView,
      @NonNull TextView tvName, @NonNull TextView tvPeopleNum, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.flagNameLayout = flagNameLayout;
    this.imgFlag = imgFlag;
    this.imgLabel = imgLabel;
    this.imgPoster = imgPoster;
    this.llGameLabel = llGameLabel;
    this.partyPeopleView = partyPeopleView;
    this.tvName = tvName;
    this.tvPeopleNum = tvPeopleNum;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemHomePartyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemHomePartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params fit it; attaching is done by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_item_home_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemHomePartyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves id on the missing child. For example, if
    // partyPeopleView is absent, flagNameLayout through llGameLabel were found and the error names
    // partyPeopleView.
    missingId: {
      id = R.id.flagNameLayout;
      LinearLayout flagNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagNameLayout == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      FlagRectView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.imgLabel;
      ImageView imgLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgLabel == null) {
        break missingId;
      }

      id = R.id.imgPoster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.llGameLabel;
      LinearLayout llGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (llGameLabel == null) {
        break missingId;
      }

      id = R.id.partyPeopleView;
      PartyPeopleView partyPeopleView = ViewBindings.findChildViewById(rootView, id);
      if (partyPeopleView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPeopleNum;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the ImageViews, LinearLayouts and TextViews
      // each come in pairs of one type, so the order here must match the constructor's.
      return new LiveItemHomePartyBinding((ConstraintLayout) rootView, flagNameLayout, imgFlag,
          imgLabel, imgPoster, llGameLabel, partyPeopleView, tvName, tvPeopleNum, viewShadow);
    }
    // Resolves the numeric id to its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
