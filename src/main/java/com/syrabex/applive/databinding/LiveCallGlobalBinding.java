/*
 * Gives typed, non-null access to the live_activity_call_global layout: an ImageView, a
 * LinearLayout and a TextView under a FrameLayout root. inflate creates the tree unattached,
 * attaches it only when asked, and passes the root to bind. bind resolves imgGlobal, layoutContent
 * and tvContent in that order and calls the private constructor only after all three lookups
 * succeed. A missing view ends binding with a NullPointerException naming it, and a root of
 * another type fails the FrameLayout cast.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveCallGlobalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once by the constructor from bind's lookup of R.id.imgGlobal and never reassigned.
   */
  @NonNull
  public final ImageView imgGlobal;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvContent;

  private LiveCallGlobalBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgGlobal, @NonNull LinearLayout layoutContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgGlobal = imgGlobal;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCallGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCallGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's FrameLayout root; a given parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.live_call_global, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCallGlobalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares one failure path: a null result breaks out of this block with id holding
    // the searched ID.
    missingId: {
      id = R.id.imgGlobal;
      ImageView imgGlobal = ViewBindings.findChildViewById(rootView, id);
      if (imgGlobal == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all three views were found, which backs the @NonNull fields.
      return new LiveCallGlobalBinding((FrameLayout) rootView, imgGlobal, layoutContent, tvContent);
    }
    // getResourceName turns the int ID into a "package:type/entry" name, so a missing tvContent
    // reads "Missing required view with ID: <package>:id/tvContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
