/*
 * Binds the live_fragment_live_room_list layout to typed view references. Either inflate overload
 * builds the view tree and hands its root to bind, which finds seven descendants by id and stores
 * them with the root in an immutable holder. Callers then read the public fields or getRoot. If
 * any of those views is absent, binding stops with a NullPointerException that names the id.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.libbase.widget.anim.AnimatorView;
import com.syrabex.libservice.component.recycler.view.RecyclerLoadRefreshView;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null once
 * an object exists.
 */
public final class LiveFragmentLiveRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatorView avRoomRank;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final LinearLayout layoutSelectCountry;

  @NonNull
  public final RecyclerLoadRefreshView rvLive;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final ImageView tvCountryIcon;

  private LiveFragmentLiveRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatorView avRoomRank, @NonNull LinearLayout clTitle,
      @NonNull ImageView imgCountry, @NonNull LinearLayout layoutSelectCountry,
      @NonNull RecyclerLoadRefreshView rvLive, @NonNull TextView tvCountryCode,
      @NonNull ImageView tvCountryIcon) {
    this.rootView = rootView;
    this.avRoomRank = avRoomRank;
    this.clTitle = clTitle;
    this.imgCountry = imgCountry;
    this.layoutSelectCountry = layoutSelectCountry;
    this.rvLive = rvLive;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryIcon = tvCountryIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentLiveRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentLiveRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and the
    // view is added by hand below. A true attachToParent with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.live_fragment_live_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentLiveRoomListBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block and set before each lookup, so after any break it
    // still holds the id of the first view not found.
    int id;
    missingId: {
      id = R.id.avRoomRank;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      AnimatorView avRoomRank = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRank == null) {
        break missingId;
      }

      id = R.id.clTitle;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.imgCountry;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.layoutSelectCountry;
      LinearLayout layoutSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCountry == null) {
        break missingId;
      }

      id = R.id.rvLive;
      RecyclerLoadRefreshView rvLive = ViewBindings.findChildViewById(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryIcon;
      ImageView tvCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryIcon == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LiveFragmentLiveRoomListBinding((ConstraintLayout) rootView, avRoomRank, clTitle,
          imgCountry, layoutSelectCountry, rvLive, tvCountryCode, tvCountryIcon);
    }
    // Reached only through a break. For example, if clTitle is absent, id is R.id.clTitle and
    // getResourceName gives a name of the form package:id/clTitle, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
