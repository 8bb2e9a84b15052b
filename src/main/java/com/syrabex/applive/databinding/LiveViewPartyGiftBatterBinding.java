/*
 * Binds live_view_party_gift_batter: inflate builds a ConstraintLayout tree and bind finds a
 * CountdownProgressView, an ImageView and a TextView in it, keeping them with the root. The
 * lookups run in that order and stop at the first missing view, which is named in a
 * NullPointerException; the root is cast only once all three are found.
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
import com.syrabex.applive.ui.widget.CountdownProgressView;

public final class LiveViewPartyGiftBatterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the app's own CountdownProgressView, so the layout must use that class for this id
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CountdownProgressView countdownProgress;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final TextView tvBatterCount;

  private LiveViewPartyGiftBatterBinding(@NonNull ConstraintLayout rootView, @NonNull CountdownProgressView countdownProgress, @NonNull ImageView imgGift, @NonNull TextView tvBatterCount) {
    this.rootView = rootView;
    this.countdownProgress = countdownProgress;
    this.imgGift = imgGift;
    this.tvBatterCount = tvBatterCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewPartyGiftBatterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewPartyGiftBatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by inflate; the following addView does it only when attachToParent
    // is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.live_view_party_gift_batter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewPartyGiftBatterBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the constructor to the throw below, with id naming the lookup that
    // returned null.
    missingId: {
      id = R.id.countdownProgress;
      CountdownProgressView countdownProgress = ViewBindings.findChildViewById(rootView, id);
      if (countdownProgress == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.tvBatterCount;
      TextView tvBatterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterCount == null) {
        break missingId;
      }

      return new LiveViewPartyGiftBatterBinding((ConstraintLayout) rootView, countdownProgress, imgGift, tvBatterCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
