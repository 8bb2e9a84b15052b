/*
 * Inflates or wraps the message_fragment_private_chat layout and holds typed references to its
 * LinearLayout root and 28 views inside it, including this package's ChatView. bind looks each id
 * up in a fixed order and stops at the first one missing, throwing a NullPointerException that
 * names that id's resource. When bind succeeds, every field is non-null. inflate never lets the
 * inflater attach the root; it adds the root to the parent itself afterwards.
 */
package com.syrabex.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appmessage.R;
import com.syrabex.appmessage.component.ChatView;
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.BarView;
import com.syrabex.libservice.component.banner.BannerView;
import com.syrabex.libservice.component.chat.ChatEditView;
import com.syrabex.libservice.component.layout.DragSingleLayout;
import com.syrabex.libservice.component.live.LiveStateView;
import com.syrabex.libservice.component.live.LiveView;

/**
 * Holds the views of message_fragment_private_chat.
 */
public final class MessageFragmentPrivateChatBinding implements ViewBinding {
  /**
   * The inflated root; every other field is found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final AttributionView attrView;

  @NonNull
  public final LiveStateView stateView;

  @NonNull
  public final BannerView chatBannerView;

  @NonNull
  public final LinearLayout remindLayout;

  @NonNull
  public final TextView remindTv;

  @NonNull
  public final LinearLayout payIncomeRemindLayout;

  @NonNull
  public final TextView payIncomeRemindTitle;

  @NonNull
  public final ProgressBar payIncomeRemindProgressbar;

  @NonNull
  public final TextView payIncomeRemindProgressTv;

  @NonNull
  public final TextView payIncomeRemindSubtitle;

  /**
   * This package's ChatView, through which the screen drives the message list.
   */
  @NonNull
  public final ChatView chatView;

  @NonNull
  public final View shade;

  @NonNull
  public final DragSingleLayout dragSingleLayout;

  @NonNull
  public final LiveView liveView;

  @NonNull
  public final ConstraintLayout clUnreadSession;

  @NonNull
  public final ImageView ivUnreadAvatar;

  @NonNull
  public final LinearLayout llInviteRecharge;

  @NonNull
  public final TextView tvInviteRechargeDes;

  @NonNull
  public final TextView tvInviteRechargeAction;

  @NonNull
  public final TextView tvChatMsg;

