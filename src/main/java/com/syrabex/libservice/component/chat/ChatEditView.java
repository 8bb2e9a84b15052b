/*
 * Runs the chat input bar as a small state machine: mState holds which one panel is open (voice,
 * image, photo strip, more) or STATE_NONE. Button taps go through toggleState into setState, which
 * shows exactly the matching panel and its container, hides the keyboard when a panel opens, and
 * reports each change. Focusing the text field does the opposite and closes the panel, so keyboard
 * and panel are never open together. Events from the child panels (voice, camera/album, photos,
 * calls, gifts) are forwarded to the listeners set from outside, and several of them close the
 * panel first.
 */
package com.syrabex.libservice.component.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.syrabex.libbase.base.view.BaseRxView;
import com.syrabex.libservice.databinding.ViewChatEditBinding;

import java.util.ArrayList;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import chatedit.OnCallListener;
import chatedit.OnChatEditFunctionListener;
import chatedit.OnPayPhotoListener;
import chatedit.OnPhotoSelectListener;
import listener.OnSendGiftListener;

/**
 * The input bar of a private chat: text with a send button, and panels under it for voice,
 * pictures (camera/album), the latest gallery photos and "more" (paid photo, gift, calls). One
 * panel shows at a time (state), -1 none; opening the keyboard closes the panel.
 */
public class ChatEditView extends BaseRxView<ViewChatEditBinding> {

    /**
     * Panel states; setState compares against these values to choose which child is visible.
     */
    public static final int STATE_NONE = -1;
    public static final int STATE_VOICE = 0;
    public static final int STATE_IMAGE = 1;
    public static final int STATE_PHOTO = 2;
    public static final int STATE_MORE = 3;

    /**
     * Current panel; starts closed until a button or setState opens one.
     */
    private int mState = STATE_NONE;
    private boolean mPhotoCompress;

    private OnTextListener mOnTextListener;
    private OnVoiceListener mOnVoiceListener;
    private OnImageListener mOnImageListener;
    private OnKeyboardListener mOnKeyboardListener;
    private OnCallListener mOnCallListener;
    private OnPayPhotoListener mOnPayPhotoListener;
    private OnPhotoSelectListener mOnPhotoSelectListener;
    private OnSendGiftListener mSendGiftListener;
    private OnChatEditFunctionListener mOnChatEditFunctionListener;
    private View.OnClickListener mOnPhotoPremiumClickListener;

    public ChatEditView(Context context) {
        super(context);
    }

