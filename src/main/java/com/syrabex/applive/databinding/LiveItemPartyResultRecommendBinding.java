/*
 * Inflates live_item_party_result_recommend and exposes its ConstraintLayout root, the ImageView
 * imgPoster and the TextView tvPeopleNum. Both inflate overloads feed the new root into bind. bind
 * finds the two children in that order and, instead of returning a partial binding, throws a
 * NullPointerException naming the first one it cannot find.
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

public final class LiveItemPartyResultRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final TextView tvPeopleNum;

  private LiveItemPartyResultRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPoster, @NonNull TextView tvPeopleNum) {
    this.rootView = rootView;
    this.imgPoster = imgPoster;
    this.tvPeopleNum = tvPeopleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemPartyResultRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemPartyResultRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only informs layout params. Attachment is the addView call below, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.live_item_party_result_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPartyResultRecommendBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id at the failed lookup, so a missing tvPeopleNum is reported only after
    // imgPoster was found.
    missingId: {
      id = R.id.imgPoster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.tvPeopleNum;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LiveItemPartyResultRecommendBinding((ConstraintLayout) rootView, imgPoster, tvPeopleNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
