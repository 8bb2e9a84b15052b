/*
 * Binds user_activity_sign_in, a LinearLayout root holding three TextViews and a RecyclerView,
 * into one object whose fields point at those views. Both inflate overloads end in bind. bind
 * resolves the four IDs in order and either returns a fully populated instance or throws on the
 * first ID it cannot find.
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

/**
 * Holds the views of user_activity_sign_in.
 */
public final class UserActivitySignInBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSignDays;

  @NonNull
  public final TextView tvTokenTotal;

  /**
   * The result of findChildViewById is cast to RecyclerView at the assignment in bind, so a view
   * with this ID of a different class fails there with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final RecyclerView rvSignDays;

  @NonNull
  public final TextView tvSign;

  private UserActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSignDays, @NonNull TextView tvTokenTotal, @NonNull RecyclerView rvSignDays, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.tvSignDays = tvSignDays;
    this.tvTokenTotal = tvTokenTotal;
    this.rvSignDays = rvSignDays;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins parent only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.user_activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tvSignDays, tvTokenTotal, rvSignDays, tvSign. The labeled block is
    // left early on the first null, with id still holding that ID.
    missingId: {
      id = R.id.tvSignDays;
      TextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }

      id = R.id.tvTokenTotal;
      TextView tvTokenTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenTotal == null) {
        break missingId;
      }

      id = R.id.rvSignDays;
      RecyclerView rvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (rvSignDays == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      return new UserActivitySignInBinding((LinearLayout) rootView, tvSignDays, tvTokenTotal, rvSignDays, tvSign);
    }
    // Turns the numeric ID of the first absent view into its resource name, e.g.
    // package:id/rvSignDays, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
