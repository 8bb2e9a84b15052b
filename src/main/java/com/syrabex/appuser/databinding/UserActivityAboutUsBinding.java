/*
 * Binds the about-us layout: inflate builds the view tree and passes it to bind, which looks up
 * the icon, the two version texts and the hint by id and keeps them in final fields. bind throws
 * rather than return a partly filled binding.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_about_us.
 */
public final class UserActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userIvIcon;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvBuildVersion;

  @NonNull
  public final TextView tvHint;

  private UserActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView userIvIcon, @NonNull TextView tvVersion, @NonNull TextView tvBuildVersion, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.userIvIcon = userIvIcon;
    this.tvVersion = tvVersion;
    this.tvBuildVersion = tvBuildVersion;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards if asked, so both cases go
    // through the same bind; attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before the null check, so a break leaves the id of the
    // first missing view for the error below.
    missingId: {
      id = R.id.userIvIcon;
      // findChildViewById searches below the root, not the root itself.
      ImageView userIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIvIcon == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvBuildVersion;
      TextView tvBuildVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildVersion == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new UserActivityAboutUsBinding((LinearLayout) rootView, userIvIcon, tvVersion, tvBuildVersion, tvHint);
    }
    // getResourceName gives the full package:type/entry name, so the message names the first of
    // the four views, in lookup order, that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
