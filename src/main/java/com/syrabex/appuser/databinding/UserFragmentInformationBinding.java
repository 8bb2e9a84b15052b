/*
 * Exposes the views of user_fragment_information: a RecyclerView and three TextViews under a
 * LinearLayout root. inflate builds the layout and delegates to bind. bind finds rvGift,
 * tvGiftTitle, tvLanguages and tvUserId in that order and constructs the binding only if all four
 * exist; otherwise it throws for the first one missing.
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
 * Holds the views of user_fragment_information.
 */
public final class UserFragmentInformationBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot and obtained by casting bind's argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to RecyclerView at the assignment in bind; a view of another class with this ID fails
   * there with ClassCastException.
   */
  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvLanguages;

  @NonNull
  public final TextView tvUserId;

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private UserFragmentInformationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGift, @NonNull TextView tvGiftTitle, @NonNull TextView tvLanguages,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.rvGift = rvGift;
    this.tvGiftTitle = tvGiftTitle;
    this.tvLanguages = tvLanguages;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching to it is done below when requested and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentInformationBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each search ties the exception to the first absent view. If tvLanguages
    // is absent, for example, rvGift and tvGiftTitle have already been found and tvUserId is never
    // searched.
    missingId: {
      id = R.id.rvGift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tvGiftTitle;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tvLanguages;
      TextView tvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguages == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      return new UserFragmentInformationBinding((LinearLayout) rootView, rvGift, tvGiftTitle,
          tvLanguages, tvUserId);
    }
    // Converts that ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
