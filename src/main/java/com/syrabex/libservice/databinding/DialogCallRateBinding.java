/*
 * Binds dialog_call_rate and exposes its two ProgressBars beside the root. Both inflate overloads
 * inflate the layout without attaching it, add it to the parent only when asked, and pass it to
 * bind. bind finds the two bars by id and throws when either is absent.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of dialog_call_rate, whose root is a LinearLayout.
 */
public final class DialogCallRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the bar found under R.id.averageProgressBar. Its progress and max stay as the layout
   * sets them.
   */
  @NonNull
  public final ProgressBar averageProgressBar;

  @NonNull
  public final ProgressBar myProgressBar;

  private DialogCallRateBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar averageProgressBar,
      @NonNull ProgressBar myProgressBar) {
    this.rootView = rootView;
    this.averageProgressBar = averageProgressBar;
    this.myProgressBar = myProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // averageProgressBar is looked up before myProgressBar, so if both are absent the exception
      // names averageProgressBar.
      id = R.id.averageProgressBar;
      ProgressBar averageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (averageProgressBar == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      ProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Since both bars are
      // ProgressBars, swapping them would still compile and give each field the other's view.
      return new DialogCallRateBinding((LinearLayout) rootView, averageProgressBar, myProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
