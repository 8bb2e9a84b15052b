/*
 * Wraps dialog_call_waiting, whose thirteen named views under the root are three nested
 * LinearLayouts and ten TextViews. Callers get an instance from inflate, which inflates the
 * layout, adds it to a parent when asked and calls bind. They can also call bind on a tree they
 * already hold. bind checks the thirteen ids one by one in the order the fields are declared, and
 * builds the binding only after every lookup succeeds, so each field of a returned instance refers
 * to a view.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of dialog_call_waiting, whose root is a LinearLayout.
 */
public final class DialogCallWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle2;

  /**
   * A nested LinearLayout. bind still finds it because the lookup searches the whole subtree below
   * the root, not only its direct children.
   */
  @NonNull
  public final LinearLayout llWaiting;

  @NonNull
  public final TextView tvWaiting;

  @NonNull
  public final TextView tvDesWaiting;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvDesLive;

  @NonNull
  public final LinearLayout llLiveWaiting;

  @NonNull
  public final TextView tvDesLiveWaiting;

  @NonNull
  public final TextView tvNotPermission;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyNotNumber;

  /**
   * Thirteen view parameters follow the root, in the same order as the lookups in bind and the
   * constructor call at its end.
   */
  private DialogCallWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle2,
      @NonNull LinearLayout llWaiting,
      @NonNull TextView tvWaiting,
      @NonNull TextView tvDesWaiting,
      @NonNull LinearLayout llLive,
      @NonNull TextView tvLive,
      @NonNull TextView tvDesLive,
      @NonNull LinearLayout llLiveWaiting,
      @NonNull TextView tvDesLiveWaiting,
      @NonNull TextView tvNotPermission,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvApply,
      @NonNull TextView tvApplyNotNumber) {
    this.rootView = rootView;
    this.tvTitle2 = tvTitle2;
    this.llWaiting = llWaiting;
    this.tvWaiting = tvWaiting;
    this.tvDesWaiting = tvDesWaiting;
    this.llLive = llLive;
    this.tvLive = tvLive;
    this.tvDesLive = tvDesLive;
    this.llLiveWaiting = llLiveWaiting;
    this.tvDesLiveWaiting = tvDesLiveWaiting;
    this.tvNotPermission = tvNotPermission;
    this.tvConfirm = tvConfirm;
    this.tvApply = tvApply;
    this.tvApplyNotNumber = tvApplyNotNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's root view, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_call_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallWaitingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing tvTitle2 stops the search at once. If tvTitle2 is present but llWaiting is
      // absent, id holds R.id.llWaiting when the block is left.
      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.llWaiting;
      LinearLayout llWaiting = ViewBindings.findChildViewById(rootView, id);
      if (llWaiting == null) {
        break missingId;
      }

      id = R.id.tvWaiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      id = R.id.tvDesWaiting;
      TextView tvDesWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvDesWaiting == null) {
        break missingId;
      }

      id = R.id.llLive;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvDesLive;
      TextView tvDesLive = ViewBindings.findChildViewById(rootView, id);
      if (tvDesLive == null) {
        break missingId;
      }

      id = R.id.llLiveWaiting;
      // llLiveWaiting is matched by its own id, apart from llWaiting and llLive. Each lookup
      // returns the first view in the subtree that has exactly that id.
      LinearLayout llLiveWaiting = ViewBindings.findChildViewById(rootView, id);
      if (llLiveWaiting == null) {
        break missingId;
      }

      id = R.id.tvDesLiveWaiting;
      TextView tvDesLiveWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvDesLiveWaiting == null) {
        break missingId;
      }

      id = R.id.tvNotPermission;
      TextView tvNotPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPermission == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvApplyNotNumber;
      TextView tvApplyNotNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNotNumber == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters. Most of them are TextViews,
      // so a swap would compile and quietly bind fields to the wrong views.
      return new DialogCallWaitingBinding((LinearLayout) rootView, tvTitle2, llWaiting, tvWaiting, tvDesWaiting, llLive, tvLive, tvDesLive, llLiveWaiting, tvDesLiveWaiting, tvNotPermission, tvConfirm, tvApply, tvApplyNotNumber);
    }
    // When every lookup succeeds this line is never reached, because the return inside the block
    // exits first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
