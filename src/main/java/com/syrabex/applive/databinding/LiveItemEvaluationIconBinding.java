/*
 * Binds a single-image layout whose root is a FrameLayout and exposes the icon view through one
 * final field. inflate builds the hierarchy and hands it to bind, which throws when the icon id
 * cannot be found.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveItemEvaluationIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgValuationIcon;

  private LiveItemEvaluationIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgValuationIcon) {
    this.rootView = rootView;
    this.imgValuationIcon = imgValuationIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemEvaluationIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemEvaluationIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, which gives the root no parent-derived layout params; the
    // one-argument overload always takes that path.
    View root = inflater.inflate(R.layout.live_item_evaluation_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemEvaluationIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, any failure reports imgValuationIcon; findChildViewById
      // searches the root's children, not the root itself.
      id = R.id.imgValuationIcon;
      ImageView imgValuationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgValuationIcon == null) {
        break missingId;
      }

      return new LiveItemEvaluationIconBinding((FrameLayout) rootView, imgValuationIcon);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
