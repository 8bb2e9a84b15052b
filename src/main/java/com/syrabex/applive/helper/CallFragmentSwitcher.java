/*
 * Drives the fragments of a call screen inside a single container. The show methods for match,
 * prepare, waiting and calling set the shared currentTag to a route path and call
 * ensureCallingFragment. That method reuses the fragment already registered under the tag, or
 * builds one through ARouter and replaces the container's content with it; the same path serves as
 * both route and fragment tag. The recharge and AI fragments are added on top instead, and
 * recharge keeps its own tag so its one-at-a-time guard is separate. Most update methods forward
 * to the calling fragment only while isCalling holds, while match and waiting updates go by tag
 * lookup alone.
 */
package com.syrabex.applive.helper;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.applive.server.entiey.BackpackGift;
import com.syrabex.applive.server.entiey.CallWishBean;
import com.syrabex.applive.server.entiey.message.UserGiftBean;
import com.syrabex.applive.ui.fragments.CallAIWithFragment;
import com.syrabex.applive.ui.fragments.CallMatchFragment;
import com.syrabex.applive.ui.fragments.CallPrepareFragment;
import com.syrabex.applive.ui.fragments.CallRechargeFragment;
import com.syrabex.applive.ui.fragments.CallWaitingFragment;
import com.syrabex.applive.ui.fragments.CallingFragment;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.server.result.CallGlobalResult;
import com.syrabex.libservice.server.result.CallMatchBean;
import com.syrabex.libservice.server.result.CallResult;

import java.util.List;

import calllistener.CallMatchListener;
import calllistener.CallPrepareListener;
import calllistener.CallRechargeListener;
import calllistener.CallWaitingListener;
import calllistener.CallingListener;

public class CallFragmentSwitcher {

    private final FragmentManager fragmentManager;
    private final int containerId;

