/*
 * Inflates or wraps the message_activity_container layout. Its root is itself the FrameLayout
 * exposed as flContainer, so getRoot() and flContainer are the same view.
 */
package com.syrabex.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrabex.appmessage.R;

/**
 * Holds the views of message_activity_container.
 */
public final class MessageActivityContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private MessageActivityContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the binding can be built first; with attachToParent true the
    // parent must not be null, because the root is then added to it directly.
    View root = inflater.inflate(R.layout.message_activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityContainerBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but a null view is still rejected here with a
    // NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // There is no child lookup here: the root view must itself be a FrameLayout, or this cast
    // throws ClassCastException.
    FrameLayout flContainer = (FrameLayout) rootView;
    return new MessageActivityContainerBinding((FrameLayout) rootView, flContainer);
  }
}
