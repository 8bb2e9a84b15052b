/*
 * Binds the six required child views of an inflated row layout to typed fields, which callers then
 * use through the public fields and getRoot. Both inflate overloads inflate the layout and pass
 * its root to bind, which can also be called on a root inflated elsewhere. bind searches for the
 * views in a fixed order and returns an instance only when all six exist. The first absent view
 * ends the search, and its resource name goes into the thrown NullPointerException.
 */
package com.syrabex.apphome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrabex.apphome.R;
import com.syrabex.libservice.component.PortraitImageView;
import com.syrabex.libservice.component.image.FlagRectView;
import com.syrabex.libservice.component.text.GenderAgeView;

/**
 * Holds the views of home_item_relation, a row of the relation lists; holder takes the row's type-specific part.
 */
public final class HomeItemRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlagRectView flagView;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final FrameLayout holder;

  @NonNull
  public final ImageView imgAudited;

  @NonNull
  public final PortraitImageView imgAvatar;

  @NonNull
  public final TextView tvName;

  private HomeItemRelationBinding(@NonNull LinearLayout rootView, @NonNull FlagRectView flagView, @NonNull GenderAgeView genderAgeView, @NonNull FrameLayout holder, @NonNull ImageView imgAudited, @NonNull PortraitImageView imgAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flagView = flagView;
    this.genderAgeView = genderAgeView;
    this.holder = holder;
    this.imgAudited = imgAudited;
    this.imgAvatar = imgAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the row root rather than the parent; when attaching
    // is wanted the root is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.home_item_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRelationBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in the order flagView, genderAgeView, holder, imgAudited, imgAvatar,
    // tvName, and id is set before each search; if imgAudited is absent, for example, the
    // exception names imgAudited and imgAvatar and tvName are never searched.
    missingId: {
      id = R.id.flagView;
      FlagRectView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.genderAgeView;
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.holder;
      FrameLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.imgAudited;
      ImageView imgAudited = ViewBindings.findChildViewById(rootView, id);
      if (imgAudited == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      PortraitImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every view was found by this point; the cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown before any instance exists.
      return new HomeItemRelationBinding((LinearLayout) rootView, flagView, genderAgeView, holder, imgAudited, imgAvatar, tvName);
    }
    // Converts the failing numeric id back to its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
