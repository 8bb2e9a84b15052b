/*
 * Binds live_view_quick_match: inflate builds a FrameLayout tree and bind finds a LinearLayout and
 * a QuickMatchAvatarView in it, then uses the root again as rootLayout. Only the two child lookups
 * can fail; the first missing one is named in a NullPointerException.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.applive.ui.widget.QuickMatchAvatarView;

public final class LiveViewQuickMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final QuickMatchAvatarView matchAvatarAnim;

  @NonNull
  public final FrameLayout rootLayout;

  private LiveViewQuickMatchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutContent, @NonNull QuickMatchAvatarView matchAvatarAnim, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.matchAvatarAnim = matchAvatarAnim;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewQuickMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewQuickMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only shapes the layout params; attaching is left
    // to addView when attachToParent is true.
    View root = inflater.inflate(R.layout.live_view_quick_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewQuickMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.matchAvatarAnim;
      // The result is assigned to QuickMatchAvatarView, so a view of another class under this id
      // fails with ClassCastException instead of the missing-view error.
      QuickMatchAvatarView matchAvatarAnim = ViewBindings.findChildViewById(rootView, id);
      if (matchAvatarAnim == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a lookup, so it and getRoot() are the same FrameLayout;
      // it is cast after both lookups, so missing views are reported before a wrong root type.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new LiveViewQuickMatchBinding((FrameLayout) rootView, layoutContent, matchAvatarAnim, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