    public CallFragmentSwitcher(FragmentManager fragmentManager, @IdRes int containerId) {
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Route of the fragment last requested by a show method, and null until the first one.
     * replaceCurrentFragment reads it, so each show method must set it before calling
     * ensureCallingFragment.
     */
    private String currentTag;

    public void updateMatch(CallMatchBean matchBean) {
        // Looks up by tag only and does nothing when no match fragment is registered; currentTag
        // is not checked.
        CallMatchFragment matchFragment = getMatchFragment();
        if (matchFragment != null) {
            matchFragment.setMatchComplement(matchBean);
        }
    }

    public void setMatchState(boolean isAI) {
        CallMatchFragment matchFragment = getMatchFragment();
        if (matchFragment != null) {
            matchFragment.setState(isAI);
        }
    }

    public void showAIWith(CallMatchBean matchBean, CallAIWithFragment.OnInitViewListener listener) {
        // Route and tag are the same string, so getAIWithFragment can find this fragment later. A
        // new fragment is built on every call, with the match bean passed as a serializable
        // argument.
        currentTag = "/live/call/CallAIWithFragment";
        CallAIWithFragment fragment = (CallAIWithFragment) ARouter.getInstance().build(currentTag)
                .withSerializable("callMatchBean", matchBean)
                .navigation();
        // Wraps the caller's listener so the fragment starts its own video before the caller hears
        // of a successful init. A null listener is accepted on both paths.
        fragment.setOnInitViewListener(new CallAIWithFragment.OnInitViewListener() {
            @Override
            public void onInitView() {
                fragment.playMyVideo();
                if (listener != null) {
                    listener.onInitView();
                }
            }

            @Override
            public void onInitFailed() {
                if (listener != null) {
                    listener.onInitFailed();
                }
            }
        });
        // Added, not replaced, so it sits over whatever is already in the container.
        fragmentManager.beginTransaction()
                .add(containerId,fragment, currentTag)
                .commitAllowingStateLoss();

    }

    /**
     * 显示视频通话
     */
    public void showCalling(CallingListener listener, boolean isLiveOut) {
        // The tag must be set before ensureCallingFragment, which finds or builds the fragment
        // under currentTag. From here on isCalling is true and the forwarding methods below become
        // active.
        currentTag = "/live/call/calling";
        // Null only when ARouter returns nothing for the route. The reference is used at once,
        // even though the commit is only scheduled and runs later.
        CallingFragment callingFragment = (CallingFragment) ensureCallingFragment();
        if (callingFragment != null) {
            callingFragment.setCallingListener(listener);
            callingFragment.setLiveState(isLiveOut);
        }
    }

    /**
     * 显示搜索
     */
    public void showMatch(CallMatchListener listener) {
        currentTag = "/live/call/match";
        // The cast relies on the route resolving to a CallMatchFragment. A fragment already
        // registered under this tag is reused, and only its listener is replaced.
        CallMatchFragment matchFragment = (CallMatchFragment) ensureCallingFragment();
        if (matchFragment != null) {
            matchFragment.setCallSearchListener(listener);
        }
    }

    public void showPrepare(CallPrepareListener listener) {
        currentTag = "/live/call/prepare";
        CallPrepareFragment prepareFragment = (CallPrepareFragment) ensureCallingFragment();
        if (prepareFragment != null) {
            prepareFragment.setCallPrepareListener(listener);
        }
    }

    /**
     * 充值
     */
    private String rechargeTag;
    /**
     * rechargeTag stays non-null from the first call until hideRecharge finds the fragment, so
     * repeated calls in between return without touching the fragment or its listener. It is set
     * before addRechargeFragment because that method uses it as both route and tag.
     */
    public void showRecharge(CallBean callBean, long payUserId, CallRechargeListener listener) {
        if (rechargeTag != null) {
            return;
        }
        rechargeTag = "/live/call/recharge";
        CallRechargeFragment rechargeFragment = (CallRechargeFragment) addRechargeFragment(callBean, payUserId);
        if (rechargeFragment != null) {
            rechargeFragment.setCallRechargeListener(listener);
        }
    }


    public void showWaiting(CallWaitingListener listener) {
        currentTag = "/live/call/waiting";
        CallWaitingFragment waitingFragment = (CallWaitingFragment) ensureCallingFragment();
        if (waitingFragment != null) {
            waitingFragment.setCallWaitingListener(listener);
        }
    }

    /**
     * This and the forwarders below do nothing unless currentTag is the calling route and a
     * calling fragment is registered under it.
     */
    public void updateCallGift(GiftBean giftBean) {
        if (isCalling()) {
            CallingFragment callingFragment = getCallingFragment();
            if (callingFragment != null) {
                callingFragment.updateCallGiftCount(giftBean);
            }
        }
    }

    public void hideRecharge() {
        CallRechargeFragment rechargeFragment = getRechargeFragment();
        if (rechargeFragment != null) {
            // Hides rather than removes, so the fragment stays registered under its tag, and the
            // next showRecharge finds it there and reuses it.
            fragmentManager.beginTransaction()
                    .hide(rechargeFragment)
                    .commitAllowingStateLoss();
            // Cleared only when a recharge fragment was found, so the guard in showRecharge stays
            // set if the fragment could not be located.
            rechargeTag = null;
        }
    }

    public void setBackpackGift(BackpackGift giftBackpack) {
        if (isCalling()) {
            CallingFragment callingFragment = getCallingFragment();
            if (callingFragment != null) {
                callingFragment.setCallBackpackGift(giftBackpack);
            }
        }
    }

    public void updateCallWish(CallWishBean callWishBean) {
        if (isCalling()) {
            CallingFragment callingFragment = getCallingFragment();
            if (callingFragment != null) {
                callingFragment.setCallWish(callWishBean);
            }
        }
    }


    public void notifyBalanceChanged(boolean cost, boolean showBuy) {
        if (isCalling()) {
            CallingFragment callingFragment = getCallingFragment();
            if (callingFragment != null) {
                callingFragment.balanceChanged(cost, showBuy);
            }
        }
    }


    public void updateBanners(List<BannerBean> bannerBeans) {
        if (isCalling()) {
            CallingFragment callingFragment = getCallingFragment();
            if (callingFragment != null) {
                callingFragment.bannerData(bannerBeans);
            }
        }
    }

    public void addChatMessage(ChatMessage chatMessage) {
        if (isCalling()) {
            CallingFragment callingFragment = getCallingFragment();
            if (callingFragment != null) {
                callingFragment.addChatMessage(chatMessage);
            }
        }
    }

    public void notifyFollowSuccess() {
        if (isCalling()) {
            CallingFragment callingFragment = getCallingFragment();
            if (callingFragment != null) {
                callingFragment.followSuccess();
            }
        }
    }

    public void addGiftMessage(UserGiftBean userGiftBean) {
        if (isCalling()) {
            CallingFragment callingFragment = getCallingFragment();
            if (callingFragment != null) {
                callingFragment.addGiftMessage(userGiftBean);
            }
        }
    }

    public void addNotifyMessage(String notice) {
        if (isCalling()) {
            CallingFragment callingFragment = getCallingFragment();
            if (callingFragment != null) {
                callingFragment.addNotifyMessage(notice);
            }
        }
    }

    public void setCallResult(CallResult callResultBean) {
        if (isCalling()) {
            CallingFragment callingFragment = getCallingFragment();
            if (callingFragment != null) {
                callingFragment.setCallResult(callResultBean);
            }
        }
    }

    public void updateTime(long remindTime) {
        if (isCalling()) {
            CallingFragment callingFragment = getCallingFragment();
            if (callingFragment != null) {
                callingFragment.updateTime(remindTime);
            }
        }
    }


    public void onCallGlobal(CallGlobalResult result) {
        if (isCalling()) {
            CallingFragment callingFragment = getCallingFragment();
            if (callingFragment != null) {
                callingFragment.onCallGlobal(result);
            }
        }
    }

    public void startQualityAnimator(int value) {
        // Goes by tag alone, not by currentTag, so it reaches any waiting fragment still
        // registered under its tag.
        if (getWaitingFragment() != null) {
            getWaitingFragment().startCallQualityAnimator(value);
        }
    }

    public void onFaceTracking(int value) {
        CallWaitingFragment waitingFragment = getWaitingFragment();
        if (waitingFragment != null) {
            waitingFragment.onFaceTracking(value);
        }
    }


    private Fragment addRechargeFragment(CallBean callBean, long payUserId) {
        // A fragment already under the recharge tag is returned as is; the callBean and payUserId
        // given now are applied only when a new fragment is built.
        Fragment fragment = fragmentManager.findFragmentByTag(rechargeTag);
        if (fragment == null) {
            if (callBean != null) {
                fragment = (Fragment) ARouter.getInstance().build(rechargeTag).withParcelable("callBean", callBean)
                        .withLong("payUserId", payUserId)
                        .navigation();
            } else {
                fragment = (Fragment) ARouter.getInstance().build(rechargeTag).navigation();
            }
            // ARouter gives null when nothing answers the route, and in that case nothing is
            // committed.
            if (fragment == null) {
                return null;
            }
            // add keeps the current screen in the container underneath the recharge fragment.
            fragmentManager.beginTransaction()
                    .add(containerId, fragment, rechargeTag)
                    .commitAllowingStateLoss();
        }
        return fragment;
    }

    public void removeFragment(Fragment fragment) {
        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }

    private Fragment ensureCallingFragment() {
        return replaceCurrentFragment(null);
    }

    private Fragment replaceCurrentFragment(CallBean callBean) {
        // Lookup by the shared currentTag. A registered fragment is reused without a new
        // transaction, so calling the same show method twice keeps one instance.
        Fragment fragment = fragmentManager.findFragmentByTag(currentTag);
        if (fragment == null) {
            if (callBean != null) {
                fragment = (Fragment) ARouter.getInstance().build(currentTag).withParcelable("callBean", callBean).navigation();
            } else {
                fragment = (Fragment) ARouter.getInstance().build(currentTag).navigation();
            }
            if (fragment == null) {
                return null;
            }
            // replace removes every fragment currently added to containerId, including any
            // recharge or AI fragment added there, before adding this one. commitAllowingStateLoss
            // lets this run after the host has saved its state, at the cost of the change not
            // being restored.
            fragmentManager.beginTransaction()
                    .replace(containerId, fragment, currentTag)
                    .commitAllowingStateLoss();
        }
        return fragment;
    }


    @Nullable
    public CallAIWithFragment getAIWithFragment() {
        return (CallAIWithFragment) fragmentManager.findFragmentByTag("/live/call/CallAIWithFragment");
    }

    @Nullable
    public CallMatchFragment getMatchFragment() {
        return (CallMatchFragment) fragmentManager.findFragmentByTag("/live/call/match");
    }

    @Nullable
    public CallPrepareFragment getPrepareFragment() {
        return (CallPrepareFragment) fragmentManager.findFragmentByTag("/live/call/prepare");
    }

    public CallRechargeFragment getRechargeFragment() {
        return (CallRechargeFragment) fragmentManager.findFragmentByTag("/live/call/recharge");
    }

    @Nullable
    public CallWaitingFragment getWaitingFragment() {
        return (CallWaitingFragment) fragmentManager.findFragmentByTag("/live/call/waiting");
    }

    @Nullable
    public CallingFragment getCallingFragment() {
        return (CallingFragment) fragmentManager.findFragmentByTag("/live/call/calling");
    }

    /**
     * True only when showCalling was the last show method to change currentTag; showRecharge does
     * not change it.
     */
    public boolean isCalling() {
        return "/live/call/calling".equals(currentTag);
    }

    public boolean isMatching() {
        return "/live/call/match".equals(currentTag);
    }
}
