/*
 * Exposes the two RecyclerViews and two TextViews of the live_activity_greeting_send layout as
 * final, non-null fields. Control runs from inflate, which builds the tree unattached and
 * optionally adds it to a parent, into bind, which finds rvMessage, rvUser, tvGreetCount and
 * tvSentCount in that order. Only when all four are present does bind call the private
 * constructor; the first absent view ends binding with a NullPointerException naming it. The root
 * must be a LinearLayout, or the cast in bind throws ClassCastException.
 */
package com.syrabex.applive.databinding;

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

import com.syrabex.applive.R;

/**
 * Holds the views of live_activity_greeting_send, whose root is a LinearLayout.
 */
public final class LiveActivityGreetingSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvGreetCount;

  @NonNull
  public final TextView tvSentCount;

  private LiveActivityGreetingSendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMessage,
      @NonNull RecyclerView rvUser,
      @NonNull TextView tvGreetCount,
      @NonNull TextView tvSentCount) {
    this.rootView = rootView;
    this.rvMessage = rvMessage;
    this.rvUser = rvUser;
    this.tvGreetCount = tvGreetCount;
    this.tvSentCount = tvSentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityGreetingSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityGreetingSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; the parent
    // only determines which layout params the root receives.
    View root = inflater.inflate(R.layout.live_activity_greeting_send, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityGreetingSendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one failure path: on a null result it breaks out
    // with id still holding the searched ID.
    missingId: {
      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tvGreetCount;
      TextView tvGreetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetCount == null) {
        break missingId;
      }

      // Last of the four lookups; if it fails, id is R.id.tvSentCount when the block is left.
      id = R.id.tvSentCount;
      TextView tvSentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSentCount == null) {
        break missingId;
      }

      // Reached only after all four views were found, which is what lets every field carry
      // @NonNull.
      return new LiveActivityGreetingSendBinding((LinearLayout) rootView, rvMessage, rvUser, tvGreetCount, tvSentCount);
    }
    // getResourceName yields a "package:type/entry" string, so a missing rvUser reads "Missing
    // required view with ID: <package>:id/rvUser".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
