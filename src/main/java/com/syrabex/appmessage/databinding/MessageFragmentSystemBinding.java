/*
 * Builds the system-message page's views and binds them: inflate creates the tree from
 * message_fragment_system and hands it to bind, which finds the bar and the RecyclerView by id and
 * keeps them with the LinearLayout root for callers to use through the fields.
 */
package com.syrabex.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appmessage.R;
import com.syrabex.libservice.component.BarView;

/**
 * Holds the views of message_fragment_system.
 */
public final class MessageFragmentSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final RecyclerView recycler;

  private MessageFragmentSystemBinding(@NonNull LinearLayout rootView, @NonNull BarView barView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.barView = barView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added by hand when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_fragment_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentSystemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, barView then recycler, and the first one missing ends the block with
    // id still naming it. The cast below requires the layout's root to be a LinearLayout, or it
    // throws ClassCastException.
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new MessageFragmentSystemBinding((LinearLayout) rootView, barView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