  /**
   * A plain RecyclerView; this binding sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rvSimpleMsg;

  @NonNull
  public final LinearLayout rechargeLayout;

  @NonNull
  public final ChatEditView chatEditView;

  /**
   * Private, so instances come only from bind, which checks every view first.
   */
  private MessageFragmentPrivateChatBinding(@NonNull LinearLayout rootView,
      @NonNull BarView barView,
      @NonNull RelativeLayout rlTip,
      @NonNull TextView tvTip,
      @NonNull TextView tvClose,
      @NonNull TextView tvNickname,
      @NonNull AttributionView attrView,
      @NonNull LiveStateView stateView,
      @NonNull BannerView chatBannerView,
      @NonNull LinearLayout remindLayout,
      @NonNull TextView remindTv,
      @NonNull LinearLayout payIncomeRemindLayout,
      @NonNull TextView payIncomeRemindTitle,
      @NonNull ProgressBar payIncomeRemindProgressbar,
      @NonNull TextView payIncomeRemindProgressTv,
      @NonNull TextView payIncomeRemindSubtitle,
      @NonNull ChatView chatView,
      @NonNull View shade,
      @NonNull DragSingleLayout dragSingleLayout,
      @NonNull LiveView liveView,
      @NonNull ConstraintLayout clUnreadSession,
      @NonNull ImageView ivUnreadAvatar,
      @NonNull LinearLayout llInviteRecharge,
      @NonNull TextView tvInviteRechargeDes,
      @NonNull TextView tvInviteRechargeAction,
      @NonNull TextView tvChatMsg,
      @NonNull RecyclerView rvSimpleMsg,
      @NonNull LinearLayout rechargeLayout,
      @NonNull ChatEditView chatEditView) {
    this.rootView = rootView;
    this.barView = barView;
    this.rlTip = rlTip;
    this.tvTip = tvTip;
    this.tvClose = tvClose;
    this.tvNickname = tvNickname;
    this.attrView = attrView;
    this.stateView = stateView;
    this.chatBannerView = chatBannerView;
    this.remindLayout = remindLayout;
    this.remindTv = remindTv;
    this.payIncomeRemindLayout = payIncomeRemindLayout;
    this.payIncomeRemindTitle = payIncomeRemindTitle;
    this.payIncomeRemindProgressbar = payIncomeRemindProgressbar;
    this.payIncomeRemindProgressTv = payIncomeRemindProgressTv;
    this.payIncomeRemindSubtitle = payIncomeRemindSubtitle;
    this.chatView = chatView;
    this.shade = shade;
    this.dragSingleLayout = dragSingleLayout;
    this.liveView = liveView;
    this.clUnreadSession = clUnreadSession;
    this.ivUnreadAvatar = ivUnreadAvatar;
    this.llInviteRecharge = llInviteRecharge;
    this.tvInviteRechargeDes = tvInviteRechargeDes;
    this.tvInviteRechargeAction = tvInviteRechargeAction;
    this.tvChatMsg = tvChatMsg;
    this.rvSimpleMsg = rvSimpleMsg;
    this.rechargeLayout = rechargeLayout;
    this.chatEditView = chatEditView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no LayoutParams from the layout file until it is added to
    // some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind can check the views first; with attachToParent true,
    // parent must not be null, because it is added to directly.
    View root = inflater.inflate(R.layout.message_fragment_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentPrivateChatBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Every lookup breaks out of this labelled block on null, and the block ends by returning, so
    // reaching the code after it always means a view was missing.
    missingId: {
      id = R.id.barView;
      // findChildViewById searches the root's descendants, not the root itself. The view's type is
      // not checked, so a view of another type under this id fails with ClassCastException.
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.rlTip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.attrView;
      AttributionView attrView = ViewBindings.findChildViewById(rootView, id);
      if (attrView == null) {
        break missingId;
      }

      id = R.id.stateView;
      LiveStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.chatBannerView;
      BannerView chatBannerView = ViewBindings.findChildViewById(rootView, id);
      if (chatBannerView == null) {
        break missingId;
      }

      id = R.id.remindLayout;
      LinearLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.remindTv;
      TextView remindTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTv == null) {
        break missingId;
      }

      id = R.id.payIncomeRemindLayout;
      LinearLayout payIncomeRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (payIncomeRemindLayout == null) {
        break missingId;
      }

      id = R.id.payIncomeRemindTitle;
      TextView payIncomeRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (payIncomeRemindTitle == null) {
        break missingId;
      }

      id = R.id.payIncomeRemindProgressbar;
      ProgressBar payIncomeRemindProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (payIncomeRemindProgressbar == null) {
        break missingId;
      }

      id = R.id.payIncomeRemindProgressTv;
      TextView payIncomeRemindProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (payIncomeRemindProgressTv == null) {
        break missingId;
      }

      id = R.id.payIncomeRemindSubtitle;
      TextView payIncomeRemindSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (payIncomeRemindSubtitle == null) {
        break missingId;
      }

      id = R.id.chatView;
      // Looked up like any other view, so the layout must declare this package's ChatView under
      // this id or bind fails.
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.shade;
      View shade = ViewBindings.findChildViewById(rootView, id);
      if (shade == null) {
        break missingId;
      }

      id = R.id.dragSingleLayout;
      DragSingleLayout dragSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragSingleLayout == null) {
        break missingId;
      }

      id = R.id.liveView;
      LiveView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.clUnreadSession;
      ConstraintLayout clUnreadSession = ViewBindings.findChildViewById(rootView, id);
      if (clUnreadSession == null) {
        break missingId;
      }

      id = R.id.ivUnreadAvatar;
      ImageView ivUnreadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadAvatar == null) {
        break missingId;
      }

      id = R.id.llInviteRecharge;
      LinearLayout llInviteRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llInviteRecharge == null) {
        break missingId;
      }

      id = R.id.tvInviteRechargeDes;
      TextView tvInviteRechargeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRechargeDes == null) {
        break missingId;
      }

      id = R.id.tvInviteRechargeAction;
      TextView tvInviteRechargeAction = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRechargeAction == null) {
        break missingId;
      }

      id = R.id.tvChatMsg;
      TextView tvChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMsg == null) {
        break missingId;
      }

      id = R.id.rvSimpleMsg;
      RecyclerView rvSimpleMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvSimpleMsg == null) {
        break missingId;
      }

      id = R.id.rechargeLayout;
      LinearLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.chatEditView;
      ChatEditView chatEditView = ViewBindings.findChildViewById(rootView, id);
      if (chatEditView == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout with another root type fails here
      // with ClassCastException.
      return new MessageFragmentPrivateChatBinding((LinearLayout) rootView, barView, rlTip, tvTip, tvClose, tvNickname, attrView, stateView, chatBannerView, remindLayout, remindTv, payIncomeRemindLayout, payIncomeRemindTitle, payIncomeRemindProgressbar, payIncomeRemindProgressTv, payIncomeRemindSubtitle, chatView, shade, dragSingleLayout, liveView, clUnreadSession, ivUnreadAvatar, llInviteRecharge, tvInviteRechargeDes, tvInviteRechargeAction, tvChatMsg, rvSimpleMsg, rechargeLayout, chatEditView);
    }
    // getResourceName gives the full package:type/name form of the id that failed, which makes the
    // message name the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
