/*
 * Inflates dialog_off_recharge and keeps typed references to its root LinearLayout and five child
 * views. inflate always inflates without attaching, attaches the root by hand when asked, then
 * passes it to bind. bind looks up each required id in turn and throws on the first one that is
 * missing, so an object of this class always holds non-null views.
 */
package com.syrabex.mobile.databinding;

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
import com.syrabex.mobile.R;

/**
 * Holds the views of dialog_off_recharge, the limited-time recharge offer dialog.
 */
public final class DialogOffRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogOffRechargeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPrice, @NonNull TextView tvBuy, @NonNull TextView tvClose, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvPrice = rvPrice;
    this.tvBuy = tvBuy;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the inflated layout root, not the parent it may have been attached to.
    return rootView;
  }

  @NonNull
  public static DialogOffRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_off_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOffRechargeBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id that was not found,
    // for the error message.
    int id;
    // Each lookup breaks out of this labelled block on null; only when every view is found does it
    // reach the return.
    missingId: {
      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogOffRechargeBinding((LinearLayout) rootView, rvPrice, tvBuy, tvClose, tvDesc, tvTitle);
    }
    // If tvDesc were missing, its resource name would go into the message and the tvTitle lookup
    // would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
