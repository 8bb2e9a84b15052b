/*
 * Provides typed access to the gift-number input layout: an EditText for the number and a
 * completion text view. Either inflate overload ends in bind, which finds etNumber and then
 * tvComplete under the root and constructs the binding. If a view is missing, bind throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of dialogfragment_my_gift_number_input, whose root is a LinearLayout.
 */
public final class DialogfragmentMyGiftNumberInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view only; reading or checking the typed number is left to the caller, and this
   * class places no limit on the input.
   */
  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvComplete;

  private DialogfragmentMyGiftNumberInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNumber,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentMyGiftNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentMyGiftNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogfragment_my_gift_number_input, parent, false);
    // When attaching, parent must be non-null; a null parent with attachToParent true fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentMyGiftNumberInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are ordered with etNumber first, so a layout lacking both views reports etNumber.
    missingId: {
      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if a view of another type is passed to bind.
      return new DialogfragmentMyGiftNumberInputBinding((LinearLayout) rootView, etNumber, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
