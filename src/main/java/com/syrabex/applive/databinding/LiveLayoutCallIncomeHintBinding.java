/*
 * Binds live_layout_call_income_hint to typed fields: inflate builds the view tree from the layout
 * and hands its root to bind, which finds five required descendants by id and stores them with the
 * ConstraintLayout root. Callers read the views through the public final fields and the root
 * through getRoot(). The lookups stop at the first missing id, whose resource name goes into a
 * NullPointerException, so an instance never holds a null view.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.libbase.widget.anim.AnimatorView;

public final class LiveLayoutCallIncomeHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProIcon;

  @NonNull
  public final AnimatorView ivReceiveIncome;

  @NonNull
  public final ProgressBar progressBarIncome;

  @NonNull
  public final TextView tvIncomeNum;

  @NonNull
  public final TextView tvIncomeTime;

  /**
   * Private so that every instance comes from bind, which has already checked each view for null.
   */
  private LiveLayoutCallIncomeHintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProIcon, @NonNull AnimatorView ivReceiveIncome, @NonNull ProgressBar progressBarIncome, @NonNull TextView tvIncomeNum, @NonNull TextView tvIncomeTime) {
    this.rootView = rootView;
    this.ivProIcon = ivProIcon;
    this.ivReceiveIncome = ivReceiveIncome;
    this.progressBarIncome = progressBarIncome;
    this.tvIncomeNum = tvIncomeNum;
    this.tvIncomeTime = tvIncomeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutCallIncomeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLayoutCallIncomeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout parameters, then adds
    // the view by hand only when asked; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_layout_call_income_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutCallIncomeHintBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the first missing view:
    // with ivProIcon found and ivReceiveIncome absent, the message names ivReceiveIncome and the
    // later ids are never searched.
    int id;
    missingId: {
      id = R.id.ivProIcon;
      ImageView ivProIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProIcon == null) {
        break missingId;
      }

      id = R.id.ivReceiveIncome;
      AnimatorView ivReceiveIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveIncome == null) {
        break missingId;
      }

      id = R.id.progressBarIncome;
      ProgressBar progressBarIncome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIncome == null) {
        break missingId;
      }

      id = R.id.tvIncomeNum;
      TextView tvIncomeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeNum == null) {
        break missingId;
      }

      id = R.id.tvIncomeTime;
      TextView tvIncomeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five views were found.
      return new LiveLayoutCallIncomeHintBinding((ConstraintLayout) rootView, ivProIcon, ivReceiveIncome, progressBarIncome, tvIncomeNum, tvIncomeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
