/*
 * Maps the live_activity_party_result layout onto eight typed, non-null fields, among them an
 * ImagePressedView, a nested LinearLayout and a RecyclerView. inflate creates the tree unattached,
 * adds it to a parent only when asked, and delegates to bind. bind finds each view by ID in field
 * order and calls the private constructor only after all eight lookups succeed. The first absent
 * view ends binding with a NullPointerException naming its resource, so no partly filled instance
 * can exist.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.libbase.widget.view.ImagePressedView;

/**
 * Binding for live_activity_party_result.
 */
public final class LiveActivityPartyResultBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the one passed to bind, which casts it to LinearLayout and
   * throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The library view type ImagePressedView is resolved like the platform views:
   * findChildViewById's generic return is assigned to this type, so a view of another class under
   * R.id.imgClose fails with ClassCastException in bind.
   */
  @NonNull
  public final ImagePressedView imgClose;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvViewers;

  private LiveActivityPartyResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImagePressedView imgClose,
      @NonNull LinearLayout layoutResult,
      @NonNull RecyclerView recyclerRecommend,
      @NonNull TextView tvCoins,
      @NonNull TextView tvDuration,
      @NonNull TextView tvMessage,
      @NonNull TextView tvRecommend,
      @NonNull TextView tvViewers) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.layoutResult = layoutResult;
    this.recyclerRecommend = recyclerRecommend;
    this.tvCoins = tvCoins;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
    this.tvRecommend = tvRecommend;
    this.tvViewers = tvViewers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityPartyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityPartyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind casts; the
    // parent only provides matching layout params.
    View root = inflater.inflate(R.layout.live_activity_party_result, parent, false);
    // A null parent is allowed only with attachToParent false; with true, addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityPartyResultBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; when a view is absent, the break leaves the labeled block
    // with id naming it, and the lines after the block use that value.
    missingId: {
      id = R.id.imgClose;
      ImagePressedView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Lookups stop at the first miss: a tree lacking both layoutResult and tvCoins reports only
      // layoutResult, because the later lookups never run.
      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.recyclerRecommend;
      RecyclerView recyclerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecommend == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvViewers;
      TextView tvViewers = ViewBindings.findChildViewById(rootView, id);
      if (tvViewers == null) {
        break missingId;
      }

      // Reached only when all eight views were found, which is what backs the @NonNull on every
      // field.
      return new LiveActivityPartyResultBinding((LinearLayout) rootView, imgClose, layoutResult, recyclerRecommend, tvCoins, tvDuration, tvMessage, tvRecommend, tvViewers);
    }
    // getResourceName gives a "package:type/entry" name, so a missing tvViewers reads "Missing
    // required view with ID: <package>:id/tvViewers".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
