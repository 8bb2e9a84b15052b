/*
 * Builds the top block of the message home page: inflate creates the tree from message_view_top,
 * and bind finds three MessageTopItemView entries by id and keeps them with the LinearLayout root.
 * Callers set each entry through officialItem, strangerItem and systemItem.
 */
package com.syrabex.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appmessage.R;
import com.syrabex.appmessage.component.MessageTopItemView;

/**
 * Holds the views of message_view_top.
 */
public final class MessageViewTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageTopItemView officialItem;

  @NonNull
  public final MessageTopItemView strangerItem;

  @NonNull
  public final MessageTopItemView systemItem;

  private MessageViewTopBinding(@NonNull LinearLayout rootView,
      @NonNull MessageTopItemView officialItem, @NonNull MessageTopItemView strangerItem,
      @NonNull MessageTopItemView systemItem) {
    this.rootView = rootView;
    this.officialItem = officialItem;
    this.strangerItem = strangerItem;
    this.systemItem = systemItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done here by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.message_view_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewTopBinding bind(@NonNull View rootView) {
    int id;
    // The entries are checked in order (official, stranger, system), and all three are required.
    // id is set before each lookup, so the exception names the first absent entry.
    missingId: {
      id = R.id.officialItem;
      MessageTopItemView officialItem = ViewBindings.findChildViewById(rootView, id);
      if (officialItem == null) {
        break missingId;
      }

      id = R.id.strangerItem;
      MessageTopItemView strangerItem = ViewBindings.findChildViewById(rootView, id);
      if (strangerItem == null) {
        break missingId;
      }

      id = R.id.systemItem;
      MessageTopItemView systemItem = ViewBindings.findChildViewById(rootView, id);
      if (systemItem == null) {
        break missingId;
      }

      // Reached only once all three lookups are non-null. The cast needs the layout's root to be a
      // LinearLayout.
      return new MessageViewTopBinding((LinearLayout) rootView, officialItem, strangerItem,
          systemItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
