/*
 * Binds the home conversation row layout, rooted at a SwipeMenuLayout, to sixteen public view
 * fields: avatar, live indicators, title row, content, time, unread count and dot, a delete text
 * and others. inflate creates the row, and bind resolves every child by id in a single pass, so an
 * adapter can keep one binding per row. swipeMenuLayout and rootView refer to the same object, the
 * root itself. Any missing id makes bind throw rather than return a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appmessage.R;
import com.syrabex.appmessage.ui.view.MessageHeadLiveView;
import com.syrabex.libbase.widget.view.CircleGradientView;
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.PortraitImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class MessageItemHomeBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with the SwipeMenuLayout type, the same object the public
   * swipeMenuLayout field holds.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final MessageHeadLiveView animLive;

  @NonNull
  public final AttributionView attrView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imTopUser;

  @NonNull
  public final PortraitImageView imgAvatar;

  @NonNull
  public final ImageView imgOfficial;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Same instance as rootView, exposed publicly so callers can reach the swipe root as a field.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CircleGradientView vLive;

  @NonNull
  public final View vUnread;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private MessageItemHomeBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull MessageHeadLiveView animLive, @NonNull AttributionView attrView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imTopUser,
      @NonNull PortraitImageView imgAvatar, @NonNull ImageView imgOfficial,
      @NonNull LinearLayout layoutTitle, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvDelete,
      @NonNull TextView tvLive, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull CircleGradientView vLive, @NonNull View vUnread) {
    this.rootView = rootView;
    this.animLive = animLive;
    this.attrView = attrView;
    this.clContent = clContent;
    this.imTopUser = imTopUser;
    this.imgAvatar = imgAvatar;
    this.imgOfficial = imgOfficial;
    this.layoutTitle = layoutTitle;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvLive = tvLive;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLive = vLive;
    this.vUnread = vUnread;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the row root's layout_ width and height from XML;
    // rows that need them use the three-argument form with their container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the row root rather than the parent.
    // Attachment is done by addView only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.message_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is a single exit: any null lookup breaks out with id left at the failing
    // resource, and the code after the block turns that id into an exception.
    missingId: {
      id = R.id.animLive;
      MessageHeadLiveView animLive = ViewBindings.findChildViewById(rootView, id);
      if (animLive == null) {
        break missingId;
      }

      id = R.id.attrView;
      AttributionView attrView = ViewBindings.findChildViewById(rootView, id);
      if (attrView == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.imTopUser;
      ImageView imTopUser = ViewBindings.findChildViewById(rootView, id);
      if (imTopUser == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      PortraitImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgOfficial;
      ImageView imgOfficial = ViewBindings.findChildViewById(rootView, id);
      if (imgOfficial == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // No lookup is needed because the swipe field is the root itself. id is not updated and
      // still holds R.id.layoutTitle, but nothing can fail at this step.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLive;
      CircleGradientView vLive = ViewBindings.findChildViewById(rootView, id);
      if (vLive == null) {
        break missingId;
      }

      id = R.id.vUnread;
      View vUnread = ViewBindings.findChildViewById(rootView, id);
      if (vUnread == null) {
        break missingId;
      }

      // Both this cast and the earlier one use the same root, so rootView and swipeMenuLayout hold
      // one object. A root that is not a SwipeMenuLayout already fails at the earlier cast.
      return new MessageItemHomeBinding((SwipeMenuLayout) rootView, animLive, attrView, clContent,
          imTopUser, imgAvatar, imgOfficial, layoutTitle, swipeMenuLayout, tvContent, tvCount,
          tvDelete, tvLive, tvTime, tvTitle, vLive, vUnread);
    }
    // getResourceName turns the numeric id into a name of the form package:id/tvTime, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
