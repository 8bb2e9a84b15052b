/*
 * Maps the live_home_item_rank_list layout onto nine typed fields plus its ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which checks nine ids in declaration order and
 * calls the private constructor only when all resolve. Otherwise it throws a NullPointerException
 * naming the first absent id. Because instances come only from bind, a holder can read any field
 * without null checks.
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
import com.syrabex.libservice.component.image.FlagRectView;
import com.syrabex.libservice.component.live.LiveStateView;

public final class LiveHomeItemRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttributionView attrCharm;

  @NonNull
  public final FlagRectView flagView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ConstraintLayout layoutRankList;

  @NonNull
  public final LiveStateView stateView;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReward;

  private LiveHomeItemRankListBinding(@NonNull ConstraintLayout rootView, @NonNull AttributionView attrCharm, @NonNull FlagRectView flagView, @NonNull ImageView imgAvatar, @NonNull ConstraintLayout layoutRankList, @NonNull LiveStateView stateView, @NonNull TextView tvBonus, @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.attrCharm = attrCharm;
    this.flagView = flagView;
    this.imgAvatar = imgAvatar;
    this.layoutRankList = layoutRankList;
    this.stateView = stateView;
    this.tvBonus = tvBonus;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHomeItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are made from the root's layout_ attributes, so they
    // must be set by whoever adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHomeItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root that bind
    // expects; a parent is used only for LayoutParams, and attachToParent true requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.live_home_item_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHomeItemRankListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and read after the block, so it names the view that
    // broke out. If tvBonus is absent, the checks stop there with id equal to R.id.tvBonus, and
    // tvName, tvNum and tvReward are not searched.
    missingId: {
      id = R.id.attrCharm;
      AttributionView attrCharm = ViewBindings.findChildViewById(rootView, id);
      if (attrCharm == null) {
        break missingId;
      }

      id = R.id.flagView;
      FlagRectView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // findChildViewById searches below the root, never the root itself, so layoutRankList is a
      // ConstraintLayout nested in the layout, separate from rootView.
      id = R.id.layoutRankList;
      ConstraintLayout layoutRankList = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankList == null) {
        break missingId;
      }

      id = R.id.stateView;
      LiveStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new LiveHomeItemRankListBinding((ConstraintLayout) rootView, attrCharm, flagView, imgAvatar, layoutRankList, stateView, tvBonus, tvName, tvNum, tvReward);
    }
    // The resource name gives the package:type/entry form of the missing id, so the exception text
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
