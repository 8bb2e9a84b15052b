/*
 * Binds a greeting entry with an inner ConstraintLayout, an edit icon, a head image and a content
 * text. bind checks the four ids in order and, once all resolve, wraps them with the root in an
 * immutable holder. inflate only creates the hierarchy and calls bind.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveItemGreetingNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout distinct from the private root; getRoot returns the outer one, so
   * changes to the inner block go through this field.
   */
  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvContent;

  private LiveItemGreetingNormalBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNormal, @NonNull ImageView ivEdit, @NonNull ImageView ivHead, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clNormal = clNormal;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemGreetingNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemGreetingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told never to attach, so the returned view is the row root; addView then attaches
    // it only when asked.
    View root = inflater.inflate(R.layout.live_item_greeting_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemGreetingNormalBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id first, so after a break id still refers to the failed lookup; for
    // example, a missing ivHead yields a message ending in id/ivHead.
    missingId: {
      id = R.id.clNormal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LiveItemGreetingNormalBinding((ConstraintLayout) rootView, clNormal, ivEdit, ivHead, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
