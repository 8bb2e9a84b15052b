package com.syrabex.applive.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveActivityCallAiVideoBinding;
import com.syrabex.applive.helper.CallFragmentSwitcher;
import com.syrabex.applive.ui.fragments.CallAIWithFragment;
import com.syrabex.libbase.base.activity.BaseRxActivity;
import com.syrabex.libbase.utils.BarUtil;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.request.CallMatchRequest;
import com.syrabex.libservice.server.result.CallMatchBean;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import calllistener.CallMatchListener;

/**
 * The AI video call (/live/CallAIVideoActivity, optional extra callMatchBean): the match page
 * looks for a user; the matched user's video then plays as her side of a call. Hanging up opens
 * the result page (/live/CallAIResultActivity) with the time watched, from which a real call can
 * be placed. A recharge paid while her video plays calls her at once.
 */
@Route(path = "/live/CallAIVideoActivity")
public class CallAIVideoActivity extends BaseRxActivity<LiveActivityCallAiVideoBinding> implements CallMatchListener {

    /** The match type asked of the server for a match. */
    private static final int MATCH_TYPE = 2;

    /** The call source of a call placed from an AI match, as the replay dialog uses. */
    private static final int CALL_FROM_AI_MATCH = 5;

    @Autowired(name = "callMatchBean")
    CallMatchBean callMatchBean;

    private CallFragmentSwitcher callFragmentHelper;

    /** The matched user's video plays. */
    private boolean playing;

    @Override
    protected void initView() {
        statusMessage = "/live/CallAIVideoActivity";
        BarUtil.execStatusBarTranslucent(this);
        callFragmentHelper = new CallFragmentSwitcher(getSupportFragmentManager(), R.id.fragmentContainer);
        CallAIWithFragment.FragmentCallback fragmentCallback = new CallAIVideoFragmentListener(this);
        getSupportFragmentManager().addFragmentOnAttachListener((fragmentManager, fragment) -> {
            if (fragment instanceof CallAIWithFragment) {
                ((CallAIWithFragment) fragment).setFragmentCallback(fragmentCallback);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.tvHangUp.setOnClickListener(this::onHangUpClick);
    }

    @Override
    protected void initData() {
        super.initData();
        if (callMatchBean != null) {
            onMatchResult(this, callMatchBean);
        } else {
            callFragmentHelper.showMatch(this);
        }
    }

    /**
     * A match was found: her video is shown. A video that cannot play sends the user back to
     * matching.
     */
    public static void onMatchResult(CallAIVideoActivity activity, CallMatchBean bean) {
        activity.callMatchBean = bean;
        activity.callFragmentHelper.showAIWith(bean, new CallAIWithFragment.OnInitViewListener() {
            @Override
            public void onInitView() {
            }

            @Override
            public void onInitFailed() {
                ToastUtils.showShort(activity.getString(R.string.live_call_ai_video_failed));
                activity.endMatch();
                activity.callMatchBean = null;
                activity.callFragmentHelper.removeFragment(activity.callFragmentHelper.getAIWithFragment());
                activity.callFragmentHelper.showMatch(activity);
            }
        });
    }

    /**
     * Her video plays: the call is on and can be hung up.
     */
    public static void handleFragmentReady(CallAIVideoActivity activity) {
        activity.playing = true;
        activity.binding.tvHangUp.setVisibility(View.VISIBLE);
    }

    /**
     * The match page asks for a match (event 0); other events change nothing here.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onMatchEvent(int event) {
        if (event != 0 || callMatchBean != null) {
            return;
        }
        CallAIResultActivity.MatchCallback matchCallback = new CallAIVideoMatchListener(this);
        ServiceApiRepo.get().callMatchStart(new CallMatchRequest(MATCH_TYPE))
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    if (bean.isSuccess() && callMatchBean == null) {
                        matchCallback.onMatchSucceeded(bean);
                    } else {
                        matchCallback.onMatchFailed();
                    }
                }, throwable -> matchCallback.onMatchFailed());
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onCallUser(long userId) {
        CallManager.getInstance().startVoiceCall(this, userId);
        finish();
    }

    private void onHangUpClick(View v) {
        callMatchBean.setPlayEndTime(System.currentTimeMillis());
        endMatch();
        ARouter.getInstance().build("/live/CallAIResultActivity")
                .withSerializable("callMatchBean", callMatchBean)
                .navigation();
        finish();
    }

    @SuppressLint("CheckResult")
    private void endMatch() {
        if (callMatchBean != null && callMatchBean.getMatchId() > 0) {
            ServiceApiRepo.get().callMatchEnd(new CallMatchRequest(callMatchBean.getMatchId()))
                    .subscribe(result -> {
                    }, throwable -> {
                    });
        }
    }

    /**
     * A recharge was paid while her video plays: she is called for real.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPaySuccessOfGoogle")
    public void onBusPaySuccessGoogle(Integer price) {
        if (playing && callMatchBean != null) {
            endMatch();
            CallManager.getInstance().startCallWithMatch(this, callMatchBean.getUserBasic().getUserId(),
                    CALL_FROM_AI_MATCH, callMatchBean);
            finish();
        }
    }

    /**
     * The anchor turned her AI video off: her video page closes.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_live_open_ai_video")
    public void onOpenAiVideo(Boolean open) {
        if (open != null && !open) {
            finish();
        }
    }
}
