/*
 * Gives typed access to the four TextViews of the dialog_free_match_hint layout under a
 * LinearLayout root. Creation runs inflate and then bind, or bind alone on an existing tree. bind
 * searches for tvCardNum, tvDes, tvTime and tvGoHave in that order, sharing one id variable that
 * records the lookup in progress, and stops at the first one that is not found.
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
 * Holds the views of dialog_free_match_hint, whose root is a LinearLayout.
 */
public final class DialogFreeMatchHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvGoHave;

  private DialogFreeMatchHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCardNum,
      @NonNull TextView tvDes,
      @NonNull TextView tvTime,
      @NonNull TextView tvGoHave) {
    this.rootView = rootView;
    this.tvCardNum = tvCardNum;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
    this.tvGoHave = tvGoHave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeMatchHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeMatchHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_free_match_hint, parent, false);
    // Adding after inflation, rather than inflating with attachToRoot true, keeps the value handed
    // to bind the inflated root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeMatchHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCardNum;
      // findChildViewById infers its return type from this declaration, so a view with this id of
      // a different class fails with ClassCastException rather than returning null.
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvGoHave;
      TextView tvGoHave = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHave == null) {
        break missingId;
      }

      return new DialogFreeMatchHintBinding((LinearLayout) rootView, tvCardNum, tvDes, tvTime, tvGoHave);
    }
    // With tvCardNum and tvDes present but tvTime absent, id is R.id.tvTime here, the message
    // names tvTime, and tvGoHave is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
