/*
 * Gives an ImageView and a TextView from the live_activity_party_config layout as final, non-null
 * fields. inflate creates the tree unattached, attaches it only on request, and passes the root to
 * bind. bind finds imgCover and then tvStart; the private constructor runs only when both exist,
 * and otherwise a NullPointerException names the first one missing. The root must be a
 * LinearLayout for the cast in bind to succeed.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveActivityPartyConfigBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it with the LinearLayout type that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvStart;

  private LiveActivityPartyConfigBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCover, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityPartyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityPartyConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; the parent only determines
    // its layout params.
    View root = inflater.inflate(R.layout.live_activity_party_config, parent, false);
    // Attaching after inflation means a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityPartyConfigBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the view not found; if imgCover is
    // missing, tvStart is not searched at all.
    missingId: {
      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new LiveActivityPartyConfigBinding((LinearLayout) rootView, imgCover, tvStart);
    }
    // The exception message carries the resource name, such as "<package>:id/tvStart", instead of
    // the int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
