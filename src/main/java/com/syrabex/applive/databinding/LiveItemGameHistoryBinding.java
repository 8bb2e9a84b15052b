/*
 * Binds one row of a game history list: a title container, four text cells for bet, prize, result
 * and time, and a divider. inflate creates the hierarchy, and bind resolves the six children in
 * field order before building the immutable holder. bind can also be called alone on a row that is
 * already inflated.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveItemGameHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llTitle is a LinearLayout inside a LinearLayout root; both this lookup and the root cast
   * require those exact types.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvBet;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  private LiveItemGameHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle, @NonNull TextView tvBet, @NonNull TextView tvPrize, @NonNull TextView tvResult, @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvBet = tvBet;
    this.tvPrize = tvPrize;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_game_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemGameHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to a single error
    // path; id always holds the id tried last, which is the missing one.
    missingId: {
      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvBet;
      TextView tvBet = ViewBindings.findChildViewById(rootView, id);
      if (tvBet == null) {
        break missingId;
      }

      id = R.id.tvPrize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new LiveItemGameHistoryBinding((LinearLayout) rootView, llTitle, tvBet, tvPrize, tvResult, tvTime, vLine);
    }
    // The name is resolved only on failure, so successful binds do no resource lookup; when
    // tvPrize is missing the result reads like package:id/tvPrize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
