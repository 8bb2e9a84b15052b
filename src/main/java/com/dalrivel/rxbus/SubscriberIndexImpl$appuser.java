/*
 * Tells RxBus which methods of the appuser screens receive which tagged events. readInfo matches a
 * class exactly and returns a SubscriberInfo that gives, for each method, its tag, stickiness,
 * thread mode and event type, plus a listener that casts the registered object and calls the
 * method directly. RxBus asks every module index about each class in the superclass chain.
 */
package com.dalrivel.rxbus;

import com.syrabex.appuser.ui.activity.RechargeDiamondActivity;
import com.syrabex.appuser.ui.activity.UserEditActivity;
import com.syrabex.appuser.ui.fragment.MyFragment;
import com.syrabex.libservice.server.entity.RelationChangesBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.entity.VerifyGooglePayBean;
import com.syrabex.libservice.server.entity.VipRechargeNoticeBean;

/**
 * Subscriber lookup for the appuser module: the @Subscribe methods of its screens.
 */
public final class SubscriberIndexImpl$appuser implements SubscriberIndex {

    /**
     * Each call builds a new SubscriberInfo and new listeners, and a subclass of these classes
     * gets null here; RxBus finds its inherited methods by asking again with the superclass.
     */
    @Override
    public SubscriberInfo readInfo(Class<?> cl) {
        if (cl == MyFragment.class) {
            // All four MyFragment methods are non-sticky and run on the main thread, because RxBus
            // adds observeOn(mainThread) for ThreadMode.MAIN.
            return new SubscriberInfo(MyFragment.class, new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo("tagUpdatePoint", false, ThreadMode.MAIN, String.class, new OnCallListener() {
                        // The cast of o matches the declared String.class, because RxBus only
                        // passes on events that are instances of that type; a tagUpdatePoint post
                        // carrying any other type is dropped before onCall.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((MyFragment) listener).onEventUpdatePoint((String) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagRxUserRelationNumber", false, ThreadMode.MAIN, RelationChangesBean.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((MyFragment) listener).busNewRelations((RelationChangesBean) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagAttention", false, ThreadMode.MAIN, Boolean.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((MyFragment) listener).busAttention((Boolean) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagUpdateUserInfo", false, ThreadMode.MAIN, UserBean.class, new OnCallListener() {
                        // tagUpdateUserInfo is also listed for UserEditActivity below, so one post
                        // reaches both screens while both are registered.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((MyFragment) listener).busUpdateUserInfo((UserBean) o);
                        }
                    })
            });
        }
        if (cl == RechargeDiamondActivity.class) {
            return new SubscriberInfo(RechargeDiamondActivity.class, new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo("tagPaySuccessOfGoogle", false, ThreadMode.MAIN, Integer.class, new OnCallListener() {
                        // RechargeDialog and DefaultNativeBridgeImpl also declare
                        // tagPaySuccessOfGoogle with Integer, so one Integer post reaches each of
                        // them that is registered.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((RechargeDiamondActivity) listener).onGooglePaySuccess((Integer) o);
                        }
                    }),
                    new SubscriberMethodInfo("tag_pay_success_info", false, ThreadMode.MAIN, VerifyGooglePayBean.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((RechargeDiamondActivity) listener).onPaySuccessInfo((VerifyGooglePayBean) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagUpdateUserMoney", false, ThreadMode.MAIN, Object.class, new OnCallListener() {
                        // With Object.class, any event posted under tagUpdateUserMoney reaches
                        // this method, while RechargeDialog declares UserBean for the same tag and
                        // only gets UserBean events.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((RechargeDiamondActivity) listener).onUserMoneyUpdated((Object) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagPopupVipNotice", false, ThreadMode.MAIN, VipRechargeNoticeBean.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((RechargeDiamondActivity) listener).onVipNotice((VipRechargeNoticeBean) o);
                        }
                    })
            });
        }
        if (cl == UserEditActivity.class) {
            return new SubscriberInfo(UserEditActivity.class, new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo("tagUpdateUserInfo", false, ThreadMode.MAIN, UserBean.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((UserEditActivity) listener).onUserInfoUpdated((UserBean) o);
                        }
                    })
            });
        }
        // Null means this index lists nothing for the class, and RxBus then goes by the other
        // indexes.
        return null;
    }
}

