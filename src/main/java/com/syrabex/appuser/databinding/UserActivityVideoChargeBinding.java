/*
 * Wraps user_activity_video_charge, a LinearLayout root with two TextViews and two CheckBoxes, so
 * callers reach each view through a typed field. Calls flow inflate → bind. bind checks the four
 * IDs in declaration order and returns an instance only if all are present; otherwise it throws
 * with the resource name of the first absent one.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_video_charge.
 */
public final class UserActivityVideoChargeBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot and typed LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVideoPrice;

  /**
   * cbVideo and cbVoice are separate CheckBox views. Nothing here links their checked states; any
   * relation between them is set elsewhere.
   */
  @NonNull
  public final CheckBox cbVideo;

  @NonNull
  public final CheckBox cbVoice;

  @NonNull
  public final TextView tvCallRate;

  private UserActivityVideoChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVideoPrice, @NonNull CheckBox cbVideo, @NonNull CheckBox cbVoice, @NonNull TextView tvCallRate) {
    this.rootView = rootView;
    this.tvVideoPrice = tvVideoPrice;
    this.cbVideo = cbVideo;
    this.cbVoice = cbVoice;
    this.tvCallRate = tvCallRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityVideoChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityVideoChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that adding to parent stays under the attachToParent flag.
    // When the flag is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.user_activity_video_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityVideoChargeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so leaving the block via break always leaves it holding
    // the ID that was not found. For example, if cbVideo is absent, tvCallRate and cbVoice are
    // never searched.
    missingId: {
      id = R.id.tvVideoPrice;
      TextView tvVideoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPrice == null) {
        break missingId;
      }

      id = R.id.cbVideo;
      CheckBox cbVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbVideo == null) {
        break missingId;
      }

      id = R.id.cbVoice;
      CheckBox cbVoice = ViewBindings.findChildViewById(rootView, id);
      if (cbVoice == null) {
        break missingId;
      }

      id = R.id.tvCallRate;
      TextView tvCallRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRate == null) {
        break missingId;
      }

      return new UserActivityVideoChargeBinding((LinearLayout) rootView, tvVideoPrice, cbVideo, cbVoice, tvCallRate);
    }
    // getResourceName maps the stored ID back to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
