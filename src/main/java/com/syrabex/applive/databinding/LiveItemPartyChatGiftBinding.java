/*
 * Gives typed access to the seven child views of the live_item_party_chat_gift layout. inflate
 * builds the tree and hands its root to bind. bind finds each child by id in declaration order
 * and, once all are present, passes them with the root to the private constructor. A missing child
 * aborts with a NullPointerException naming its resource, so callers never see a binding with null
 * fields.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.applive.component.live.party.PartyGiftTextView;
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.image.MedalView;
import com.noober.background.view.BLTextView;

public final class LiveItemPartyChatGiftBinding implements ViewBinding {
  /**
   * Top view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * attrFirst and attrSecond share a type, so only their position in the constructor call keeps
   * them apart.
   */
  @NonNull
  public final AttributionView attrFirst;

  @NonNull
  public final AttributionView attrSecond;

  @NonNull
  public final MedalView imgMedal;

  @NonNull
  public final ImageView ivMsgStyle;

  @NonNull
  public final RelativeLayout rlGiftContent;

  @NonNull
  public final PartyGiftTextView tvGiftContent;

  @NonNull
  public final BLTextView tvRewardAmount;

  /**
   * Private; bind supplies each view only after checking that it is non-null.
   */
  private LiveItemPartyChatGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributionView attrFirst, @NonNull AttributionView attrSecond,
      @NonNull MedalView imgMedal, @NonNull ImageView ivMsgStyle,
      @NonNull RelativeLayout rlGiftContent, @NonNull PartyGiftTextView tvGiftContent,
      @NonNull BLTextView tvRewardAmount) {
    this.rootView = rootView;
    this.attrFirst = attrFirst;
    this.attrSecond = attrSecond;
    this.imgMedal = imgMedal;
    this.ivMsgStyle = ivMsgStyle;
    this.rlGiftContent = rlGiftContent;
    this.tvGiftContent = tvGiftContent;
    this.tvRewardAmount = tvRewardAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemPartyChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemPartyChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params fit parent while the add stays under this
    // method's control.
    View root = inflater.inflate(R.layout.live_item_party_chat_gift, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPartyChatGiftBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out on null, so the code after the block always sees
    // the id that failed.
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

      id = R.id.imgMedal;
      MedalView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.ivMsgStyle;
      ImageView ivMsgStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgStyle == null) {
        break missingId;
      }

      id = R.id.rlGiftContent;
      RelativeLayout rlGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftContent == null) {
        break missingId;
      }

      id = R.id.tvGiftContent;
      // Typed lookup: if the view under this id is some other class, the assignment throws a
      // ClassCastException rather than giving null.
      PartyGiftTextView tvGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftContent == null) {
        break missingId;
      }

      id = R.id.tvRewardAmount;
      BLTextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the argument order must match the
      // constructor's parameters.
      return new LiveItemPartyChatGiftBinding((ConstraintLayout) rootView, attrFirst, attrSecond,
          imgMedal, ivMsgStyle, rlGiftContent, tvGiftContent, tvRewardAmount);
    }
    // Resolves the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
