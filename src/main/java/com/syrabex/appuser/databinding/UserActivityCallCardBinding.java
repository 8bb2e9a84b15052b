/*
 * Binds the views of the user_activity_call_card layout to typed fields so callers reach them
 * without their own lookups. Both inflate overloads end in bind, which looks up twelve required
 * children of the root by id and throws on the first one absent. Otherwise it hands them all, with
 * the root, to the private constructor. A binding therefore exists only when every field is
 * non-null, and each field points at the view living in the inflated hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

public final class UserActivityCallCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public child fields are sorted by id name, the same order bind checks them and the
   * constructor takes them.
   */
  @NonNull
  public final RecyclerView callCardLevelRecyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCardBg;

  @NonNull
  public final RecyclerView receiveRecyclerView;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCurrentNum;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGoRecharge;

  @NonNull
  public final TextView tvTitleDescription;

  @NonNull
  public final TextView tvTitleReceive;

  @NonNull
  public final TextView tvWillExpireNum;

  @NonNull
  public final TextView tvWillExpireTime;

  /**
   * Private, so bind is the only way to build a binding; it receives views already checked for
   * null and just stores them.
   */
  private UserActivityCallCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView callCardLevelRecyclerView, @NonNull View divider,
      @NonNull ImageView imgCardBg, @NonNull RecyclerView receiveRecyclerView,
      @NonNull TextView tvCardTitle, @NonNull TextView tvCurrentNum, @NonNull TextView tvDescription,
      @NonNull TextView tvGoRecharge, @NonNull TextView tvTitleDescription,
      @NonNull TextView tvTitleReceive, @NonNull TextView tvWillExpireNum,
      @NonNull TextView tvWillExpireTime) {
    this.rootView = rootView;
    this.callCardLevelRecyclerView = callCardLevelRecyclerView;
    this.divider = divider;
    this.imgCardBg = imgCardBg;
    this.receiveRecyclerView = receiveRecyclerView;
    this.tvCardTitle = tvCardTitle;
    this.tvCurrentNum = tvCurrentNum;
    this.tvDescription = tvDescription;
    this.tvGoRecharge = tvGoRecharge;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleReceive = tvTitleReceive;
    this.tvWillExpireNum = tvWillExpireNum;
    this.tvWillExpireTime = tvWillExpireTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityCallCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityCallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given, so the parent only supplies
    // layout params. With true, inflate would return the parent instead of the layout's root, and
    // bind would get the wrong view.
    View root = inflater.inflate(R.layout.user_activity_call_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityCallCardBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so when several ids are
      // missing only the first reached is reported; with only tvGoRecharge absent, the seven
      // checks before it pass and id still holds R.id.tvGoRecharge.
      id = R.id.callCardLevelRecyclerView;
      // findChildViewById is generic, so its result is cast to RecyclerView on assignment; a view
      // with this id of another type throws ClassCastException rather than reaching the null
      // check.
      RecyclerView callCardLevelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (callCardLevelRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgCardBg;
      ImageView imgCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCardBg == null) {
        break missingId;
      }

      id = R.id.receiveRecyclerView;
      RecyclerView receiveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (receiveRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentNum;
      TextView tvCurrentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNum == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGoRecharge;
      TextView tvGoRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRecharge == null) {
        break missingId;
      }

      id = R.id.tvTitleDescription;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleReceive;
      TextView tvTitleReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReceive == null) {
        break missingId;
      }

      id = R.id.tvWillExpireNum;
      TextView tvWillExpireNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWillExpireNum == null) {
        break missingId;
      }

      id = R.id.tvWillExpireTime;
      TextView tvWillExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWillExpireTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new UserActivityCallCardBinding((LinearLayout) rootView, callCardLevelRecyclerView,
          divider, imgCardBg, receiveRecyclerView, tvCardTitle, tvCurrentNum, tvDescription,
          tvGoRecharge, tvTitleDescription, tvTitleReceive, tvWillExpireNum, tvWillExpireTime);
    }
    // Turns the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
