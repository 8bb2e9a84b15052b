package com.syrabex.applive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.syrabex.applive.databinding.LiveFragmentCallAiWithBinding;
import com.syrabex.libbase.base.fragment.BaseRxFragment;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.server.result.CallMatchBean;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.UrlUtils;

/**
 * The AI video call: the matched user's call-show video plays as her side of the call (argument
 * callMatchBean). The video is made ready when the view is; {@link #playMyVideo()} starts it and
 * stamps the match bean's play start.
 */
@Route(path = "/live/call/CallAIWithFragment")
public class CallAIWithFragment extends BaseRxFragment<LiveFragmentCallAiWithBinding> {

    /**
     * Hears whether the video could be set up.
     */
    public interface OnInitViewListener {
        void onInitView();

        void onInitFailed();
    }

    /**
     * Hears the fragment's own stages: bound to its host, and playing.
     */
    public interface FragmentCallback {
        void onFragmentReady();

        void onBindFragment();
    }

    private CallMatchBean callMatchBean;

    private OnInitViewListener onInitViewListener;

    private FragmentCallback fragmentCallback;

    private ExoPlayer player;

    public void setOnInitViewListener(OnInitViewListener onInitViewListener) {
        this.onInitViewListener = onInitViewListener;
    }

    public void setFragmentCallback(FragmentCallback fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }

    public CallMatchBean getCallMatchBean() {
        return callMatchBean;
    }

    @Override
    protected void findView() {
        super.findView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            callMatchBean = (CallMatchBean) arguments.getSerializable("callMatchBean");
        }
        if (fragmentCallback != null) {
            fragmentCallback.onBindFragment();
        }
    }

    @Override
    protected void initView() {
        notAllowBack();
        UserCommonBean user = callMatchBean == null ? null : callMatchBean.getUserBasic();
        if (user == null || TextUtils.isEmpty(user.getCallShowUrl())) {
            if (onInitViewListener != null) {
                onInitViewListener.onInitFailed();
            }
            return;
        }
        ImageLoader.loadImage(mBinding.imgCover, user.getHeadUrl());
        mBinding.tvName.setText(user.getNickname());
        player = new ExoPlayer.Builder(mContext).build();
        mBinding.playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(UrlUtils.formatUploadPath(user.getCallShowUrl())));
        player.prepare();
        if (onInitViewListener != null) {
            onInitViewListener.onInitView();
        }
    }

    /**
     * Starts the video: from now on the user is "in the call".
     */
    public void playMyVideo() {
        if (player == null) {
            return;
        }
        player.play();
        callMatchBean.setPlayStartTime(System.currentTimeMillis());
        if (fragmentCallback != null) {
            fragmentCallback.onFragmentReady();
        }
    }

    @Override
    public void onDestroyView() {
        if (player != null) {
            mBinding.playerView.setPlayer(null);
            player.release();
            player = null;
        }
        super.onDestroyView();
    }
}
