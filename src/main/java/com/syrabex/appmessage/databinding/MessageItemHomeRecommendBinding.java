/*
 * Builds one recommendation item of the message home list: inflate creates the tree from
 * message_item_home_recommend and bind looks up its five child views by id, wrapping them with the
 * LinearLayout root. An adapter or caller keeps the returned object and sets the avatar, the live
 * views and the label through its public fields.
 */
package com.syrabex.appmessage.databinding;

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

import com.syrabex.appmessage.R;
import com.syrabex.appmessage.ui.view.MessageHeadLiveView;
import com.syrabex.libbase.widget.view.CircleGradientView;
import com.syrabex.libservice.component.live.LiveStateView;

/**
 * Holds the views of message_item_home_recommend.
 */
public final class MessageItemHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final MessageHeadLiveView animLive;

  @NonNull
  public final CircleGradientView vLive;

  @NonNull
  public final LiveStateView stateDotView;

  @NonNull
  public final TextView tvLive;

  /**
   * Private, so instances come only from bind, after all five views have been found.
   */
  private MessageItemHomeRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar, @NonNull MessageHeadLiveView animLive, @NonNull CircleGradientView vLive, @NonNull LiveStateView stateDotView, @NonNull TextView tvLive) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.animLive = animLive;
    this.vLive = vLive;
    this.stateDotView = stateDotView;
    this.tvLive = tvLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true the root is added by hand,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.message_item_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    // All five views are required and are looked up in a fixed order: imgAvatar, animLive, vLive,
    // stateDotView, tvLive. id always holds the one being looked up, so if, say, stateDotView and
    // tvLive are both absent, the exception names stateDotView.
    missingId: {
      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.animLive;
      MessageHeadLiveView animLive = ViewBindings.findChildViewById(rootView, id);
      if (animLive == null) {
        break missingId;
      }

      id = R.id.vLive;
      CircleGradientView vLive = ViewBindings.findChildViewById(rootView, id);
      if (vLive == null) {
        break missingId;
      }

      id = R.id.stateDotView;
      LiveStateView stateDotView = ViewBindings.findChildViewById(rootView, id);
      if (stateDotView == null) {
        break missingId;
      }

      id = R.id.tvLive;
      // Each lookup's generic result is cast to the declared field type, so a view of another type
      // under one of these ids fails with ClassCastException rather than the missing-view message.
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      return new MessageItemHomeRecommendBinding((LinearLayout) rootView, imgAvatar, animLive, vLive, stateDotView, tvLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
