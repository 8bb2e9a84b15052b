/*
 * Turns the live_fragment_call_ai_with layout into typed references. inflate builds the view tree
 * and passes its root to bind. bind finds the cover ImageView, the StyledPlayerView and the name
 * TextView by id and gives them to the private constructor, and getRoot returns the
 * ConstraintLayout root. Instances come only from bind, so every field is filled once an object
 * exists.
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

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syrabex.applive.R;

/**
 * <P>文件名：live_fragment_call_ai_with.xml</P>
 * <P>包名：com.syrabex.applive.databinding</P>
 */
public final class LiveFragmentCallAiWithBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tvName;

  private LiveFragmentCallAiWithBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCover,
      @NonNull StyledPlayerView playerView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.playerView = playerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentCallAiWithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentCallAiWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params that fit that container; attaching
    // happens by hand below. Because of that, calling with attachToParent true and a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.live_fragment_call_ai_with, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentCallAiWithBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to search into id, so breaking out of this labeled block
    // leaves id naming the first absent child. For example, a layout without playerView stops at
    // the second step, and tvName is never searched.
    missingId: {
      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found. A root of
      // another class then throws ClassCastException instead of the missing-view error.
      return new LiveFragmentCallAiWithBinding((ConstraintLayout) rootView, imgCover, playerView, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name. The message therefore
    // ends in something like id/playerView instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
