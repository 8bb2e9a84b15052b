/*
 * Typed holder for the empty-data container of layout_empty_content. The inflate overloads inflate
 * the layout and call bind. bind finds the single required child by id and either returns the
 * holder or throws with that id's resource name.
 */
package com.syrabex.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libbase.R;

/**
 * Holds the views of layout_empty_content, whose root is a FrameLayout.
 */
public final class LayoutEmptyContentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmptyData;

  /**
   * Private, so instances only come from bind after the lookup has succeeded.
   */
  private LayoutEmptyContentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llEmptyData) {
    this.rootView = rootView;
    this.llEmptyData = llEmptyData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params.
   */
  @NonNull
  public static LayoutEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is added below when asked.
    // attachToParent set to true needs a parent that is not null.
    View root = inflater.inflate(R.layout.layout_empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyContentBinding bind(@NonNull View rootView) {
    // id keeps the id of the failed lookup so it can be named in the error.
    int id;
    // A failed lookup breaks out of this block to the throw below.
    missingId: {
      id = R.id.llEmptyData;
      LinearLayout llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout. Another root type would fail this cast.
      return new LayoutEmptyContentBinding((FrameLayout) rootView, llEmptyData);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
