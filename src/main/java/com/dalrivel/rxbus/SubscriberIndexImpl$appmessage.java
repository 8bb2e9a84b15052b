/*
 * Maps four message-module UI classes to their bus subscriptions: PrivateChatActivity, ChatView,
 * PrivateChatFragment and MessageFragment. readInfo tests the requested class against each in turn
 * by identity and returns a new SubscriberInfo with that class's entries, or null when none match.
 * Each entry couples a tag, a boolean flag, a ThreadMode and a payload class with an
 * OnCallListener. The listener casts the subscriber and the payload, then calls one method
 * directly. PrivateChatFragment holds ten of the seventeen entries, four of them about
 * message-send outcomes.
 */
package com.dalrivel.rxbus;

import com.syrabex.appmessage.component.ChatView;
import com.syrabex.appmessage.server.result.TranslateChangeResult;
import com.syrabex.appmessage.ui.activity.PrivateChatActivity;
import com.syrabex.appmessage.ui.fragment.MessageFragment;
import com.syrabex.appmessage.ui.fragment.PrivateChatFragment;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.database.entity.im.SessionMessage;
import com.syrabex.libservice.manager.message.im.entity.MessageSendResult;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.server.entity.PhotoPremiumEvent;
import com.syrabex.libservice.server.result.ServerInfoBean;

import java.util.List;

/**
 * Holds no state. Each call allocates fresh arrays and listener objects for the matched class, so
 * two lookups of the same class return different SubscriberInfo instances.
 */
public final class SubscriberIndexImpl$appmessage implements SubscriberIndex {

    /**
     * The branches are tried in order and stop at the first identity match. The four classes are
     * distinct Class objects, so the order does not change the result. Subclasses and a null
     * argument reach the final null return.
     */
    @Override
    public SubscriberInfo readInfo(Class<?> cl) {
        if (cl == PrivateChatActivity.class) {
            return new SubscriberInfo(PrivateChatActivity.class, new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo("tag_call_open_call_page", false, ThreadMode.MAIN, CallBean.class, new OnCallListener() {
                        // The single entry for PrivateChatActivity casts the payload to CallBean,
                        // so any other posted type throws ClassCastException here.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((PrivateChatActivity) listener).onOpenCallPage((CallBean) o);
                        }
                    })
            });
        } else if (cl == ChatView.class) {
            return new SubscriberInfo(ChatView.class, new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo("tagMessageAck", false, ThreadMode.MAIN, ChatMessage.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((ChatView) listener).busMessageAck((ChatMessage) o);
                        }
                    }),
                    new SubscriberMethodInfo("tag_chat_translate_text", false, ThreadMode.MAIN, TranslateChangeResult.class, new OnCallListener() {
                        // The comma after this last entry is legal in a Java array initializer and
                        // leaves ChatView with exactly two entries.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((ChatView) listener).busAutoTranslateResult((TranslateChangeResult) o);
                        }
                    }),
            });
        } else if (cl == PrivateChatFragment.class) {
            return new SubscriberInfo(PrivateChatFragment.class, new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo("tagChatMessageFloatWindow", false, ThreadMode.POST, String.class, new OnCallListener() {
                        // The four MessageSendResult entries (tagMessageSendSuccess,
                        // tagMessageSendFailMoney, tagMessageSendBlock, tagMessageSendFail) all
                        // use POST and share a payload class. They differ only in tag and in the
                        // PrivateChatFragment method they call.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((PrivateChatFragment) listener).onBusCloseFloatWindows((String) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagMessageSendSuccess", false, ThreadMode.POST, MessageSendResult.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((PrivateChatFragment) listener).onSendMessageSuccess((MessageSendResult) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagCallChatMessage", false, ThreadMode.MAIN, ChatMessage.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((PrivateChatFragment) listener).onBusCallMessage((ChatMessage) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagStartRecordVoice", false, ThreadMode.MAIN, Boolean.class, new OnCallListener() {
                        // The payload is cast to Boolean. A null payload passes the cast, while a
                        // non-Boolean value throws ClassCastException before onBusStartVoice runs.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((PrivateChatFragment) listener).onBusStartVoice((Boolean) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagMessageSendFailMoney", false, ThreadMode.POST, MessageSendResult.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((PrivateChatFragment) listener).onSendMessageFailByMoney((MessageSendResult) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagMessageSendBlock", false, ThreadMode.POST, MessageSendResult.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((PrivateChatFragment) listener).onSendMessageBlock((MessageSendResult) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagMessageSendFail", false, ThreadMode.POST, MessageSendResult.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((PrivateChatFragment) listener).onSendMessageFail((MessageSendResult) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagUserPhotoPremiumPayChat", false, ThreadMode.MAIN, PhotoPremiumEvent.class, new OnCallListener() {
                        // PhotoPremiumEvent and the List below are the two premium-photo events
                        // for this fragment. Both are delivered with ThreadMode.MAIN.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((PrivateChatFragment) listener).busImagePremiumPayed((PhotoPremiumEvent) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagUserPhotoPremiumSelected", false, ThreadMode.MAIN, List.class, new OnCallListener() {
                        // List.class is the raw type, so the cast checks only that the payload is
                        // a List. Its element types reach busOnUserPhotoPremiumSelected unchecked.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((PrivateChatFragment) listener).busOnUserPhotoPremiumSelected((List) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagPaySuccessOfGoogle", false, ThreadMode.MAIN, Integer.class, new OnCallListener() {
                        // HomeActivity's index declares this same tag with an Integer payload.
                        // Here it is routed to onBusPaySuccessGoogle on the fragment.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((PrivateChatFragment) listener).onBusPaySuccessGoogle((Integer) o);
                        }
                    })
            });
        } else if (cl == MessageFragment.class) {
            return new SubscriberInfo(MessageFragment.class, new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo("tagUpdateUserMoney", false, ThreadMode.MAIN, String.class, new OnCallListener() {
                        // Here tagUpdateUserMoney carries a String, while the game module's index
                        // declares the same tag with UserBean. An adapter handed the other type
                        // throws ClassCastException in its cast.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((MessageFragment) listener).busUpdateUserInfo((String) o);
                        }
                    }),
                    new SubscriberMethodInfo("tag_message_stranger_update", false, ThreadMode.MAIN, SessionMessage.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((MessageFragment) listener).updateStrangerSession((SessionMessage) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagServerInfo", true, ThreadMode.MAIN, ServerInfoBean.class, new OnCallListener() {
                        // tagServerInfo appears twice for MessageFragment with the same payload
                        // class and ThreadMode. The two entries differ only in the boolean flag,
                        // true here and false in the next, and in the target method:
                        // onBusStickyServerInfo here, onBusServerInfo next.
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((MessageFragment) listener).onBusStickyServerInfo((ServerInfoBean) o);
                        }
                    }),
                    new SubscriberMethodInfo("tagServerInfo", false, ThreadMode.MAIN, ServerInfoBean.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((MessageFragment) listener).onBusServerInfo((ServerInfoBean) o);
                        }
                    })
            });
        } else return null;
    }
}
