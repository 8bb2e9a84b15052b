/*
 * Maps each known subscriber class to a table of its bus handlers: which tags it listens to, and a
 * listener that calls the handler directly rather than through reflection. readInfo compares the
 * given Class by identity against a fixed chain of class literals. On a match it builds a fresh
 * SubscriberMethodInfo array in which every entry pairs a tag string, a boolean flag, a
 * ThreadMode, a declared data class and an anonymous OnCallListener that casts the target and the
 * data and calls one method. Classes not in the chain, including subclasses of listed ones, get
 * null. Nothing is cached or shared between calls.
 */
package com.dalrivel.rxbus;

import com.syrabex.applive.business.fakecall.FakeCallHelper;
import com.syrabex.applive.business.fakecall.FakeCallManager;
import com.syrabex.applive.business.scalablegame.ScalableGameView;
import com.syrabex.applive.component.floatwindow.call.CallWaitingSmallView;
import com.syrabex.applive.component.live.call.AutoCallView;
import com.syrabex.applive.server.entiey.CountryBean;
import com.syrabex.applive.ui.activity.CallAIResultActivity;
import com.syrabex.applive.ui.activity.CallAIVideoActivity;
import com.syrabex.applive.ui.activity.CallBaseActivity;
import com.syrabex.applive.ui.activity.CallFakeActivity;
import com.syrabex.applive.ui.activity.CallWorkActivity;
import com.syrabex.applive.ui.activity.CallingFakeActivity;
import com.syrabex.applive.ui.activity.GreetingSendActivity;
import com.syrabex.applive.ui.activity.LiveRoomActivity;
import com.syrabex.applive.ui.activity.LiveRoomFragment;
import com.syrabex.applive.ui.activity.PartyResultActivity;
import com.syrabex.applive.ui.activity.PartyRoomActivity;
import com.syrabex.applive.ui.activity.UserPlayVideoActivity;
import com.syrabex.applive.ui.dialog.GameBetDialog;
import com.syrabex.applive.ui.dialog.LuckyDiscDialog;
import com.syrabex.applive.ui.dialog.RechargePackageDialog;
import com.syrabex.applive.ui.fragments.CallMatchFragment;
import com.syrabex.applive.ui.fragments.CallWaitingFragment;
import com.syrabex.applive.ui.fragments.GameBetFragment;
import com.syrabex.applive.ui.fragments.LiveCommonFragment;
import com.syrabex.applive.ui.fragments.LiveDiscoverFragment;
import com.syrabex.applive.ui.fragments.LiveHomeFragment;
import com.syrabex.applive.ui.fragments.LiveHomeMatchFragment;
import com.syrabex.applive.ui.fragments.LiveRoomListFragment;
import com.syrabex.applive.ui.fragments.PartyRoomFragment;
import com.syrabex.applive.ui.fragments.ShortVideoFragment;
import com.syrabex.applive.ui.fragments.party.PartyCommonFragment;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage;
import com.syrabex.libservice.manager.message.im.session.entity.SessionCount;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.server.entity.PartyBasicUserBean;
import com.syrabex.libservice.server.entity.PartyNoticeDialogBean;
import com.syrabex.libservice.server.entity.UserBean;

import java.util.ArrayList;

/**
 * Has no fields, so any instance gives the same answers, and concurrent calls to readInfo share
 * nothing except the class literals they compare against.
 */
public final class SubscriberIndexImpl$applive implements SubscriberIndex {

