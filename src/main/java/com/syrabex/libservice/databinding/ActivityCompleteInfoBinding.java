/*
 * View binding for activity_complete_info. It holds the bar, the head image, the nickname field,
 * the male and female choices, the birthday text and the confirm button. inflate creates the
 * layout and bind finds the seven children by id one after another. bind throws
 * NullPointerException on the first one it cannot find, so code using the binding can rely on
 * every field being non-null.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;
import com.syrabex.libservice.component.BarView;

/**
 * Holds the views of activity_complete_info, whose root is a LinearLayout.
 */
public final class ActivityCompleteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances come only from bind, after each of the seven views has been found.
   */
  private ActivityCompleteInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BarView barView,
      @NonNull ImageView ivHead,
      @NonNull EditText etNickName,
      @NonNull TextView tvMale,
      @NonNull TextView tvFemale,
      @NonNull TextView tvBirthday,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.barView = barView;
    this.ivHead = ivHead;
    this.etNickName = etNickName;
    this.tvMale = tvMale;
    this.tvFemale = tvFemale;
    this.tvBirthday = tvBirthday;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are ignored and the caller attaches the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params, and attaching happens by hand when
    // requested; asking to attach with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_complete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the first missing view's id for the
    // message. For example, if tvMale is absent, the lookups for tvFemale, tvBirthday and
    // tvConfirm are skipped.
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // findChildViewById is generic, so a view with this id but an unexpected class throws
      // ClassCastException here rather than returning null.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.etNickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ActivityCompleteInfoBinding((LinearLayout) rootView, barView, ivHead, etNickName, tvMale, tvFemale, tvBirthday, tvConfirm);
    }
    // The failing id is turned into its full resource name to make the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
