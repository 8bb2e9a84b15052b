/*
 * Binds the user_item_history_search layout, a LinearLayout root with a TextView for a searched
 * user ID and an ImageView for deleting the history entry. Both views are required. inflate
 * creates the hierarchy and passes it to bind. bind finds tvSearchUserId, then imgDeleteHistory,
 * and either returns the holder or throws naming the first missing ID.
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
 * Holds the views of user_item_history_search.
 */
public final class UserItemHistorySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearchUserId;

  @NonNull
  public final ImageView imgDeleteHistory;

  /**
   * Private so that every instance has passed bind's null checks.
   */
  private UserItemHistorySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSearchUserId, @NonNull ImageView imgDeleteHistory) {
    this.rootView = rootView;
    this.tvSearchUserId = tvSearchUserId;
    this.imgDeleteHistory = imgDeleteHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created without a parent, so it has no container layout parameters until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; the manual addView that follows needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_item_history_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemHistorySearchBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress for the error message.
    int id;
    missingId: {
      id = R.id.tvSearchUserId;
      TextView tvSearchUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUserId == null) {
        break missingId;
      }

      // Checked second; if both views are missing, tvSearchUserId is the one reported.
      id = R.id.imgDeleteHistory;
      ImageView imgDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteHistory == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new UserItemHistorySearchBinding((LinearLayout) rootView, tvSearchUserId, imgDeleteHistory);
    }
    // Turns the numeric ID into its resource name, so the exception shows which entry the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