    public ChatEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        mBinding.ivSend.setOnClickListener(v -> sendText());
        // Focusing the field closes any panel; the keyboard listener hears every focus change,
        // including the loss caused by hideKeyboard.
        mBinding.edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setState(STATE_NONE);
            }
            if (mOnKeyboardListener != null) {
                mOnKeyboardListener.onKeyboard(hasFocus);
            }
        });
        // Both the icon and the label open the voice panel, and a second tap on either closes it
        // again.
        mBinding.voice.setOnClickListener(v -> toggleState(STATE_VOICE));
        mBinding.tvVoice.setOnClickListener(v -> toggleState(STATE_VOICE));
        mBinding.image.setOnClickListener(v -> toggleState(STATE_IMAGE));
        mBinding.tvPayPhoto.setOnClickListener(v -> toggleState(STATE_PHOTO));
        mBinding.more.setOnClickListener(v -> toggleState(STATE_MORE));
        // Shows the gift dialog directly without changing the panel state.
        mBinding.tvGift.setOnClickListener(v -> mBinding.moreItemLayout.getGiftDialog().show());
        mBinding.tvVideoCall.setOnClickListener(v -> call());
        mBinding.imgPhotoPremium.setOnClickListener(v -> {
            if (mOnPhotoPremiumClickListener != null) {
                mOnPhotoPremiumClickListener.onClick(v);
            }
        });

        mBinding.voiceLayout.setOnVoiceRecordListener((path, duration) -> {
            if (mOnVoiceListener != null) {
                mOnVoiceListener.onVoice(path, duration);
            }
        });
        mBinding.imageLayout.setOnPhotoSelectListener(new OnPhotoSelectListener() {
            @Override
            public void onCamera() {
                if (mOnPhotoSelectListener != null) {
                    mOnPhotoSelectListener.onCamera();
                }
            }

            @Override
            public void onAlbum() {
                if (mOnPhotoSelectListener != null) {
                    mOnPhotoSelectListener.onAlbum();
                }
            }
        });
        mBinding.chatBottomPhotoLayout.setOnPayPhotoListener(new OnPayPhotoListener() {
            @Override
            public void onPhotosSelected(ArrayList<String> list) {
                if (mOnPayPhotoListener != null) {
                    mOnPayPhotoListener.onPhotosSelected(list);
                }
                // The panel is closed after photos are sent; opening the gallery with onPickPhoto
                // leaves it open.
                setState(STATE_NONE);
            }

            @Override
            public void onPickPhoto() {
                if (mOnPayPhotoListener != null) {
                    mOnPayPhotoListener.onPickPhoto();
                }
            }
        });
        // Switches from the "more" panel straight to the photo strip, which setState then loads.
        mBinding.moreItemLayout.setOnPayPhotoListener(() -> setState(STATE_PHOTO));
        // Voice and video calls both lead to the same call(), so the outer listener cannot tell
        // them apart.
        mBinding.moreItemLayout.setOnCallListener(new listener.OnCallListener() {
            @Override
            public void onVoiceCall() {
                call();
            }

            @Override
            public void onVideoCall() {
                call();
            }
        });
        mBinding.moreItemLayout.setOnSendGiftListener(giftSendInfo -> {
            // The panel closes before the gift is forwarded.
            setState(STATE_NONE);
            if (mSendGiftListener != null) {
                mSendGiftListener.onSendGift(giftSendInfo);
            }
        });
    }

    /**
     * Text is trimmed first, so "  hi " sends "hi" and a whitespace-only entry sends nothing and
     * stays in the field.
     */
    private void sendText() {
        String text = mBinding.edit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The field is cleared before the listener runs.
        mBinding.edit.setText("");
        if (mOnTextListener != null) {
            mOnTextListener.onText(text);
        }
    }

    /**
     * Closes the panel before asking the outer listener to start the call.
     */
    private void call() {
        setState(STATE_NONE);
        if (mOnCallListener != null) {
            mOnCallListener.onCall();
        }
    }

    /**
     * A repeated tap closes the panel: with mState 3, "more" gives STATE_NONE; with mState 0, the
     * image button switches to STATE_IMAGE.
     */
    private void toggleState(int state) {
        setState(mState == state ? STATE_NONE : state);
    }

    /**
     * Shows the panel of the state (STATE_*), or none for -1.
     */
    public void setState(int state) {
        mState = state;
        if (state != STATE_NONE) {
            // Opening any panel drops the keyboard; hideKeyboard's focus loss does not call
            // setState again, since the focus listener only reacts to gaining focus.
            hideKeyboard();
        }
        mBinding.voiceLayout.setVisibility(state == STATE_VOICE ? VISIBLE : GONE);
        mBinding.imageLayout.setVisibility(state == STATE_IMAGE ? VISIBLE : GONE);
        mBinding.chatBottomPhotoLayout.setVisibility(state == STATE_PHOTO ? VISIBLE : GONE);
        mBinding.moreItemLayout.setVisibility(state == STATE_MORE ? VISIBLE : GONE);
        // The shared container is shown for every panel state and hidden only for STATE_NONE.
        mBinding.panel.setVisibility(state == STATE_NONE ? GONE : VISIBLE);
        if (state == STATE_PHOTO) {
            // The gallery is queried again each time the photo strip opens, so it shows the latest
            // images.
            mBinding.chatBottomPhotoLayout.loadPhotos();
        }
        // Reported on every call, including closing and setting the same state again.
        if (mOnChatEditFunctionListener != null) {
            mOnChatEditFunctionListener.onFunctionChanged(state);
        }
    }

    public int getState() {
        return mState;
    }

    public EditText getEtText() {
        return mBinding.edit;
    }

    /**
     * Clearing focus also fires the field's focus listener with false, which informs the keyboard
     * listener.
     */
    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(mBinding.edit);
        mBinding.edit.clearFocus();
    }

    /**
     * A chat with the customer service: only text and pictures.
     */
    public void setServerMessage() {
        // The photo-premium button hidden here comes back if setOnPhotoPremiumClickListener is
        // later given a non-null listener, so call this afterwards.
        mBinding.llFunction.setVisibility(GONE);
        mBinding.more.setVisibility(GONE);
        mBinding.voice.setVisibility(GONE);
        mBinding.photoPremiumLayout.setVisibility(GONE);
    }

    public void setPhotoCompress(boolean photoCompress) {
        mPhotoCompress = photoCompress;
    }

    public boolean isPhotoCompress() {
        return mPhotoCompress;
    }

    public void setOnTextListener(OnTextListener listener) {
        mOnTextListener = listener;
    }

    public void setOnVoiceListener(OnVoiceListener listener) {
        mOnVoiceListener = listener;
    }

    public void setOnImageListener(OnImageListener listener) {
        mOnImageListener = listener;
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        mOnKeyboardListener = listener;
    }

    public void setOnCallListener(OnCallListener listener) {
        mOnCallListener = listener;
    }

    public void setOnPayPhotoListener(OnPayPhotoListener listener) {
        mOnPayPhotoListener = listener;
    }

    public void setOnPhotoSelectListener(OnPhotoSelectListener listener) {
        mOnPhotoSelectListener = listener;
    }

    public void setSendGiftListener(OnSendGiftListener listener) {
        mSendGiftListener = listener;
    }

    public void setOnChatEditFunctionListener(OnChatEditFunctionListener listener) {
        mOnChatEditFunctionListener = listener;
    }

    /**
     * Shows the paid-photo button and what a tap on it does.
     */
    public void setOnPhotoPremiumClickListener(View.OnClickListener listener) {
        mOnPhotoPremiumClickListener = listener;
        // A null listener hides the button, so this also decides whether the paid-photo option is
        // shown.
        mBinding.photoPremiumLayout.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public interface OnTextListener {
        void onText(String text);
    }

    public interface OnVoiceListener {
        void onVoice(String path, long duration);
    }

    public interface OnImageListener {
        void onImage(String path, boolean isPremium);
    }

    public interface OnKeyboardListener {
        void onKeyboard(boolean open);
    }
}
