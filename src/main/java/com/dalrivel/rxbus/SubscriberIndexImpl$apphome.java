/*
 * Lists, for HomeActivity only, the bus subscriptions the activity holds and how each event
 * reaches it. readInfo returns a SubscriberInfo with nineteen SubscriberMethodInfo entries. Each
 * entry pairs a tag string, a boolean flag, a ThreadMode and the expected payload class with an
 * OnCallListener. Every other class gets null. When an entry fires, onCall receives the subscriber
 * instance and the posted object, casts both, and calls the matching HomeActivity method directly.
 */
package com.dalrivel.rxbus;

import com.syrabex.apphome.ui.activity.HomeActivity;
import com.syrabex.libservice.manager.message.core.entity.message.notice.ImNoticeMessage;
import com.syrabex.libservice.manager.message.core.entity.message.notice.TimelineNotificationMessage;
import com.syrabex.libservice.manager.message.im.session.entity.SessionCount;
import com.syrabex.libservice.server.entity.AppVersionBean;
import com.syrabex.libservice.server.entity.RelationChangesBean;

/**
 * Holds no state. Every readInfo call allocates the array and all nineteen listener objects again,
 * so repeated lookups of HomeActivity return distinct SubscriberInfo objects with the same
 * content.
 */
public final class SubscriberIndexImpl$apphome implements SubscriberIndex {

    /**
     * Matches on the exact Class object with ==. A subclass of HomeActivity, or a null argument,
     * falls through to the null return and does not inherit these entries.
     */
    @Override
    public SubscriberInfo readInfo(Class<?> cl) {
        if (cl == HomeActivity.class) {
            // ThreadMode is MAIN for twelve entries and POST for seven: tagRxUserRelationNumber,
            // tag_check_red_point, tagUpdateApp, tagServiceImModifyCallPrice,
            // tagTimelineUnreadCount, tagActiveRechargeDialogSuccess and tagHomeLiveTabPosition.
            return new SubscriberInfo(HomeActivity.class, new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo("change_home_page_index", false, ThreadMode.MAIN, Integer.class, new OnCallListener() {
                        // Each adapter makes two unchecked casts: the listener to HomeActivity and
                        // the payload to the entry's declared class. A payload of another type
                        // throws ClassCastException inside onCall, while a null payload passes the
                        // cast unchanged.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onHomePageIndexChanged((Integer) o);
                        }
                    }),
                    new SubscriberMethodInfo("tag_invitation_reward_dialog", false, ThreadMode.MAIN, ImNoticeMessage.class, new OnCallListener() {
                        // ImNoticeMessage is also the declared payload of
                        // tagServiceImModifyCallPrice further down. The two entries differ in tag,
                        // boolean flag and ThreadMode, and they call different methods.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onInvitationReward((ImNoticeMessage) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagUpdatePoint", false, ThreadMode.MAIN, String.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onUpdatePoint((String) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagRxUserRelationNumber", false, ThreadMode.POST, RelationChangesBean.class, new OnCallListener() {
                        // Recorded with ThreadMode.POST rather than MAIN. What each mode means for
                        // delivery is decided by the bus that reads this entry, not by the
                        // adapter, which just calls onRelationChanged.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onRelationChanged((RelationChangesBean) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagUserLogout", false, ThreadMode.MAIN, Integer.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onUserLogout((Integer) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagUserRegister", true, ThreadMode.MAIN, String.class, new OnCallListener() {
                        // One of three entries whose boolean flag is true; the others are
                        // tagUpdateApp and tagServiceImModifyCallPrice. The remaining sixteen
                        // entries pass false.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onUserRegister((String) o);
                        }
                    }),
                    new SubscriberMethodInfo("tag_check_red_point", false, ThreadMode.POST, String.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onCheckRedPoint((String) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagUpdateApp", true, ThreadMode.POST, AppVersionBean.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onAppUpdate((AppVersionBean) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagServiceImModifyCallPrice", true, ThreadMode.POST, ImNoticeMessage.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onServiceCallPriceModified((ImNoticeMessage) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagTimelineUnreadCount", false, ThreadMode.POST, TimelineNotificationMessage.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onTimelineUnreadCount((TimelineNotificationMessage) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagMessageSessionNumber", false, ThreadMode.MAIN, SessionCount.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onSessionCountChanged((SessionCount) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagCallMatchTab", false, ThreadMode.MAIN, String.class, new OnCallListener() {
                        // The three tab entries (call match, live list, party list) share a String
                        // payload and MAIN mode. They differ only in tag and target method.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onCallMatchTab((String) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagLiveListTab", false, ThreadMode.MAIN, String.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onLiveListTab((String) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagPartyListTab", false, ThreadMode.MAIN, String.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onPartyListTab((String) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagActiveRechargeDialogSuccess", false, ThreadMode.POST, String.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onActiveRechargeSuccess((String) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagHomeLiveTabPosition", false, ThreadMode.POST, Integer.class, new OnCallListener() {
                        // Both this entry and change_home_page_index take an Integer, but this one
                        // uses POST and the other uses MAIN, and they call different methods.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onLiveTabPosition((Integer) o);
                        }
                    }),
                    new SubscriberMethodInfo("tag_request_off_recharge_data", false, ThreadMode.MAIN, String.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onRequestOffRecharge((String) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagPaySuccessOfGoogle", false, ThreadMode.MAIN, Integer.class, new OnCallListener() {
                        // The same tag with an Integer payload is also declared for
                        // PrivateChatFragment in the message module's index.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onPaySuccess((Integer) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagNeedShowWeeklyCardSuccessDialog", false, ThreadMode.MAIN, Object.class, new OnCallListener() {
                        // Declared with Object.class, so this adapter makes no payload cast.
                        // onWeeklyCardSuccess receives whatever object was posted, including null.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((HomeActivity) listener).onWeeklyCardSuccess(o);
                        }
                    })
            });
        } else return null;
    }

}
