/*
 * Binds the user_item_level_price layout: a LinearLayout root containing a nested LinearLayout, a
 * title TextView, an AttributionView from the libservice component package and a price TextView.
 * All four are required. inflate creates the hierarchy and delegates to bind. bind checks
 * layoutLevel, tvTitle, attViewLevel and tvPrice in that order and throws at the first one
 * missing. Unlike rlBg in the cash-out binding, layoutLevel is a separate child found by ID, not
 * the root itself.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;
import com.syrabex.libservice.component.AttributionView;

/**
 * Holds the views of user_item_level_price.
 */
public final class UserItemLevelPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by its own ID, distinct from rootView.
   */
  @NonNull
  public final LinearLayout layoutLevel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Comes from another module, so the layout must declare attViewLevel as an AttributionView or a
   * subclass for the typed lookup to hold.
   */
  @NonNull
  public final AttributionView attViewLevel;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private; instances exist only after bind has confirmed all four children.
   */
  private UserItemLevelPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutLevel, @NonNull TextView tvTitle, @NonNull AttributionView attViewLevel, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.layoutLevel = layoutLevel;
    this.tvTitle = tvTitle;
    this.attViewLevel = attViewLevel;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemLevelPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the hierarchy with no parent; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemLevelPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent without attaching; the manual addView that follows
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_item_level_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemLevelPriceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the failed view.
    int id;
    missingId: {
      // The nested container is checked first; if it and tvTitle are both absent, the message
      // names layoutLevel.
      id = R.id.layoutLevel;
      LinearLayout layoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookup's generic return is assigned to AttributionView, so a view of another type
      // under this ID fails with ClassCastException rather than returning null.
      id = R.id.attViewLevel;
      AttributionView attViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (attViewLevel == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, which throws ClassCastException if the layout's
      // top element is a different type.
      return new UserItemLevelPriceBinding((LinearLayout) rootView, layoutLevel, tvTitle, attViewLevel, tvPrice);
    }
    // Only reachable via break; the ID's resource name forms the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
