/*
 * Wraps a small hint layout that holds a scrolling marquee text view and a text view named for the
 * time left. The inflate overloads pass the inflated root to bind. bind requires both children and
 * returns a binding whose getRoot gives the LinearLayout root.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.libservice.component.text.MarqueeTextView;

public final class LiveLayoutCallOffHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeTextView marqueeText;

  @NonNull
  public final TextView tvLeftTime;

  /**
   * Private, so bind is the only way to make an instance.
   */
  private LiveLayoutCallOffHintBinding(@NonNull LinearLayout rootView,
      @NonNull MarqueeTextView marqueeText, @NonNull TextView tvLeftTime) {
    this.rootView = rootView;
    this.marqueeText = marqueeText;
    this.tvLeftTime = tvLeftTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutCallOffHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used to build layout params while attachToRoot is kept false; the view is attached
   * by hand only when attachToParent is true, and a parent must be given in that case.
   */
  @NonNull
  public static LiveLayoutCallOffHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_layout_call_off_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutCallOffHintBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.marqueeText;
      // The result is cast to MarqueeTextView on assignment, so a view with this id but another
      // class throws ClassCastException here.
      MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tvLeftTime;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LiveLayoutCallOffHintBinding((LinearLayout) rootView, marqueeText, tvLeftTime);
    }
    // When marqueeText is missing, tvLeftTime is never looked up, so only marqueeText is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
