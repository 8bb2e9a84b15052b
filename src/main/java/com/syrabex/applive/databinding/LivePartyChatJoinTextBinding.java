/*
 * Wraps the party chat join row layout. The layout holds two attribution views, a content
 * background, a medal image, an inner RelativeLayout and the content text. Both inflate overloads
 * send the inflated root to bind. bind needs all six children. It builds the binding only when
 * every lookup succeeds, and otherwise throws with the name of the first missing id.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.image.MedalView;

public final class LivePartyChatJoinTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AttributionView attrFirst;

  @NonNull
  public final AttributionView attrSecond;

  @NonNull
  public final View contentBg;

  @NonNull
  public final MedalView imgMedal;

  /**
   * Separate from the private rootView; since bind searches only below the root, this field always
   * refers to a nested RelativeLayout and never to the root itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so bind is the only source of instances, and rootView and rootLayout arrive as two
   * different RelativeLayouts.
   */
  private LivePartyChatJoinTextBinding(@NonNull RelativeLayout rootView,
      @NonNull AttributionView attrFirst, @NonNull AttributionView attrSecond,
      @NonNull View contentBg, @NonNull MedalView imgMedal, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.attrFirst = attrFirst;
    this.attrSecond = attrSecond;
    this.contentBg = contentBg;
    this.imgMedal = imgMedal;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePartyChatJoinTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; parent
   * is still used only to build layout params during inflation.
   */
  @NonNull
  public static LivePartyChatJoinTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_party_chat_join_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in field order. If attrSecond and tvContent are both missing, the search stops
   * at attrSecond, the second lookup, and tvContent is never checked.
   */
  @NonNull
  public static LivePartyChatJoinTextBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.attrFirst;
      AttributionView attrFirst = ViewBindings.findChildViewById(rootView, id);
      if (attrFirst == null) {
        break missingId;
      }

      id = R.id.attrSecond;
      AttributionView attrSecond = ViewBindings.findChildViewById(rootView, id);
      if (attrSecond == null) {
        break missingId;
      }

      id = R.id.contentBg;
      // Held as plain View, so any view class with this id satisfies the lookup.
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.imgMedal;
      MedalView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // findChildViewById skips rootView itself, so this lookup succeeds only if a descendant
      // carries the rootLayout id.
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a RelativeLayout in its own right as well
      // as containing rootLayout.
      return new LivePartyChatJoinTextBinding((RelativeLayout) rootView, attrFirst, attrSecond,
          contentBg, imgMedal, rootLayout, tvContent);
    }
    // The message carries the full resource name of the failing id, for example the package, the
    // id type and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
