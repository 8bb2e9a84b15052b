/*
 * Builds a bottom card from a PartyBasicUserBean and hands each action to a callback set from
 * outside, doing no network work itself. Which buttons show depends on whether the card is the
 * viewer's own and whether PartyManager says the viewer is the host. The mute state comes from
 * roomUser(), which prefers the given bean and then the room's audience list.
 */
package com.syrabex.applive.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogLiveRoomUserInfoBinding;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.entity.PartyBasicUserBean;
import com.syrabex.libservice.server.entity.PartyRoomUserBean;
import com.syrabex.libservice.utils.UserUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A live room user's card: avatar, nickname and id. For another user it offers a mention in the
 * chat and a gift; the anchor can also mute or unmute the user's chat (the user is handed on with
 * the wanted state in isBan). Each choice closes the card.
 */
public class LiveRoomUserInfoDialog extends BaseDialog<LiveDialogLiveRoomUserInfoBinding> {

    private final PartyBasicUserBean userBean;
    /**
     * Receives a new PartyRoomUserBean whose isBan is the state to apply, not the current one.
     */
    private Function1<PartyRoomUserBean, Unit> onBanMessage;
    private Function1<PartyBasicUserBean, Unit> onAtClick;
    private Function1<PartyBasicUserBean, Unit> onSendGift;

    public LiveRoomUserInfoDialog(@NonNull Context context, PartyBasicUserBean userBean) {
        super(context, R.style.dialogStyle);
        this.userBean = userBean;
    }

    public void setOnBanMessage(Function1<PartyRoomUserBean, Unit> onBanMessage) {
        this.onBanMessage = onBanMessage;
    }

    public void setOnAtClick(Function1<PartyBasicUserBean, Unit> onAtClick) {
        this.onAtClick = onAtClick;
    }

    public void setOnSendGift(Function1<PartyBasicUserBean, Unit> onSendGift) {
        this.onSendGift = onSendGift;
    }

    @Override
    protected void initView() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mBinding.tvName.setText(userBean.getNickname());
        mBinding.tvUserId.setText(String.valueOf(userBean.getUserId()));
        Glide.with(mBinding.imgAvatar).load(userBean.getHeadUrl())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_placeholder_avatar))
                .into(mBinding.imgAvatar);
        // The viewer's own card shows no actions, so a user cannot mention, gift or mute himself.
        boolean other = userBean.getUserId() != UserUtil.getUserId();
        mBinding.btnAt.setVisibility(other ? View.VISIBLE : View.GONE);
        mBinding.btnGift.setVisibility(other ? View.VISIBLE : View.GONE);
        // Only the anchor (the room is the anchor's own) mutes others.
        mBinding.btnBan.setVisibility(other && PartyManager.get().isHost() ? View.VISIBLE : View.GONE);
        // The label offers the opposite of the current state: a muted user shows unmute.
        mBinding.btnBan.setText(roomUser().isBan() ? R.string.live_room_user_unmute : R.string.live_room_user_mute);
    }

    @Override
    protected void initListener() {
        // Mention and mute close the card before their callback runs, while gift runs its callback
        // first and then closes.
        mBinding.btnAt.setOnClickListener(v -> {
            dismiss();
            if (onAtClick != null) {
                onAtClick.invoke(userBean);
            }
        });
        mBinding.btnGift.setOnClickListener(v -> {
            if (onSendGift != null) {
                onSendGift.invoke(userBean);
            }
            dismiss();
        });
        mBinding.btnBan.setOnClickListener(v -> {
            // A fresh bean is handed on instead of the audience entry, so the room's own record
            // keeps its state until the callback acts; for example, a muted user yields isBan
            // false.
            PartyRoomUserBean target = new PartyRoomUserBean();
            target.setUserId(userBean.getUserId());
            target.setNickname(userBean.getNickname());
            target.setHeadUrl(userBean.getHeadUrl());
            target.setBan(!roomUser().isBan());
            dismiss();
            if (onBanMessage != null) {
                onBanMessage.invoke(target);
            }
        });
    }

    /**
     * The user as the room knows him (with his mute state).
     */
    private PartyRoomUserBean roomUser() {
        // A card opened from a room user already carries the mute state. Any other bean is matched
        // by user id against the room's audiences, and a user not found there gets a blank bean
        // with that class's default state.
        if (userBean instanceof PartyRoomUserBean) {
            return (PartyRoomUserBean) userBean;
        }
        for (PartyRoomUserBean audience : PartyManager.get().getPartyRoomBean().getRoomAudiences()) {
            if (audience.getUserId() == userBean.getUserId()) {
                return audience;
            }
        }
        return new PartyRoomUserBean();
    }
}
