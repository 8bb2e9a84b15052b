/*
 * Inflates live_item_party_background and binds a ConstraintLayout root to three children:
 * checkedView, held as a plain View, plus imgBackground and tvNewLabel. Either inflate overload
 * hands the new root to bind. bind resolves the three ids in order and builds the binding only if
 * all of them exist; otherwise it throws a NullPointerException that names the missing id.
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

public final class LiveItemPartyBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id is accepted without a narrowing cast.
   */
  @NonNull
  public final View checkedView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextView tvNewLabel;

  private LiveItemPartyBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull View checkedView, @NonNull ImageView imgBackground, @NonNull TextView tvNewLabel) {
    this.rootView = rootView;
    this.checkedView = checkedView;
    this.imgBackground = imgBackground;
    this.tvNewLabel = tvNewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemPartyBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemPartyBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the item root. The parent, if given, supplies
    // only layout params until addView below.
    View root = inflater.inflate(R.layout.live_item_party_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPartyBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search so that after a break it identifies the missing view.
    // With checkedView present and imgBackground absent, the message names imgBackground and
    // tvNewLabel is not checked.
    missingId: {
      id = R.id.checkedView;
      View checkedView = ViewBindings.findChildViewById(rootView, id);
      if (checkedView == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.tvNewLabel;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind received a root of another
      // type.
      return new LiveItemPartyBackgroundBinding((ConstraintLayout) rootView, checkedView, imgBackground, tvNewLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
