/*
 * Binds the user_activity_photo_premium layout's BarView, RecyclerView and two TextViews to typed
 * final fields. inflate builds the tree and hands it to bind. bind resolves each child by id in a
 * fixed order and returns an instance only when all four are present; otherwise it throws, naming
 * the first id it missed. Callers use getRoot for the tree itself and the public fields for its
 * children.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;
import com.syrabex.libservice.component.BarView;

/**
 * Holds the views of user_activity_photo_premium.
 */
public final class UserActivityPhotoPremiumBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts whatever root it is given to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSend;

  private UserActivityPhotoPremiumBinding(@NonNull LinearLayout rootView, @NonNull BarView barView,
      @NonNull RecyclerView rvPhotos, @NonNull TextView tvAdd, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.barView = barView;
    this.rvPhotos = rvPhotos;
    this.tvAdd = tvAdd;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPhotoPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree: with a null parent no layout params come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPhotoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout params, and
    // attachToParent true then needs it non-null for addView.
    View root = inflater.inflate(R.layout.user_activity_photo_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPhotoPremiumBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the catch-all below can name the missing view; e.g. a layout
    // without rvPhotos breaks with id at R.id.rvPhotos, skipping the tvAdd and tvSend lookups.
    int id;
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      // The RecyclerView type is inferred from this variable, so a different view class under this
      // id throws a ClassCastException here.
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; argument order must match the constructor's
      // parameter order.
      return new UserActivityPhotoPremiumBinding((LinearLayout) rootView, barView, rvPhotos,
          tvAdd, tvSend);
    }
    // Reached only by a break; the missing id's resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
