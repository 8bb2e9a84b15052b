/*
 * Wraps an inflated view_chat_more_bottom tree and exposes its four TextViews as fields, so
 * callers avoid repeated findViewById lookups. There are two ways to get an instance: inflate,
 * which builds the layout and then delegates to bind, or bind on a tree that already exists. bind
 * is the one place that checks the views are present, and it is the only path to the private
 * constructor.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of view_chat_more_bottom, whose root is a LinearLayout.
 */
public final class ViewChatMoreBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPayPhoto;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvVoiceCall;

  @NonNull
  public final TextView tvVideoCall;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ViewChatMoreBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPayPhoto,
      @NonNull TextView tvGift,
      @NonNull TextView tvVoiceCall,
      @NonNull TextView tvVideoCall) {
    this.rootView = rootView;
    this.tvPayPhoto = tvPayPhoto;
    this.tvGift = tvGift;
    this.tvVoiceCall = tvVoiceCall;
    this.tvVideoCall = tvVideoCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMoreBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMoreBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs; parent still supplies the root's LayoutParams. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.view_chat_more_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMoreBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id holding the first missing
    // view's id. For example, with tvGift absent the block stops there, and tvVoiceCall and
    // tvVideoCall are never searched.
    missingId: {
      id = R.id.tvPayPhoto;
      TextView tvPayPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPhoto == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvVoiceCall;
      TextView tvVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCall == null) {
        break missingId;
      }

      id = R.id.tvVideoCall;
      TextView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCall == null) {
        break missingId;
      }

      return new ViewChatMoreBottomBinding((LinearLayout) rootView, tvPayPhoto, tvGift, tvVoiceCall, tvVideoCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
