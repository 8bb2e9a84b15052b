/*
 * Fills the card from the stored user and host flag, rerunning initView whenever either setter is
 * called after creation, so a reused card shows the latest user. The actions are posted on RxBus
 * under fixed tags rather than handled here.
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
import com.dalrivel.rxbus.RxBus;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogPartyUserInfoBinding;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libservice.server.entity.PartyBasicUserBean;
import com.syrabex.libservice.utils.UserUtil;

/**
 * A room user's card: avatar, nickname and id, with "host" on the party host. For another user
 * it offers a gift (tagPartyUserInfoDialogGift with the user), a mention in the chat
 * (tagPartyAtUser with the user) and a call (tagPartyUserInfoDialogCall with the user id); the
 * room acts on these. Each choice closes the card.
 */
public class PartyUserInfoDialog extends BaseDialog<LiveDialogPartyUserInfoBinding> {

    private PartyBasicUserBean basicUserBean;
    private boolean partyHost;

    public PartyUserInfoDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    public void setBasicData(PartyBasicUserBean basicUserBean) {
        this.basicUserBean = basicUserBean;
        // Before creation there are no views; initView will read the stored value then.
        if (isCreated()) {
            initView();
        }
    }

    public void setPartyHost(boolean partyHost) {
        this.partyHost = partyHost;
        if (isCreated()) {
            initView();
        }
    }

    @Override
    protected void initView() {
        // The window is pinned to the bottom at full width on every refresh, not only the first.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mBinding.tvHost.setVisibility(partyHost ? View.VISIBLE : View.GONE);
        // The host mark is set before this early return, so a card without a user still shows or
        // hides it.
        if (basicUserBean == null) {
            return;
        }
        mBinding.tvName.setText(basicUserBean.getNickname());
        mBinding.tvUserId.setText(String.valueOf(basicUserBean.getUserId()));
        Glide.with(mBinding.imgAvatar).load(basicUserBean.getHeadUrl())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_placeholder_avatar))
                .into(mBinding.imgAvatar);
        // On one's own card the gift, mention and call buttons are hidden.
        int others = basicUserBean.getUserId() == UserUtil.getUserId() ? View.GONE : View.VISIBLE;
        mBinding.btnGift.setVisibility(others);
        mBinding.btnAt.setVisibility(others);
        mBinding.btnCall.setVisibility(others);
    }

    @Override
    protected void initListener() {
        mBinding.btnGift.setOnClickListener(v -> {
            RxBus.get().post(basicUserBean, "tagPartyUserInfoDialogGift");
            dismiss();
        });
        mBinding.btnAt.setOnClickListener(v -> {
            RxBus.get().post(basicUserBean, "tagPartyAtUser");
            dismiss();
        });
        mBinding.btnCall.setOnClickListener(v -> {
            // Only the id is posted for a call, not the whole user bean.
            RxBus.get().post(basicUserBean.getUserId(), "tagPartyUserInfoDialogCall");
            dismiss();
        });
    }
}
