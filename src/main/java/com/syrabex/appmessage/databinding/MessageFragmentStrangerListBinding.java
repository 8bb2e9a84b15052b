/*
 * Builds the stranger-list page's views and binds them: inflate creates the tree from
 * message_fragment_stranger_list and passes it to bind, which finds the bar and the refreshable
 * list by id and wraps them with the LinearLayout root. Callers keep the returned object, reach
 * the views through its fields, and use getRoot as the page's view.
 */
package com.syrabex.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appmessage.R;
import com.syrabex.libservice.component.BarView;

/**
 * Holds the views of message_fragment_stranger_list.
 */
public final class MessageFragmentStrangerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final RefreshRecyclerView strangerChatRecyclerView;

  private MessageFragmentStrangerListBinding(@NonNull LinearLayout rootView, @NonNull BarView barView,
      @NonNull RefreshRecyclerView strangerChatRecyclerView) {
    this.rootView = rootView;
    this.barView = barView;
    this.strangerChatRecyclerView = strangerChatRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentStrangerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentStrangerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater size the root from the parent's
    // layout params. Attaching is then done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_fragment_stranger_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentStrangerListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the first view not found, e.g.
    // barView when both views are absent; the exception message below is built from that id.
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.strangerChatRecyclerView;
      RefreshRecyclerView strangerChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (strangerChatRecyclerView == null) {
        break missingId;
      }

      return new MessageFragmentStrangerListBinding((LinearLayout) rootView, barView, strangerChatRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
