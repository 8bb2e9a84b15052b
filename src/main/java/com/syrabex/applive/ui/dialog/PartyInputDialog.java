/*
 * Collects a chat line for the party room in a full-screen input dialog, optionally addressed to
 * one user shown as an @nickname tag. setPartyBasicUserBean stores the mention as a clone. show
 * reads it to show or hide the tag, and a send hands it to OnInputDoneListener together with the
 * text. Closing by tapping the background, or after a send, clears the text, the mention and the
 * focus and hides the keyboard.
 */
package com.syrabex.applive.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogPartyInputBinding;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libbase.utils.view.DialogUtil;
import com.syrabex.libservice.server.entity.PartyBasicUserBean;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

/**
 * 派对聊天输入的弹窗
 */
public class PartyInputDialog extends BaseDialog<LiveDialogPartyInputBinding> {

    private final OnInputDoneListener onInputDoneListener;
    private PartyBasicUserBean mPartyBasicUserBean;

    public PartyInputDialog(@NonNull @NotNull Context context, OnInputDoneListener onInputDoneListener) {
        super(context, R.style.transparentInputDialogStyle);
        this.onInputDoneListener = onInputDoneListener;
    }


    /**
     * Clears the state after dismissing, so the next show starts empty; focus is dropped here and
     * restored by showKeyboard.
     */
    private void hideKeyboardAndDialog() {
        dismiss();
        mBinding.etChat.setText("");
        mPartyBasicUserBean = null;
        mBinding.etChat.setFocusable(false);
        KeyboardUtil.hideKeyboard(mBinding.etChat);
    }


    /**
     * With a mention the tag reads @ followed by the nickname; without one the tag row is hidden.
     */
    private void setData() {
        if (mPartyBasicUserBean != null) {
            String content = String.format(Locale.getDefault(),
                    "@%s", mPartyBasicUserBean.getNickname());
            mBinding.tvAtUser.setText(content);
            mBinding.layoutAt.setVisibility(View.VISIBLE);

        } else {
            mBinding.layoutAt.setVisibility(View.GONE);
        }
    }

    private void showKeyboard() {
        //显示键盘
        //设置可获得焦点
        mBinding.etChat.setFocusable(true);
        mBinding.etChat.setFocusableInTouchMode(true);
        //请求获得焦点
        mBinding.etChat.requestFocus();
        //调用系统输入法
        KeyboardUtil.showKeyboard(mBinding.etChat);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Removes only the mention; the typed text stays and the dialog stays open.
        mBinding.imgClose.setOnClickListener(view -> {
            mBinding.layoutAt.setVisibility(View.GONE);
            mPartyBasicUserBean = null;
        });

        mBinding.inputDialogRootLayout.setOnClickListener(view -> {
            hideKeyboardAndDialog();
        });

        mBinding.tvChatSend.setOnClickListener(view -> {
            // Whitespace-only input is trimmed to empty and ignored, which leaves the dialog open.
            String msg = mBinding.etChat.getText().toString().trim();
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            if (onInputDoneListener != null) {
                // The mention is null when no user is addressed.
                onInputDoneListener.onInput(msg, mPartyBasicUserBean);
            }
            hideKeyboardAndDialog();
        });
    }

    @Override
    protected void initView() {
        layoutFull();
        DialogUtil.bottomToUp(getWindow());
    }

    @Override
    public void show() {
        super.show();
        showKeyboard();
        // setData runs on each show, so a mention must be set before show for it to appear.
        setData();
    }

    public void setPartyBasicUserBean(PartyBasicUserBean partyBasicUserBean) {
        // A null argument keeps any earlier mention instead of clearing it.
        if (partyBasicUserBean == null) {
            return;
        }

        // Stores the result of clone rather than the caller's object.
        this.mPartyBasicUserBean = (PartyBasicUserBean) partyBasicUserBean.clone();
    }


    public interface OnInputDoneListener {
        /**
         * 输入
         */
        void onInput(String msg, PartyBasicUserBean partyBasicUserBean);
    }
}
