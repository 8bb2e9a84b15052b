/*
 * Binds the live_dialog_beauty layout, which holds a switch, a text view and a seek bar under a
 * LinearLayout root. Both inflate overloads funnel into bind. bind resolves the three children in
 * declaration order and returns an instance only when all of them are present. The fields are
 * final, so one instance always points at the same views.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

/**
 * Binding for live_dialog_beauty.
 */
public final class LiveDialogBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchBeauty;

  @NonNull
  public final TextView tvSmooth;

  @NonNull
  public final SeekBar seekSmooth;

  private LiveDialogBeautyBinding(@NonNull LinearLayout rootView, @NonNull Switch switchBeauty,
      @NonNull TextView tvSmooth, @NonNull SeekBar seekSmooth) {
    this.rootView = rootView;
    this.switchBeauty = switchBeauty;
    this.tvSmooth = tvSmooth;
    this.seekSmooth = seekSmooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogBeautyBinding bind(@NonNull View rootView) {
    int id;
    // Inside this labeled block, each failed lookup breaks out with id left at the missing view's
    // resource id, which skips the constructor.
    missingId: {
      id = R.id.switchBeauty;
      Switch switchBeauty = ViewBindings.findChildViewById(rootView, id);
      if (switchBeauty == null) {
        break missingId;
      }

      id = R.id.tvSmooth;
      TextView tvSmooth = ViewBindings.findChildViewById(rootView, id);
      if (tvSmooth == null) {
        break missingId;
      }

      id = R.id.seekSmooth;
      SeekBar seekSmooth = ViewBindings.findChildViewById(rootView, id);
      if (seekSmooth == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new LiveDialogBeautyBinding((LinearLayout) rootView, switchBeauty, tvSmooth, seekSmooth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
