/*
 * Binds the live_fragment_call_recharge layout. inflate builds the tree and calls bind. bind
 * fetches the content LinearLayout and the four TextViews (tvClose, tvRecharge, tvTip, tvTitle) by
 * id and stores them, together with the ConstraintLayout root, in final fields that callers read
 * directly or through getRoot.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

/**
 * <P>文件名：live_fragment_call_recharge.xml</P>
 * <P>包名：com.syrabex.applive.databinding</P>
 */
public final class LiveFragmentCallRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private LiveFragmentCallRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutContent,
      @NonNull TextView tvClose,
      @NonNull TextView tvRecharge,
      @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvClose = tvClose;
    this.tvRecharge = tvRecharge;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentCallRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from any container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentCallRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Here the parent only shapes the root's
    // layout params, and addView below does the attaching, so that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.live_fragment_call_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentCallRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id always holds the id of the
    // lookup that failed. For example, if only tvTip is absent, layoutContent, tvClose and
    // tvRecharge are found, the block breaks at tvTip, and tvTitle is never searched.
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all five lookups succeed, so a root of another class
      // throws ClassCastException, not the missing-view error.
      return new LiveFragmentCallRechargeBinding((ConstraintLayout) rootView, layoutContent, tvClose, tvRecharge, tvTip, tvTitle);
    }
    // getResourceName gives the package:type/entry name of the failed id. The exception text
    // therefore reads like Missing required view with ID: ...:id/tvTip and shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