    /**
     * Walks the if/else chain from the top and returns at the first class literal that equals cls.
     * A null cls matches nothing, because == on null is legal and false for every literal, so it
     * falls through to the final null without throwing. Every call allocates new arrays and
     * listeners, so callers that look up the same class repeatedly get distinct but equivalent
     * SubscriberInfo objects.
     */
    @Override
    public SubscriberInfo readInfo(Class<?> cls) {
        // Reused by every branch. Its length must equal the number of entries the branch fills; a
        // smaller length throws ArrayIndexOutOfBoundsException, and a larger one leaves null slots
        // in the returned table.
        SubscriberMethodInfo[] subscriberMethodInfos;
        // Holds only the last entry of a branch before it is stored; the other entries go straight
        // into the array, so this variable carries no state past the assignment that follows it.
        SubscriberMethodInfo subscriberMethodInfo;
        // Reassigned before each entry. Each SubscriberMethodInfo receives the reference current
        // at its construction, so rebinding the variable for the next entry does not change
        // entries already built.
        OnCallListener onCallListener;
        // The test is reference equality on Class objects, so only ShortVideoFragment itself
        // matches. A subclass of it would fall through every branch and receive null unless it
        // gets a branch of its own.
        if (cls == ShortVideoFragment.class) {
            // Three slots, filled at indices 0, 1 and 2 below; adding a fourth handler means
            // raising this length too.
            subscriberMethodInfos = new SubscriberMethodInfo[3];

            // Casts the data to a raw ArrayList, so element types are not checked here. A list of
            // unexpected elements passes this cast and only fails later, inside the handler, when
            // elements are read as a specific type.
            onCallListener = new OnCallListener() { // tag quick avatar
                @Override
                public void onCall(Object target, Object data) {
                    ((ShortVideoFragment) target).onBusAvatarList((ArrayList) data);
                }
            };
            // The flag is true for this entry and false for the other two in this branch. In this
            // file tagQuickAvatar appears nowhere else.
            subscriberMethodInfos[0] = new SubscriberMethodInfo("tagQuickAvatar", true, ThreadMode.MAIN, ArrayList.class, onCallListener);

            // A String payload is passed through unchanged. A payload of another type throws
            // ClassCastException inside onCall, before onBusRefreshPermission runs.
            onCallListener = new OnCallListener() { // tag refresh permission
                @Override
                public void onCall(Object target, Object data) {
                    ((ShortVideoFragment) target).onBusRefreshPermission((String) data);
                }
            };
            // Declares String.class, which agrees with the cast in the listener above. If the type
            // changes, both must change together, or the table describes one type while the
            // listener accepts another.
            subscriberMethodInfos[1] = new SubscriberMethodInfo("tagRefreshPermission", false, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to Integer. A Long or Short carrying the same number is a different class and
            // fails the cast, so the poster of this tag must box the value as Integer.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((ShortVideoFragment) target).onBusPaySuccessGoogle((Integer) data);
                }
            };
            // The same tag string, with Integer.class and flag false, also appears in the
            // CallMatchFragment, LiveHomeMatchFragment, CallAIVideoActivity, GameBetFragment,
            // PartyRoomActivity and CallWorkActivity branches. The CallingFakeActivity branch uses
            // it too, with Object.class. Renaming it here alone would split this entry off from
            // the others.
            subscriberMethodInfo = new SubscriberMethodInfo("tagPaySuccessOfGoogle", false, ThreadMode.MAIN, Integer.class, onCallListener);
            // Last slot of the three-element array; index 2 equals length minus one, so the table
            // has no null gaps.
            subscriberMethodInfos[2] = subscriberMethodInfo;

            // Wraps the table with the class literal of the matched type, which is the same object
            // as cls at this point.
            return new SubscriberInfo(ShortVideoFragment.class, subscriberMethodInfos);
        } else if (cls == LiveCommonFragment.class) {
            // Two handlers, stored at indices 0 and 1.
            subscriberMethodInfos = new SubscriberMethodInfo[2];

            // Casts to CountryBean. A null payload passes the cast and reaches onSelectCountry as
            // null, so any null handling belongs in that method.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveCommonFragment) target).onSelectCountry((CountryBean) data);
                }
            };
            // tagLiveSelectCountry is also listed by LiveRoomListFragment (CountryBean,
            // ThreadMode.POST), LiveHomeFragment (CountryBean, MAIN) and PartyRoomFragment. This
            // entry uses MAIN.
            subscriberMethodInfos[0] = new SubscriberMethodInfo("tagLiveSelectCountry", false, ThreadMode.MAIN, CountryBean.class, onCallListener);

            // Casts to Boolean, so a payload such as the string "true" is rejected with
            // ClassCastException rather than parsed.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveCommonFragment) target).onDismissCallHint((Boolean) data);
                }
            };
            // Uses an underscore-style tag, unlike the camel-case tag above. The string has to
            // match the posting side character for character. LiveDiscoverFragment lists the same
            // tag with Boolean.class.
            subscriberMethodInfo = new SubscriberMethodInfo("tag_live_dismiss_call_hint", false, ThreadMode.MAIN, Boolean.class, onCallListener);
            subscriberMethodInfos[1] = subscriberMethodInfo;

            // Returns a two-entry table; no other branch is consulted once this one matches.
            return new SubscriberInfo(LiveCommonFragment.class, subscriberMethodInfos);
        } else if (cls == PartyCommonFragment.class) { // RXBUS 派对service连接网络状态
            // One handler, so the array has a single slot at index 0.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // RXBUS 派对service连接网络状态
            onCallListener = new OnCallListener() {
                // Forwards a Boolean payload to onBusNetworkState; LiveRoomActivity and
                // PartyRoomActivity register the same tag with the same Boolean cast.
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyCommonFragment) target).onBusNetworkState((Boolean) data);
                }
            };
            // tagServiceNetWork keeps this exact mixed-case spelling in all three branches that
            // use it; a corrected spelling in one place would no longer equal the others.
            subscriberMethodInfo = new SubscriberMethodInfo("tagServiceNetWork", false, ThreadMode.MAIN, Boolean.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Single-entry table for PartyCommonFragment.
            return new SubscriberInfo(PartyCommonFragment.class, subscriberMethodInfos);
        } else if (cls == CallFakeActivity.class) { // RXBUS CallWorkActivity Showing
            // One slot, for the handler at index 0.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // Casts the payload to Integer before calling onCallWorkShowing; null passes through
            // as null.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((CallFakeActivity) target).onCallWorkShowing((Integer) data);
                }
            };
            // No other branch in this file lists tagCallWorkActivityShowing, so CallFakeActivity
            // is its only subscriber described here.
            subscriberMethodInfo = new SubscriberMethodInfo("tagCallWorkActivityShowing", false, ThreadMode.MAIN, Integer.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Returns the single-entry table built above.
            return new SubscriberInfo(CallFakeActivity.class, subscriberMethodInfos);
        } else if (cls == CallMatchFragment.class) { // RXBUS 谷歌支付回调
            // One slot at index 0.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // Same Integer cast and same handler name as the ShortVideoFragment entry for this
            // tag, but bound to CallMatchFragment.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((CallMatchFragment) target).onBusPaySuccessGoogle((Integer) data);
                }
            };
            // Flag false and MAIN, matching the other Integer entries for tagPaySuccessOfGoogle.
            subscriberMethodInfo = new SubscriberMethodInfo("tagPaySuccessOfGoogle", false, ThreadMode.MAIN, Integer.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Single-entry table for CallMatchFragment.
            return new SubscriberInfo(CallMatchFragment.class, subscriberMethodInfos);
        } else if (cls == FakeCallHelper.class) { // RXBUS 注册
            // Two slots: register at index 0 and login at index 1.
            subscriberMethodInfos = new SubscriberMethodInfo[2];

            // Casts to String; FakeCallManager, LiveHomeMatchFragment and LiveHomeFragment bind
            // the same tag with the same cast.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((FakeCallHelper) target).onBusUserRegister((String) data);
                }
            };
            // In this file the flag is true for every entry of tagUserRegister, tagUserLogin,
            // tagUserLogout, tagQuickAvatar, tagShowGiftDialog and tagPartyEventSystem, and false
            // elsewhere.
            subscriberMethodInfos[0] = new SubscriberMethodInfo("tagUserRegister", true, ThreadMode.MAIN, String.class, onCallListener);

            // Second listener, bound to onBusUserLogin with a String payload.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((FakeCallHelper) target).onBusUserLogin((String) data);
                }
            };
            // tagUserLogin appears here and in FakeCallManager, with flag true and String.class in
            // both.
            subscriberMethodInfo = new SubscriberMethodInfo("tagUserLogin", true, ThreadMode.MAIN, String.class, onCallListener);
            subscriberMethodInfos[1] = subscriberMethodInfo;

            // Two-entry table for FakeCallHelper.
            return new SubscriberInfo(FakeCallHelper.class, subscriberMethodInfos);
        } else if (cls == LiveHomeMatchFragment.class) { // RXBUS 注册
            // Two slots: the register handler and the payment handler, which differ in flag value.
            subscriberMethodInfos = new SubscriberMethodInfo[2];

            // Casts the String payload and calls onBusUserRegister on the fragment.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveHomeMatchFragment) target).onBusUserRegister((String) data);
                }
            };
            // Flag true, consistent with the other tagUserRegister entries.
            subscriberMethodInfos[0] = new SubscriberMethodInfo("tagUserRegister", true, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to Integer for onBusPaySuccessGoogle.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveHomeMatchFragment) target).onBusPaySuccessGoogle((Integer) data);
                }
            };

            // Flag false here while index 0 of the same array is true, so one class can mix flag
            // values across its tags.
            subscriberMethodInfo = new SubscriberMethodInfo("tagPaySuccessOfGoogle", false, ThreadMode.MAIN, Integer.class, onCallListener);
            subscriberMethodInfos[1] = subscriberMethodInfo;

            // Two-entry table for LiveHomeMatchFragment.
            return new SubscriberInfo(LiveHomeMatchFragment.class, subscriberMethodInfos);
        } else if (cls == GreetingSendActivity.class) { // RXBUS 删除打招呼消息
            // One slot for the delete-greeting handler.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // Casts the payload to String before onBusDeleteGreetMessage.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((GreetingSendActivity) target).onBusDeleteGreetMessage((String) data);
                }
            };
            // tagDeleteGreetMessage is listed only in this branch of the file.
            subscriberMethodInfo = new SubscriberMethodInfo("tagDeleteGreetMessage", false, ThreadMode.MAIN, String.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Single-entry table for GreetingSendActivity.
            return new SubscriberInfo(GreetingSendActivity.class, subscriberMethodInfos);
        } else if (cls == CallBaseActivity.class) {
            // Seven slots, indices 0 to 6. Three of the entries declare Object.class and pass data
            // uncast; the other four cast to Integer or String.
            subscriberMethodInfos = new SubscriberMethodInfo[7];

            // Casts to Integer for onWishGiftSelected.
            onCallListener = new OnCallListener() { // tag call wish gift
                @Override
                public void onCall(Object target, Object data) {
                    ((CallBaseActivity) target).onWishGiftSelected((Integer) data);
                }
            };
            subscriberMethodInfos[0] = new SubscriberMethodInfo("tagCallWishGift", false, ThreadMode.MAIN, Integer.class, onCallListener);

            // No cast on data: onUpdateGiftEvent receives whatever object was posted, null
            // included, so any type checking happens inside that method.
            onCallListener = new OnCallListener() { // tag update call gift
                @Override
                public void onCall(Object target, Object data) {
                    ((CallBaseActivity) target).onUpdateGiftEvent(data);
                }
            };
            // Object.class agrees with the uncast listener above.
            subscriberMethodInfos[1] = new SubscriberMethodInfo("tagUpdateCallGift", false, ThreadMode.MAIN, Object.class, onCallListener);

            // Also passes data uncast, to onPartySlideEvent.
            onCallListener = new OnCallListener() { // RXBUS 派对允许手势滑动
                @Override
                public void onCall(Object target, Object data) {
                    ((CallBaseActivity) target).onPartySlideEvent(data);
                }
            };
            // tagPartyEnableSlide is listed only here in this file.
            subscriberMethodInfos[2] = new SubscriberMethodInfo("tagPartyEnableSlide", false, ThreadMode.MAIN, Object.class, onCallListener);

            // Uncast pass-through to onUpdateUserMoneyEvent.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((CallBaseActivity) target).onUpdateUserMoneyEvent(data);
                }
            };
            // tagUpdateUserMoney is also listed by LiveHomeFragment and CallAIResultActivity.
            subscriberMethodInfos[3] = new SubscriberMethodInfo("tagUpdateUserMoney", false, ThreadMode.MAIN, Object.class, onCallListener);

            // Casts to String; the listener for tagCallDisconnect below uses the same cast but
            // calls a different method.
            onCallListener = new OnCallListener() { // tag call waiting disconnect
                @Override
                public void onCall(Object target, Object data) {
                    ((CallBaseActivity) target).onWaitingDisconnectEvent((String) data);
                }
            };
            // tagCallWaitingDisconnect also appears in LiveRoomFragment and CallWaitingSmallView,
            // with String.class in both.
            subscriberMethodInfos[4] = new SubscriberMethodInfo("tagCallWaitingDisconnect", false, ThreadMode.MAIN, String.class, onCallListener);

            // Calls onCallDisconnectEvent, not the waiting-disconnect handler, so the two
            // disconnect tags reach separate methods.
            onCallListener = new OnCallListener() { // tag call disconnect
                @Override
                public void onCall(Object target, Object data) {
                    ((CallBaseActivity) target).onCallDisconnectEvent((String) data);
                }
            };
            // tagCallDisconnect appears only in this branch.
            subscriberMethodInfos[5] = new SubscriberMethodInfo("tagCallDisconnect", false, ThreadMode.MAIN, String.class, onCallListener);

            // Third disconnect-style listener, bound to onWaitingDisconnectSelfEvent with a String
            // payload.
            onCallListener = new OnCallListener() { // tag call waiting disconnect self
                @Override
                public void onCall(Object target, Object data) {
                    ((CallBaseActivity) target).onWaitingDisconnectSelfEvent((String) data);
                }
            };
            // tagCallWaitingDisconnectSelf is shared with LiveRoomFragment index 9, both with
            // String.class.
            subscriberMethodInfo = new SubscriberMethodInfo("tagCallWaitingDisconnectSelf", false, ThreadMode.MAIN, String.class, onCallListener);
            // Fills index 6, the last of the seven slots.
            subscriberMethodInfos[6] = subscriberMethodInfo;

            // Matches CallBaseActivity exactly, so subclasses of it are not covered by this table
            // because of the identity test.
            return new SubscriberInfo(CallBaseActivity.class, subscriberMethodInfos);
        } else if (cls == LiveRoomActivity.class) { // RXBUS 派对service连接网络状态
            // One slot at index 0.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // Same handler name and Boolean cast as PartyCommonFragment's network entry.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomActivity) target).onBusNetworkState((Boolean) data);
                }
            };
            // Flag false and MAIN, like the other two tagServiceNetWork entries.
            subscriberMethodInfo = new SubscriberMethodInfo("tagServiceNetWork", false, ThreadMode.MAIN, Boolean.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Single-entry table for LiveRoomActivity.
            return new SubscriberInfo(LiveRoomActivity.class, subscriberMethodInfos);
        } else if (cls == LiveRoomListFragment.class) {
            // One slot for the country handler.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // Casts to CountryBean, the same type LiveCommonFragment and LiveHomeFragment use for
            // this tag.
            onCallListener = new OnCallListener() {// RXBUS 选择国家
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomListFragment) target).onSelectCountry((CountryBean) data);
                }
            };
            // Uses ThreadMode.POST where the other CountryBean entries for this tag use MAIN.
            // PartyResultActivity is the only other branch here that uses POST.
            subscriberMethodInfo = new SubscriberMethodInfo("tagLiveSelectCountry", false, ThreadMode.POST, CountryBean.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Single-entry table for LiveRoomListFragment.
            return new SubscriberInfo(LiveRoomListFragment.class, subscriberMethodInfos);
        } else if (cls == FakeCallManager.class) { // RXBUS 注册
            // Five slots: the three account tags at indices 0 to 2, with flag true, and the two
            // call tags at 3 and 4, with flag false.
            subscriberMethodInfos = new SubscriberMethodInfo[5];

            // Casts to String for onBusUserRegister.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((FakeCallManager) target).onBusUserRegister((String) data);
                }
            };
            subscriberMethodInfos[0] = new SubscriberMethodInfo("tagUserRegister", true, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to String for onBusUserLogin.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((FakeCallManager) target).onBusUserLogin((String) data);
                }
            };
            subscriberMethodInfos[1] = new SubscriberMethodInfo("tagUserLogin", true, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to String for onBusUserLogout.
            onCallListener = new OnCallListener() { // tag 退出登录
                @Override
                public void onCall(Object target, Object data) {
                    ((FakeCallManager) target).onBusUserLogout((String) data);
                }
            };
            // tagUserLogout appears only in this branch, with flag true.
            subscriberMethodInfos[2] = new SubscriberMethodInfo("tagUserLogout", true, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to CallBean; a ChatCallMessage or other type fails here rather than reaching
            // onBusCallConnectionSuccess.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((FakeCallManager) target).onBusCallConnectionSuccess((CallBean) data);
                }
            };
            // tagCallConnectionSuccess is listed only by FakeCallManager.
            subscriberMethodInfos[3] = new SubscriberMethodInfo("tagCallConnectionSuccess", false, ThreadMode.MAIN, CallBean.class, onCallListener);

            // Same CallBean cast, routed to onBusCallFinish.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((FakeCallManager) target).onBusCallFinish((CallBean) data);
                }
            };
            // tagCallFinish is listed only here.
            subscriberMethodInfo = new SubscriberMethodInfo("tagCallFinish", false, ThreadMode.MAIN, CallBean.class, onCallListener);
            subscriberMethodInfos[4] = subscriberMethodInfo;

            // Five-entry table for FakeCallManager.
            return new SubscriberInfo(FakeCallManager.class, subscriberMethodInfos);
        } else if (cls == LiveRoomFragment.class) {
            // Fourteen slots, indices 0 to 13. For example, readInfo(LiveRoomFragment.class)
            // returns this table, and a post of 42L on tag_live_room_call_user reaches the entry
            // at index 1, whose listener casts 42L to Long and calls onLiveRoomCallUser(42L).
            subscriberMethodInfos = new SubscriberMethodInfo[14];

            // Casts to SessionCount before busSessionNewCount.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomFragment) target).busSessionNewCount((SessionCount) data);
                }
            };
            // tagMessageSessionNumber is listed only in this branch.
            subscriberMethodInfos[0] = new SubscriberMethodInfo("tagMessageSessionNumber", false, ThreadMode.MAIN, SessionCount.class, onCallListener);

            // The cast is to Long, so an Integer 42 would throw ClassCastException even though the
            // number fits.
            onCallListener = new OnCallListener() { // 直播间触发 tag拨打通话
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomFragment) target).onLiveRoomCallUser((Long) data);
                }
            };
            // Declares Long.class to agree with the Long cast above.
            subscriberMethodInfos[1] = new SubscriberMethodInfo("tag_live_room_call_user", false, ThreadMode.MAIN, Long.class, onCallListener);

            // Casts to String for onBusFollow.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomFragment) target).onBusFollow((String) data);
                }
            };
            // tagPartyFollow is also registered by PartyRoomFragment index 3, with String.class.
            subscriberMethodInfos[2] = new SubscriberMethodInfo("tagPartyFollow", false, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to Long for onBusFollowSuccess.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomFragment) target).onBusFollowSuccess((Long) data);
                }
            };
            // tagPartyFollowSuccess is shared with PartyRoomFragment index 4, with Long.class in
            // both.
            subscriberMethodInfos[3] = new SubscriberMethodInfo("tagPartyFollowSuccess", false, ThreadMode.MAIN, Long.class, onCallListener);

            // Casts to ChatCallMessage for onJustReceiveCalled.
            onCallListener = new OnCallListener() { // 接受到了电话
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomFragment) target).onJustReceiveCalled((ChatCallMessage) data);
                }
            };
            // tagJustReceivedCalled is also listed by CallingFakeActivity and PartyRoomFragment,
            // all declaring ChatCallMessage.class.
            subscriberMethodInfos[4] = new SubscriberMethodInfo("tagJustReceivedCalled", false, ThreadMode.MAIN, ChatCallMessage.class, onCallListener);

            // Casts to Integer for onBusGiftMessage.
            onCallListener = new OnCallListener() {// 选择赠送礼物
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomFragment) target).onBusGiftMessage((Integer) data);
                }
            };
            // Flag true, as in PartyRoomFragment's entry for the same tagShowGiftDialog.
            subscriberMethodInfo = new SubscriberMethodInfo("tagShowGiftDialog", true, ThreadMode.MAIN, Integer.class, onCallListener);
            subscriberMethodInfos[5] = subscriberMethodInfo;

            // Casts to PartyBasicUserBean for the user-info dialog handler.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomFragment) target).onLiveRoomUserInfoDialog((PartyBasicUserBean) data);
                }
            };
            // tag_live_room_user_info_dialog appears only here.
            subscriberMethodInfos[6] = new SubscriberMethodInfo("tag_live_room_user_info_dialog", false, ThreadMode.MAIN, PartyBasicUserBean.class, onCallListener);

            // Uncast pass-through to updateGift.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomFragment) target).updateGift(data);
                }
            };
            // Uses tagUpdateLiveGift, while PartyRoomFragment binds its own updateGift to
            // tagUpdatePartyGift, so the two fragments listen on different tags.
            subscriberMethodInfos[7] = new SubscriberMethodInfo("tagUpdateLiveGift", false, ThreadMode.MAIN, Object.class, onCallListener);

            // Casts to String for onCallWaitingDisconnect.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomFragment) target).onCallWaitingDisconnect((String) data);
                }
            };
            // Same tag as CallBaseActivity index 4.
            subscriberMethodInfos[8] = new SubscriberMethodInfo("tagCallWaitingDisconnect", false, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to String for onCallWaitingDisconnectSelf.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomFragment) target).onCallWaitingDisconnectSelf((String) data);
                }
            };
            // Same tag as CallBaseActivity index 6.
            subscriberMethodInfos[9] = new SubscriberMethodInfo("tagCallWaitingDisconnectSelf", false, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to Boolean for onChatAudioMessagePlay.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomFragment) target).onChatAudioMessagePlay((Boolean) data);
                }
            };
            // tag_chat_audio_message_play is listed only in this branch.
            subscriberMethodInfos[10] = new SubscriberMethodInfo("tag_chat_audio_message_play", false, ThreadMode.MAIN, Boolean.class, onCallListener);

            // Casts to String for onBusPayServiceInfo.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomFragment) target).onBusPayServiceInfo((String) data);
                }
            };
            // tag_recharge_package_success_info is also bound by PartyRoomFragment and
            // RechargePackageDialog, with String.class each time.
            subscriberMethodInfos[11] = new SubscriberMethodInfo("tag_recharge_package_success_info", false, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to Integer for onRoomGameStart.
            onCallListener = new OnCallListener() { // RXBUS 游戏开始
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomFragment) target).onRoomGameStart((Integer) data);
                }
            };
            // tag_room_game_start is shared with PartyRoomFragment index 12, both with
            // Integer.class.
            subscriberMethodInfos[12] = new SubscriberMethodInfo("tag_room_game_start", false, ThreadMode.MAIN, Integer.class, onCallListener);

            // Uncast pass-through to onRoomGameEnd.
            onCallListener = new OnCallListener() { // RXBUS 游戏结束
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveRoomFragment) target).onRoomGameEnd(data);
                }
            };
            // tag_room_game_end is shared with PartyRoomFragment index 13.
            subscriberMethodInfo = new SubscriberMethodInfo("tag_room_game_end", false, ThreadMode.MAIN, Object.class, onCallListener);
            // Index 13 is the last slot of the fourteen-element array.
            subscriberMethodInfos[13] = subscriberMethodInfo;

            // Fourteen-entry table for LiveRoomFragment.
            return new SubscriberInfo(LiveRoomFragment.class, subscriberMethodInfos);
        } else if (cls == CallingFakeActivity.class) {
            // Two slots: payment at index 0 and incoming call at index 1.
            subscriberMethodInfos = new SubscriberMethodInfo[2];

            // Passes data uncast to onBusPaySuccessGoogle.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((CallingFakeActivity) target).onBusPaySuccessGoogle(data);
                }
            };
            // Declares Object.class for tagPaySuccessOfGoogle, where the other branches that list
            // this tag declare Integer.class; the uncast listener above agrees with Object.
            subscriberMethodInfos[0]= new SubscriberMethodInfo("tagPaySuccessOfGoogle", false, ThreadMode.MAIN, Object.class, onCallListener);

            // Casts to ChatCallMessage for onJustReceiveCalled.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((CallingFakeActivity) target).onJustReceiveCalled((ChatCallMessage) data);
                }
            };
            // Same tag and type as LiveRoomFragment index 4.
            subscriberMethodInfo = new SubscriberMethodInfo("tagJustReceivedCalled", false, ThreadMode.MAIN, ChatCallMessage.class, onCallListener);
            subscriberMethodInfos[1] = subscriberMethodInfo;

            // Two-entry table for CallingFakeActivity.
            return new SubscriberInfo(CallingFakeActivity.class, subscriberMethodInfos);
        } else if (cls == PartyRoomFragment.class) {
            // Fourteen slots, indices 0 to 13.
            subscriberMethodInfos = new SubscriberMethodInfo[14];

            // Casts to Boolean for onEventLowVolume.
            onCallListener = new OnCallListener() {// 长时间低音量
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomFragment) target).onEventLowVolume((Boolean) data);
                }
            };
            // tagLongTimeLowVolume is listed only here.
            subscriberMethodInfos[0] = new SubscriberMethodInfo("tagLongTimeLowVolume", false, ThreadMode.MAIN, Boolean.class, onCallListener);

            // Casts to Integer for onBusGiftMessage.
            onCallListener = new OnCallListener() {// 选择赠送礼物
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomFragment) target).onBusGiftMessage((Integer) data);
                }
            };
            subscriberMethodInfos[1]= new SubscriberMethodInfo("tagShowGiftDialog", true, ThreadMode.MAIN, Integer.class, onCallListener);

            // Uncast pass-through to updateGift.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomFragment) target).updateGift(data);
                }
            };
            // tagUpdatePartyGift is listed only in this branch.
            subscriberMethodInfos[2]= new SubscriberMethodInfo("tagUpdatePartyGift", false, ThreadMode.MAIN, Object.class, onCallListener);

            // Casts to String for onBusFollow.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomFragment) target).onBusFollow((String) data);
                }
            };
            subscriberMethodInfos[3]= new SubscriberMethodInfo("tagPartyFollow", false, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to Long for onBusFollowSuccess.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomFragment) target).onBusFollowSuccess((Long) data);
                }
            };
            subscriberMethodInfos[4]= new SubscriberMethodInfo("tagPartyFollowSuccess", false, ThreadMode.MAIN, Long.class, onCallListener);

            // Casts to PartyBasicUserBean for onBusUserInfoDialogGift.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomFragment) target).onBusUserInfoDialogGift((PartyBasicUserBean) data);
                }
            };
            // tagPartyUserInfoDialogGift is listed only here.
            subscriberMethodInfos[5]= new SubscriberMethodInfo("tagPartyUserInfoDialogGift", false, ThreadMode.MAIN, PartyBasicUserBean.class, onCallListener);

            // Casts to PartyBasicUserBean for onBusAtUser.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomFragment) target).onBusAtUser((PartyBasicUserBean) data);
                }
            };
            subscriberMethodInfos[6]= new SubscriberMethodInfo("tagPartyAtUser", false, ThreadMode.MAIN, PartyBasicUserBean.class, onCallListener);

            // Casts to Long for onBusUserInfoDialogCall.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomFragment) target).onBusUserInfoDialogCall((Long) data);
                }
            };
            // tagPartyUserInfoDialogCall is listed only here.
            subscriberMethodInfos[7]= new SubscriberMethodInfo("tagPartyUserInfoDialogCall", false, ThreadMode.MAIN, Long.class, onCallListener);

            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomFragment) target).onBusCleanGiftPoint((String) data);
                }
            };
            subscriberMethodInfos[8]= new SubscriberMethodInfo("tagLiveSelectCountry", false, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to String for onBusPayServiceInfo.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomFragment) target).onBusPayServiceInfo((String) data);
                }
            };
            subscriberMethodInfos[9]= new SubscriberMethodInfo("tag_recharge_package_success_info", false, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to ChatCallMessage, calling onBusPartyCalled rather than a method named
            // onJustReceiveCalled.
            onCallListener = new OnCallListener() { // 接受到了电话
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomFragment) target).onBusPartyCalled((ChatCallMessage) data);
                }
            };
            subscriberMethodInfos[10] = new SubscriberMethodInfo("tagJustReceivedCalled", false, ThreadMode.MAIN, ChatCallMessage.class, onCallListener);

            // Uncast pass-through to onFloatBannerUpdate.
            onCallListener = new OnCallListener() { // 更新Float弹幕标识
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomFragment) target).onFloatBannerUpdate(data);
                }
            };
            // tag_float_banner_update is listed only in this branch.
            subscriberMethodInfos[11] = new SubscriberMethodInfo("tag_float_banner_update", false, ThreadMode.MAIN, Object.class, onCallListener);

            // Casts to Integer for onRoomGameStart.
            onCallListener = new OnCallListener() { // RXBUS 游戏开始
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomFragment) target).onRoomGameStart((Integer) data);
                }
            };
            subscriberMethodInfos[12] = new SubscriberMethodInfo("tag_room_game_start", false, ThreadMode.MAIN, Integer.class, onCallListener);

            // Uncast pass-through to onRoomGameEnd.
            onCallListener = new OnCallListener() { // RXBUS 游戏结束
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomFragment) target).onRoomGameEnd(data);
                }
            };
            subscriberMethodInfo = new SubscriberMethodInfo("tag_room_game_end", false, ThreadMode.MAIN, Object.class, onCallListener);
            subscriberMethodInfos[13] = subscriberMethodInfo;

            // Fourteen-entry table for PartyRoomFragment.
            return new SubscriberInfo(PartyRoomFragment.class, subscriberMethodInfos);
        } else if (cls == LuckyDiscDialog.class) {
            // One slot at index 0.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // Passes data uncast.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LuckyDiscDialog) target).onRoomGameStart(data);
                }
            };
            // tag_room_game_cancel is also listed by GameBetDialog and ScalableGameView, all with
            // Object.class and uncast listeners.
            subscriberMethodInfo = new SubscriberMethodInfo("tag_room_game_cancel", false, ThreadMode.MAIN, Object.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Single-entry table for LuckyDiscDialog.
            return new SubscriberInfo(LuckyDiscDialog.class, subscriberMethodInfos);
        } else if (cls == CallAIVideoActivity.class) {
            // Two slots: payment and AI video toggle.
            subscriberMethodInfos = new SubscriberMethodInfo[2];

            // Casts to Integer for onBusPaySuccessGoogle.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((CallAIVideoActivity) target).onBusPaySuccessGoogle((Integer) data);
                }
            };
            subscriberMethodInfos[0] = new SubscriberMethodInfo("tagPaySuccessOfGoogle", false, ThreadMode.MAIN, Integer.class, onCallListener);

            // Casts to Boolean for onOpenAiVideo.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((CallAIVideoActivity) target).onOpenAiVideo((Boolean) data);
                }
            };
            // tag_live_open_ai_video is listed only here.
            subscriberMethodInfo = new SubscriberMethodInfo("tag_live_open_ai_video", false, ThreadMode.MAIN, Boolean.class, onCallListener);
            subscriberMethodInfos[1] = subscriberMethodInfo;

            // Two-entry table for CallAIVideoActivity.
            return new SubscriberInfo(CallAIVideoActivity.class, subscriberMethodInfos);
        } else if (cls == LiveHomeFragment.class) {
            // Twelve slots, indices 0 to 11.
            subscriberMethodInfos = new SubscriberMethodInfo[12];

            // Casts to Boolean for onShowAppScoringDialog.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveHomeFragment) target).onShowAppScoringDialog((Boolean) data);
                }
            };
            // show_app_scoring_dialog has no tag prefix, unlike most strings here; matching is by
            // exact string, so the poster must use the same text.
            subscriberMethodInfos[0] = new SubscriberMethodInfo("show_app_scoring_dialog", false, ThreadMode.MAIN, Boolean.class, onCallListener);

            // Casts to String for onGameLuckyBoxGetAward.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveHomeFragment) target).onGameLuckyBoxGetAward((String) data);
                }
            };
            subscriberMethodInfos[1] = new SubscriberMethodInfo("tagGameLuckyBoxGetAward", false, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to String for onDismissCall.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveHomeFragment) target).onDismissCall((String) data);
                }
            };
            // tag_live_on_dismiss_call is a different string from tag_live_dismiss_call_hint
            // above, so posts on one do not match the other.
            subscriberMethodInfos[2] = new SubscriberMethodInfo("tag_live_on_dismiss_call", false, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to CountryBean for onSelectCountry.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveHomeFragment) target).onSelectCountry((CountryBean) data);
                }
            };
            subscriberMethodInfos[3] =  new SubscriberMethodInfo("tagLiveSelectCountry", false, ThreadMode.MAIN, CountryBean.class, onCallListener);

            // Casts to Boolean for liveRecommendRemind.
            onCallListener = new OnCallListener() { // RXBUS 直播间模块开始推荐
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveHomeFragment) target).liveRecommendRemind((Boolean) data);
                }
            };
            subscriberMethodInfos[4] = new SubscriberMethodInfo("tag_live_recommend_remind", false, ThreadMode.MAIN, Boolean.class, onCallListener);

            // Casts to String for onBusUserRegister.
            onCallListener = new OnCallListener() { // 注册
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveHomeFragment) target).onBusUserRegister((String) data);
                }
            };
            subscriberMethodInfos[5] = new SubscriberMethodInfo("tagUserRegister", true, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to String and calls onBusUserInfoUpdate.
            onCallListener = new OnCallListener() { // 更新用户信息
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveHomeFragment) target).onBusUserInfoUpdate((String) data);
                }
            };
            subscriberMethodInfos[6] = new SubscriberMethodInfo("tagUpdateUserMoney", false, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to String for onBusUpdateLanguage.
            onCallListener = new OnCallListener() { // 更新语言标识
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveHomeFragment) target).onBusUpdateLanguage((String) data);
                }
            };
            // tagUpdateLanguage is listed only here.
            subscriberMethodInfos[7] = new SubscriberMethodInfo("tagUpdateLanguage", false, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to Integer for onChangeLivePageIndex.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveHomeFragment) target).onChangeLivePageIndex((Integer) data);
                }
            };
            subscriberMethodInfos[8] =  new SubscriberMethodInfo("change_live_page_index", false, ThreadMode.MAIN, Integer.class, onCallListener);

            // Casts to UserBean for busUpdateUser.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveHomeFragment) target).busUpdateUser((UserBean) data);
                }
            };
            // tagUpdateUserInfo is listed only in this branch.
            subscriberMethodInfos[9] = new SubscriberMethodInfo("tagUpdateUserInfo", false, ThreadMode.MAIN, UserBean.class, onCallListener);

            // Uncast pass-through to luckDrawUpdate.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveHomeFragment) target).luckDrawUpdate(data);
                }
            };
            subscriberMethodInfos[10] = new SubscriberMethodInfo("tag_luck_draw_update", false, ThreadMode.MAIN, Object.class, onCallListener);

            // Casts to Integer for callRecommendUserDialog.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveHomeFragment) target).callRecommendUserDialog((Integer) data);
                }
            };
            subscriberMethodInfo = new SubscriberMethodInfo("tag_call_recommend_user_dialog", false, ThreadMode.MAIN, Integer.class, onCallListener);
            // Index 11 closes the twelve-slot array.
            subscriberMethodInfos[11] = subscriberMethodInfo;

            // Twelve-entry table for LiveHomeFragment.
            return new  SubscriberInfo(LiveHomeFragment.class, subscriberMethodInfos);
        } else if (cls == GameBetFragment.class) {
            // One slot for the payment handler.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // Casts to Integer for onBusPaySuccessGoogle.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((GameBetFragment) target).onBusPaySuccessGoogle((Integer) data);
                }
            };
            subscriberMethodInfo = new SubscriberMethodInfo("tagPaySuccessOfGoogle", false, ThreadMode.MAIN, Integer.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Single-entry table for GameBetFragment.
            return new SubscriberInfo(GameBetFragment.class, subscriberMethodInfos);
        } else if (cls == RechargePackageDialog.class) {
            // One slot at index 0.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // Casts to String, like the LiveRoomFragment and PartyRoomFragment entries for this
            // tag.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((RechargePackageDialog) target).onBusPayServiceInfo((String) data);
                }
            };
            subscriberMethodInfo = new SubscriberMethodInfo("tag_recharge_package_success_info", false, ThreadMode.MAIN, String.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Single-entry table for RechargePackageDialog.
            return new SubscriberInfo(RechargePackageDialog.class, subscriberMethodInfos);
        } else if (cls == CallAIResultActivity.class) {
            // One slot at index 0.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // Passes data uncast to onUserMoneyUpdated.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((CallAIResultActivity) target).onUserMoneyUpdated(data);
                }
            };
            subscriberMethodInfo = new SubscriberMethodInfo("tagUpdateUserMoney", false, ThreadMode.MAIN, Object.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Single-entry table for CallAIResultActivity.
            return new SubscriberInfo(CallAIResultActivity.class, subscriberMethodInfos);
        } else if (cls == AutoCallView.class) {
            // Two slots: start at index 0 and stop at index 1.
            subscriberMethodInfos = new SubscriberMethodInfo[2];

            // Casts to Integer for onStart.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((AutoCallView) target).onStart((Integer) data);
                }
            };
            // tagCallAutoStart and tagCallAutoStop below are listed only in this branch.
            subscriberMethodInfos[0] = new SubscriberMethodInfo("tagCallAutoStart", false, ThreadMode.MAIN, Integer.class, onCallListener);

            // Casts to Integer for onStop.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((AutoCallView) target).onStop((Integer) data);
                }
            };
            subscriberMethodInfo = new SubscriberMethodInfo("tagCallAutoStop", false, ThreadMode.MAIN, Integer.class, onCallListener);
            subscriberMethodInfos[1] = subscriberMethodInfo;

            // Two-entry table for AutoCallView.
            return new SubscriberInfo(AutoCallView.class, subscriberMethodInfos);
        } else if (cls == LiveDiscoverFragment.class) {
            // Three slots, indices 0 to 2.
            subscriberMethodInfos = new SubscriberMethodInfo[3];

            // Casts to Integer for onUserHomeBack.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveDiscoverFragment) target).onUserHomeBack((Integer) data);
                }
            };
            // tagUserHomeFromType is listed only here.
            subscriberMethodInfos[0] = new SubscriberMethodInfo("tagUserHomeFromType", false, ThreadMode.MAIN, Integer.class, onCallListener);

            // Casts to Boolean for onDismissCallHint.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveDiscoverFragment) target).onDismissCallHint((Boolean) data);
                }
            };
            subscriberMethodInfos[1] = new SubscriberMethodInfo("tag_live_dismiss_call_hint", false, ThreadMode.MAIN, Boolean.class, onCallListener);

            // Casts to String for onBusCloseVideo.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((LiveDiscoverFragment) target).onBusCloseVideo((String) data);
                }
            };
            // This string starts with "tab" rather than "tag", and matching is by exact text, so
            // the poster has to use this same spelling.
            subscriberMethodInfo = new SubscriberMethodInfo("tabDiscoverCloseVideo", false, ThreadMode.MAIN, String.class, onCallListener);
            subscriberMethodInfos[2] = subscriberMethodInfo;

            // Three-entry table for LiveDiscoverFragment.
            return new SubscriberInfo(LiveDiscoverFragment.class, subscriberMethodInfos);
        } else if (cls == PartyRoomActivity.class) {
            // Four slots, indices 0 to 3.
            subscriberMethodInfos = new SubscriberMethodInfo[4];

            // Casts to String for onPartyExitSuccess.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomActivity) target).onPartyExitSuccess((String) data);
                }
            };
            // tagPartyExitSuccess is listed only here.
            subscriberMethodInfos[0] = new SubscriberMethodInfo("tagPartyExitSuccess", false, ThreadMode.MAIN, String.class, onCallListener);

            // Casts to Integer and calls onGooglePaySuccess.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomActivity) target).onGooglePaySuccess((Integer) data);
                }
            };
            subscriberMethodInfos[1] = new SubscriberMethodInfo("tagPaySuccessOfGoogle", false, ThreadMode.MAIN, Integer.class, onCallListener);

            // Casts to Boolean for onNetworkChanged.
            onCallListener = new OnCallListener() { // 派对service连接网络状态
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomActivity) target).onNetworkChanged((Boolean) data);
                }
            };
            subscriberMethodInfos[2] = new SubscriberMethodInfo("tagServiceNetWork", false, ThreadMode.MAIN, Boolean.class, onCallListener);

            // Casts to Throwable, so any exception or error subclass passes, while a plain message
            // string does not.
            onCallListener = new OnCallListener() { // 通话错误
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyRoomActivity) target).onCallError((Throwable) data);
                }
            };
            // tag_call_error is listed only in this branch.
            subscriberMethodInfo = new SubscriberMethodInfo("tag_call_error", false, ThreadMode.MAIN, Throwable.class, onCallListener);
            subscriberMethodInfos[3] = subscriberMethodInfo;

            // Four-entry table for PartyRoomActivity.
            return new SubscriberInfo(PartyRoomActivity.class, subscriberMethodInfos);
        } else if (cls == GameBetDialog.class) {
            // One slot at index 0.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // Passes data uncast.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((GameBetDialog) target).onRoomGameStart(data);
                }
            };
            subscriberMethodInfo = new SubscriberMethodInfo("tag_room_game_cancel", false, ThreadMode.MAIN, Object.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Single-entry table for GameBetDialog.
            return new SubscriberInfo(GameBetDialog.class, subscriberMethodInfos);
        } else if (cls == ScalableGameView.class) {
            // One slot at index 0.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // Passes data uncast.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((ScalableGameView) target).onRoomGameStart(data);
                }
            };
            subscriberMethodInfo = new SubscriberMethodInfo("tag_room_game_cancel", false, ThreadMode.MAIN, Object.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Single-entry table for ScalableGameView.
            return new SubscriberInfo(ScalableGameView.class, subscriberMethodInfos);
        } else if (cls == UserPlayVideoActivity.class) {
            // One slot at index 0.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // Casts to String for onPlayVideoFinish.
            onCallListener = new OnCallListener() { // 播放视频结束
                @Override
                public void onCall(Object target, Object data) {
                    ((UserPlayVideoActivity) target).onPlayVideoFinish((String) data);
                }
            };
            // tagPlayVideoFinish is listed only here.
            subscriberMethodInfo = new SubscriberMethodInfo("tagPlayVideoFinish", false, ThreadMode.MAIN, String.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Single-entry table for UserPlayVideoActivity.
            return new  SubscriberInfo(UserPlayVideoActivity.class, subscriberMethodInfos);
        } else if (cls == PartyResultActivity.class) {
            // One slot at index 0.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // Casts to PartyNoticeDialogBean for onBusPartyEventSystem.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((PartyResultActivity) target).onBusPartyEventSystem((PartyNoticeDialogBean) data);
                }
            };
            // The only entry in this file that pairs flag true with ThreadMode.POST.
            subscriberMethodInfo = new SubscriberMethodInfo("tagPartyEventSystem", true, ThreadMode.POST, PartyNoticeDialogBean.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Single-entry table for PartyResultActivity.
            return new SubscriberInfo(PartyResultActivity.class, subscriberMethodInfos);
        } else if (cls == CallWorkActivity.class) {
            // Two slots: new-intent at index 0 and payment at index 1.
            subscriberMethodInfos = new SubscriberMethodInfo[2];

            // Passes data uncast to onBusNewIntent.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((CallWorkActivity) target).onBusNewIntent(data);
                }
            };
            // tag_call_work_activity_new_intent is listed only here.
            subscriberMethodInfos[0] = new SubscriberMethodInfo("tag_call_work_activity_new_intent", false, ThreadMode.MAIN, Object.class, onCallListener);

            // Casts to Integer for onBusPaySuccessGoogle.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((CallWorkActivity) target).onBusPaySuccessGoogle((Integer) data);
                }
            };
            subscriberMethodInfo = new SubscriberMethodInfo("tagPaySuccessOfGoogle", false, ThreadMode.MAIN, Integer.class, onCallListener);
            subscriberMethodInfos[1] = subscriberMethodInfo;

            // Two-entry table for CallWorkActivity.
            return new SubscriberInfo(CallWorkActivity.class, subscriberMethodInfos);
        } else if (cls == CallWaitingSmallView.class) {
            // Two slots, indices 0 and 1.
            subscriberMethodInfos = new SubscriberMethodInfo[2];

            // Casts to UserBean for onLiveUserOnline.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((CallWaitingSmallView) target).onLiveUserOnline((UserBean) data);
                }
            };
            // tag_live_user_online is also listed by CallWaitingFragment, with UserBean.class in
            // both.
            subscriberMethodInfos[0] = new SubscriberMethodInfo("tag_live_user_online", false, ThreadMode.MAIN, UserBean.class, onCallListener);

            // Casts to String for onCallWaitingDisconnect.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((CallWaitingSmallView) target).onCallWaitingDisconnect((String) data);
                }
            };
            subscriberMethodInfo = new SubscriberMethodInfo("tagCallWaitingDisconnect", false, ThreadMode.MAIN, String.class, onCallListener);
            subscriberMethodInfos[1] = subscriberMethodInfo;

            // Two-entry table for CallWaitingSmallView.
            return new SubscriberInfo(CallWaitingSmallView.class, subscriberMethodInfos);
        } else if (cls == CallWaitingFragment.class) {
            // One slot at index 0.
            subscriberMethodInfos = new SubscriberMethodInfo[1];

            // Casts to UserBean for onLiveUserOnline.
            onCallListener = new OnCallListener() {
                @Override
                public void onCall(Object target, Object data) {
                    ((CallWaitingFragment) target).onLiveUserOnline((UserBean) data);
                }
            };
            subscriberMethodInfo = new SubscriberMethodInfo("tag_live_user_online", false, ThreadMode.MAIN, UserBean.class, onCallListener);
            subscriberMethodInfos[0] = subscriberMethodInfo;

            // Single-entry table for CallWaitingFragment.
            return new SubscriberInfo(CallWaitingFragment.class, subscriberMethodInfos);
        } else {
            // Reached for any class not listed above, for subclasses of listed classes and for a
            // null argument, so callers must handle a null result.
            return null;
        }
    }
}
