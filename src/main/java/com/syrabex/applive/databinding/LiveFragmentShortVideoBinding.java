/*
 * Both inflate overloads end in bind, which resolves five child views by id in a fixed order. It
 * either wraps them with a FrameLayout root or throws a NullPointerException naming the first id
 * it could not find. The constructor is private, so bind is the only way to get an instance, and
 * each public field is set once there and never null.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

/**
 * Holds the views of live_fragment_short_video: the paged list of short videos, the empty text and
 * the quick-match button with its avatars.
 */
public final class LiveFragmentShortVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutQuickAvatar;

  @NonNull
  public final LinearLayout layoutQuickMatch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvQuickMatch;

  private LiveFragmentShortVideoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutQuickAvatar, @NonNull LinearLayout layoutQuickMatch, @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty, @NonNull TextView tvQuickMatch) {
    this.rootView = rootView;
    this.layoutQuickAvatar = layoutQuickAvatar;
    this.layoutQuickMatch = layoutQuickMatch;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvQuickMatch = tvQuickMatch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams;
    // the caller provides them when it adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so the inflater returns the layout's root, which
    // bind needs; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.live_fragment_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentShortVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run layoutQuickAvatar, layoutQuickMatch, recyclerView, tvEmpty, tvQuickMatch, and
    // the first null breaks out with id still set to that view's id. For example, a layout without
    // tvEmpty reaches the throw with id equal to R.id.tvEmpty even if tvQuickMatch is also absent.
    missingId: {
      id = R.id.layoutQuickAvatar;
      LinearLayout layoutQuickAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickAvatar == null) {
        break missingId;
      }

      id = R.id.layoutQuickMatch;
      LinearLayout layoutQuickMatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickMatch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvQuickMatch;
      TextView tvQuickMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMatch == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a FrameLayout; any other root type throws
      // ClassCastException.
      return new LiveFragmentShortVideoBinding((FrameLayout) rootView, layoutQuickAvatar, layoutQuickMatch, recyclerView, tvEmpty, tvQuickMatch);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
