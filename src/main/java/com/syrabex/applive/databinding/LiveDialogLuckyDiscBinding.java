/*
 * Binds live_dialog_lucky_disc, exposing three text views, a LinearLayout layoutCreate, two
 * EditText inputs and four buttons. bind performs ten lookups in field order, tvTitle through
 * btnClose, and builds an instance only after every lookup returns a view. The first null ends the
 * walk and is reported by resource name. Both inflate overloads inflate the layout and defer to
 * bind, so the same check runs however the binding is created.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

/**
 * Binding for live_dialog_lucky_disc.
 */
public final class LiveDialogLuckyDiscBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUsers;

  @NonNull
  public final LinearLayout layoutCreate;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnClose;

  /**
   * Takes the root and ten views in the same order bind finds them. Only bind calls it, so no
   * argument is null.
   */
  private LiveDialogLuckyDiscBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvState,
      @NonNull TextView tvUsers,
      @NonNull LinearLayout layoutCreate,
      @NonNull EditText etAmount,
      @NonNull EditText etPrice,
      @NonNull Button btnCreate,
      @NonNull Button btnJoin,
      @NonNull Button btnStart,
      @NonNull Button btnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvState = tvState;
    this.tvUsers = tvUsers;
    this.layoutCreate = layoutCreate;
    this.etAmount = etAmount;
    this.etPrice = etPrice;
    this.btnCreate = btnCreate;
    this.btnJoin = btnJoin;
    this.btnStart = btnStart;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogLuckyDiscBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogLuckyDiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. The parent,
    // if any, only provides layout params.
    View root = inflater.inflate(R.layout.live_dialog_lucky_disc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogLuckyDiscBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. A miss breaks out with that id, so a layout
    // lacking both etPrice and btnJoin reports etPrice.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvUsers;
      TextView tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      id = R.id.layoutCreate;
      // The lookup result is cast to the declared type on assignment. A view with this id that is
      // not a LinearLayout therefore throws ClassCastException here rather than yielding null.
      LinearLayout layoutCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreate == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown before any binding exists.
      return new LiveDialogLuckyDiscBinding((LinearLayout) rootView, tvTitle, tvState, tvUsers, layoutCreate, etAmount, etPrice, btnCreate, btnJoin, btnStart, btnClose);
    }
    // Only reached after a break; getResourceName gives the package:id/name text appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
