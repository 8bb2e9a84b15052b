/*
 * Binds the views of the recharge-success dialog layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload leads to bind, which resolves the ten child
 * views by ID in field order and passes them with the root to the private constructor. The first
 * ID not found ends the search with an exception naming it. An instance holds only final view
 * references and keeps no other state.
 */
package com.syrabex.libservice.databinding;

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

import com.syrabex.libservice.R;

/**
 * Holds the views of dialog_recharge_success, whose root is a LinearLayout.
 */
public final class DialogRechargeSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToken;

  @NonNull
  public final TextView tvReceiveToken;

  @NonNull
  public final TextView tvToken1;

  @NonNull
  public final TextView tvToken2;

  @NonNull
  public final ConstraintLayout clMatchCard;

  @NonNull
  public final TextView tvCardNum1;

  @NonNull
  public final TextView tvCardNum2;

  @NonNull
  public final TextView tvMyCard;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found and is not null.
   */
  private DialogRechargeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llToken,
      @NonNull TextView tvReceiveToken,
      @NonNull TextView tvToken1,
      @NonNull TextView tvToken2,
      @NonNull ConstraintLayout clMatchCard,
      @NonNull TextView tvCardNum1,
      @NonNull TextView tvCardNum2,
      @NonNull TextView tvMyCard,
      @NonNull TextView tvMatchTime,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llToken = llToken;
    this.tvReceiveToken = tvReceiveToken;
    this.tvToken1 = tvToken1;
    this.tvToken2 = tvToken2;
    this.clMatchCard = clMatchCard;
    this.tvCardNum1 = tvCardNum1;
    this.tvCardNum2 = tvCardNum2;
    this.tvMyCard = tvMyCard;
    this.tvMatchTime = tvMatchTime;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static DialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the addView call below
   * dereferences it.
   */
  @NonNull
  public static DialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. The add happens below only when asked.
    View root = inflater.inflate(R.layout.dialog_recharge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, such as a content view inflated elsewhere.
   * rootView must itself be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DialogRechargeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break out of this block leaves id naming the
    // view that was not found. Lookups run in field order, so when several views are absent only
    // the first one, starting from llToken, is reported.
    missingId: {
      id = R.id.llToken;
      LinearLayout llToken = ViewBindings.findChildViewById(rootView, id);
      if (llToken == null) {
        break missingId;
      }

      id = R.id.tvReceiveToken;
      TextView tvReceiveToken = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveToken == null) {
        break missingId;
      }

      id = R.id.tvToken1;
      TextView tvToken1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToken1 == null) {
        break missingId;
      }

      id = R.id.tvToken2;
      TextView tvToken2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToken2 == null) {
        break missingId;
      }

      id = R.id.clMatchCard;
      ConstraintLayout clMatchCard = ViewBindings.findChildViewById(rootView, id);
      if (clMatchCard == null) {
        break missingId;
      }

      id = R.id.tvCardNum1;
      TextView tvCardNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum1 == null) {
        break missingId;
      }

      id = R.id.tvCardNum2;
      TextView tvCardNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum2 == null) {
        break missingId;
      }

      id = R.id.tvMyCard;
      TextView tvMyCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCard == null) {
        break missingId;
      }

      id = R.id.tvMatchTime;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new DialogRechargeSuccessBinding((LinearLayout) rootView, llToken, tvReceiveToken, tvToken1, tvToken2, clMatchCard, tvCardNum1, tvCardNum2, tvMyCard, tvMatchTime, tvConfirm);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
