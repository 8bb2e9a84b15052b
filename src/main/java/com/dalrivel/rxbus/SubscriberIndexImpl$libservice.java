/*
 * Tells RxBus which methods of the libservice dialogs and views receive which tagged events.
 * readInfo compares the class by identity and returns a SubscriberInfo whose entries give the tag,
 * stickiness, thread mode and event type, plus a listener that calls the method on the registered
 * object. Every entry here is non-sticky and delivered on the main thread.
 */
package com.dalrivel.rxbus;

/**
 * Subscriber lookup for the libservice module: the @Subscribe methods of its classes, called
 * directly; null for any other class.
 */
public final class SubscriberIndexImpl$libservice implements SubscriberIndex {

    @Override
    public SubscriberInfo readInfo(Class<?> cl) {
        if (cl == com.syrabex.libservice.component.dialog.RechargeDialog.class) {
            return new SubscriberInfo(com.syrabex.libservice.component.dialog.RechargeDialog.class, new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo("tagUpdateUserMoney", false, ThreadMode.MAIN, com.syrabex.libservice.server.entity.UserBean.class, new OnCallListener() {
                        // Here tagUpdateUserMoney only accepts UserBean events, because RxBus
                        // filters by the declared type; the appuser index takes any type for the
                        // same tag.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((com.syrabex.libservice.component.dialog.RechargeDialog) listener).onUserMoneyUpdated((com.syrabex.libservice.server.entity.UserBean) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagPaySuccessOfGoogle", false, ThreadMode.MAIN, java.lang.Integer.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((com.syrabex.libservice.component.dialog.RechargeDialog) listener).onGooglePaySuccess((java.lang.Integer) o);
                        }
                    }),
                    new SubscriberMethodInfo("tag_response_off_recharge_data", false, ThreadMode.MAIN, java.lang.String.class, new OnCallListener() {
                        // tag_response_off_recharge_data arrives as a String, and other event
                        // types under that tag never reach this dialog.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((com.syrabex.libservice.component.dialog.RechargeDialog) listener).onOffRechargeResponse((java.lang.String) o);
                        }
                    })
            });
        }
        if (cl == com.syrabex.libservice.component.chatmore.ChatMoreView.class) {
            return new SubscriberInfo(com.syrabex.libservice.component.chatmore.ChatMoreView.class, new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo("tagUpdateMessageGift", false, ThreadMode.MAIN, java.lang.Object.class, new OnCallListener() {
                        // Object.class lets every event posted under tagUpdateMessageGift through,
                        // so updateGift must cope with any type.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((com.syrabex.libservice.component.chatmore.ChatMoreView) listener).updateGift((java.lang.Object) o);
                        }
                    })
            });
        }
        if (cl == com.syrabex.libservice.component.gift.GiftPageDialog.class) {
            return new SubscriberInfo(com.syrabex.libservice.component.gift.GiftPageDialog.class, new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo("tagPrivilegeGiftAnim", false, ThreadMode.MAIN, java.lang.Integer.class, new OnCallListener() {
                        // A post under tagPrivilegeGiftAnim with an int value is autoboxed to
                        // Integer and matches, but a long value becomes a Long and is filtered
                        // out.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((com.syrabex.libservice.component.gift.GiftPageDialog) listener).onBusGiftAnim((java.lang.Integer) o);
                        }
                    })
            });
        }
        if (cl == com.syrabex.libservice.component.gift.LiveRoomMenuDialog.class) {
            return new SubscriberInfo(com.syrabex.libservice.component.gift.LiveRoomMenuDialog.class, new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo("tagMessageSessionNumber", false, ThreadMode.MAIN, com.syrabex.libservice.manager.message.im.session.entity.SessionCount.class, new OnCallListener() {
                        // This entry is not sticky, so a SessionCount posted before the dialog
                        // registers is never delivered to it, even when it was posted with
                        // postSticky.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((com.syrabex.libservice.component.gift.LiveRoomMenuDialog) listener).busSessionNewCount((com.syrabex.libservice.manager.message.im.session.entity.SessionCount) o);
                        }
                    })
            });
        }
        // Null for any class not listed, including subclasses of these four.
        return null;
    }
}
