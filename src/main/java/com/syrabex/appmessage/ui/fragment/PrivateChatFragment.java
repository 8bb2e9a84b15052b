/*
 * A private one-to-one chat screen for a single peer: it shows the message list, the edit bar,
 * paid-chat reminders and invite-recharge prompts. Route arguments fill the autowired fields,
 * initView decides whether the peer is the customer-service account, initData starts the presenter
 * loads, and presenter callbacks such as getFriendInfo, onCustomerList, onFreeCount and
 * onFreePayIncome then update the views. The friend info, the customer list and the isMeMsg and
 * isOhterMsg flags are shared state, so the invite checks run again whenever any of these inputs
 * changes. RxBus subscribers handle send results, payments and call messages, and onDestroy
 * removes the dispatcher listener and unregisters the chat sessions.
 */
package com.syrabex.appmessage.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.component.ChatView;
import com.syrabex.appmessage.component.CenteredImageSpan;
import com.syrabex.appmessage.databinding.MessageFragmentPrivateChatBinding;
import com.syrabex.appmessage.helper.ChatMessageHelper;
import com.syrabex.appmessage.manager.MessageTranslateManager;
import com.syrabex.appmessage.server.result.ChatFreeCountResult;
import com.syrabex.appmessage.server.result.ChatFreePayIncomeResult;
import com.syrabex.appmessage.server.result.TranslateChangeResult;
import com.syrabex.appmessage.ui.adapter.ChatMessageAdapter;
import com.syrabex.appmessage.ui.adapter.ChatSimpleMsgAdapter;
import com.syrabex.appmessage.ui.presenter.PrivateChatPresenter;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.image.BitmapUtil;
import com.syrabex.libbase.utils.image.ImageUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.view.ViewUtil;
import com.syrabex.libbase.widget.anim.AnimatorView;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.component.BarView;
import com.syrabex.libservice.component.chat.ChatEditView;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.component.photo.helper.PhotoBrowseHelper;
import com.syrabex.libservice.constant.SystemAccountChecker;
import com.syrabex.libservice.databinding.ViewChatEditBinding;
import com.syrabex.libservice.helper.PhotoCallbackHelper;
import com.syrabex.libservice.helper.PhotoPicker;
import com.syrabex.libservice.helper.PhotoProcessor;
import com.syrabex.libservice.helper.media.AudioPlayerHelper;
import com.syrabex.libservice.helper.media.VoicePlayerHelper;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.app.TrackingManager;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.database.entity.im.ImDbMessage;
import com.syrabex.libservice.manager.database.entity.im.SessionMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.BaseUserMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.manager.message.im.entity.MessageSendResult;
import com.syrabex.libservice.manager.message.im.entity.MessageSendTarget;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatAckMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatImagePremiumMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatTextMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatVoiceMessage;
import com.syrabex.libservice.manager.message.im.helper.DbMessageHandler;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.ChatSimpleMsgBean;
import com.syrabex.libservice.server.entity.CostResultBean;
import com.syrabex.libservice.server.entity.FirstRechargeUserInfoBean;
import com.syrabex.libservice.server.entity.InviteRechargeInfoBean;
import com.syrabex.libservice.server.entity.PhotoPremiumEvent;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.entity.UserPhotoBean;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.ui.dialog.InviteRechargeRuleDialog;
import com.syrabex.libservice.ui.helper.ChatUiHelper;
import com.syrabex.libservice.utils.AppInitializer;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.UserUtil;
import com.psd.tracker.HcTracker;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import app.user.UserManager;

import chatedit.OnCallListener;
import chatedit.OnChatEditFunctionListener;
import chatedit.OnPayPhotoListener;
import chatedit.OnPhotoSelectListener;

import contract.PrivateChatContract;

import chatlistener.ChatEventListener;

import chathandler.ChatHandleListener;

import chatphoto.ChatPhotoHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registered under a route path so it can be built by path, with the autowired fields injected
 * from route extras; the contract view and the two listener interfaces are how the presenter,
 * ChatView and the message helper call back into it.
 */
@Route(path = "/message/chatFragment")
public class PrivateChatFragment extends BasePresenterFragment<MessageFragmentPrivateChatBinding, PrivateChatPresenter>
        implements PrivateChatContract.View, ChatEventListener, ChatHandleListener {

    /**
     * 用户id，用作标识，不对外显示
     */
    @Autowired(name = "userId")
    long mFriendId;
    /**
     * Comes from the route at first, then getFriendInfo replaces it with one built from the
     * fetched UserBean; getBaseUserMessage returns whichever is current.
     */
    @Autowired(name = "friendBean")
    BaseUserMessage mBaseUserMessage;
    @Autowired(name = "draft")
    String mDraft;
    /**
     * Can also be switched on in initView when mFriendId equals the custom-server id, and it
     * chooses between the service and normal branches throughout the class.
     */
    @Autowired(name = "isCustomServer")
    boolean isCustomServer;
    /** 弹窗模式 */
    @Autowired(name = "isDialogStyle")
    boolean isDialogStyle;
    /** 对方聊天是否收费 */
    @Autowired(name = "otherChatToll")
    boolean mOtherChatToll;
    /** 未读数 */
    @Autowired(name = "unreadNumber")
    int mUnreadNumber = -1;

    /**
     * Shortcuts to binding views; they are null until findView assigns them, so anything that runs
     * earlier must not touch them.
     */
    BarView mBarView;
    TextView mClose;
    RelativeLayout mTip;
    ChatView mChatView;
    TextView mTipText;
    View mVShade;
    ChatEditView mEvChat;
    /**
     * Set only by getFriendInfo with a non-null value and stays null until the presenter delivers
     * it, which is why every invite check guards against null.
     */
    private UserBean mFriendInfo;
    /**
     * Built in findView, added to the dispatcher in initListener and removed in onDestroy; it also
     * converts database and call messages for ChatView.
     */
    private ChatMessageHelper mMessageHelper;
    private PhotoProcessor mPhotoHelper;
    /**
     * The gift being sent and its count are kept between the presenter's sendGift call and
     * onSendGiftSuccess, which builds the gift message from mGiftBean.
     */
    private GiftBean mGiftBean;
    private int mGiftCounts = 0;
    /**
     * Play state 1 or 3 counts as playing for item taps, but onBusStartVoice stops playback only
     * in state 1.
     */
    private VoicePlayerHelper mAudioPlayerHelper;
    /**
     * Loaded from the per-user key tag_translation_auto_all, which defaults to true; onMessage
     * reads it to decide whether received messages with flag 1 are shown.
     */
    private boolean mIsTranslate;
    /**
     * Stays null until onCustomerList runs, and while it is null both invite checks return at
     * once.
     */
    private List<Long> mCustomerList;
    /**
     * Holds baseTagCallSource as it was when initData ran; getCallSource falls back to it off the
     * chat page.
     */
    private int fromType = 0;
    private PhotoBrowseHelper mPhotoBrowseHelper;

    /** 是否有本方、对方消息 */
    private boolean isMeMsg = false;
    private boolean isOhterMsg = false;

    /**
     * Read once in findView and handed to the edit view, so it must be set through
     * setOnChatEditFunctionListener before findView runs.
     */
    private OnChatEditFunctionListener mOnChatEditFunctionListener;
    /**
     * A non-null adapter means the quick-template row is visible; onInsertSendMessage clears it
     * after the first send.
     */
    private ChatSimpleMsgAdapter chatSimpleMsgAdapter;
    /**
     * Limits the invite notice to one per fragment; it is also set when loaded history already
     * holds a message of type 65536.
     */
    private boolean isSendNotifyInviteRechargeMsg = false;

    /**
     * 检查首P 送出数量
     * @return 数量
     */
    private int checkAlreadySend() {
        // Counts the rows sent by the current user that have status 0 and a positive payGainCoin.
        // For example, three own rows with statuses 0, 0, 2 and payGainCoin 5, 0, 5 count as 1.
        // Reversing the copied list does not change the count.
        List<ChatUserMessage> data = mChatView.getAdapter().getData();

        List<ChatUserMessage> messages = new ArrayList<>();
        messages.addAll(data);

        Log.d(TAG, "onFreePayIncome=1=>" + GsonUtil.toJson(messages));

        Collections.reverse(messages);

        Log.d(TAG, "onFreePayIncome=2=>" + GsonUtil.toJson(messages));


        final int size = messages.size();

        int sendCount = 0;
        for (int i = 0; i < size; i++) {
            ChatUserMessage item = messages.get(i);
            if (item != null && item.getSender() == UserUtil.getUserId() &&
                    item.getStatus() == 0 &&
                    item.getPayGainCoin() > 0) {
                sendCount++;
            }
        }
        return sendCount;
    }

    @Override
    protected void findView() {
        super.findView();
        // The helpers are created here because initListener and initData use them, and those run
        // after findView.
        mMessageHelper = new ChatMessageHelper(this);
        mAudioPlayerHelper = new VoicePlayerHelper(this);

        // The host must be a BaseActivity, otherwise this cast throws a ClassCastException.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        mPhotoHelper = new PhotoProcessor(baseActivity);
        mPhotoBrowseHelper = new PhotoBrowseHelper(baseActivity);

        mBarView = mBinding.barView;
        mTip = mBinding.rlTip;
        mClose = mBinding.tvClose;
        mChatView = mBinding.chatView;
        mVShade = mBinding.shade;
        mEvChat = mBinding.chatEditView;
        mTipText = mBinding.tvTip;

        // Dialog style gets a rounded top background and no status-bar offset; full-screen style
        // pushes the bar below the status bar and uses a white background.
        if (isDialogStyle) {
            mBinding.getRoot().setBackgroundResource(R.drawable.round_top_white_16);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(mBinding.barView);
            mBinding.getRoot().setBackgroundResource(R.color.white);
        }
        // Only attaches the click that opens the recharge dialog; whether the recharge bar is
        // shown is decided in onFreeCount.
        privateChatPay();

        // 聊天功能监听
        mEvChat.setOnChatEditFunctionListener(mOnChatEditFunctionListener);
    }

    @Override
    protected int getCallSource() {
        // The order of checks matters. A stored source of 14 always wins. On the chat page a
        // stored 32 is returned, and otherwise 1. On any other page the source captured in
        // initData is used. For example, a stored 32 while currentPage equals chatPage returns 32,
        // and the same value on another page returns fromType.
        if(KVUtil.get("baseTagCallSource",0) == 14){
            return KVUtil.get("baseTagCallSource",0);
        }else if(HawkManager.getInstance().currentPage.equals(HawkManager.getInstance().chatPage)){
            if(KVUtil.get("baseTagCallSource",0) == 32){
                return KVUtil.get("baseTagCallSource",0);
            }
            return 1;
        }else {
            return fromType;
        }
    }

    @Override
    public void getFriendInfo(UserBean friendInfo) {
        // A null result is ignored, so the edit bar keeps whatever visibility it had before.
        if (friendInfo == null) {
            return;
        }

        this.mFriendInfo = friendInfo;
        // Replaces the route-supplied peer message so getBaseUserMessage reflects the fetched
        // profile.
        this.mBaseUserMessage = new BaseUserMessage(friendInfo);
        mEvChat.setVisibility(View.VISIBLE);
        mChatView.getAdapter().setUser(friendInfo);
        mChatView.onLoader();
        // Posts the fresh profile on tagChatUpdate for any other subscribers.
        RxBus.get().post(friendInfo, "tagChatUpdate");

        initLiveView(friendInfo);

        // The service chat shows the configured service name and skips the levels, the free-count
        // loads and the invite logic.
        if (isCustomServer) {
            mBinding.tvNickname.setText(AppInitializer.customServerName);
            mEvChat.setServerMessage();
        } else {
            formatTitle(friendInfo);

            // Male users load the free-message count, which is answered in onFreeCount; other
            // users load the first-payment income, answered in onFreePayIncome.
            if (UserUtil.isMale()) {
                getPresenter().loadFreeCount(mFriendId);
            } else {
                getPresenter().loadFreePayIncome(mFriendId);
            }
            // Re-run here because mFriendInfo, one of the invite inputs, has only just become
            // available.
            showInviteRechargeLayout();
            sendNotifyInviteRechargeMsg();
        }
    }

    /**
     * 发送邀请充值消息
     */
    private void sendNotifyInviteRechargeMsg() {
        // The notice goes out only if all of these hold: not the service chat, the customer list
        // is loaded and neither party is in it, both sides have messages, no notice has been sent
        // yet, and the current user is male.
        if (isCustomServer || mCustomerList == null ||
                mCustomerList.contains(mFriendId) || mCustomerList.contains(UserUtil.getUserId()) ||
                !isMeMsg || !isOhterMsg || isSendNotifyInviteRechargeMsg || !UserUtil.isMale()) {
            return;
        }

        // A second gate requires peer sex 1 and a current user who has not recharged.
        if (mFriendInfo == null || mFriendInfo.getSex() != 1 || UserUtil.getUser().isRecharged()) {
            return;
        }
        // The flag is set before the request, so a later pass does not send again even if this
        // request fails.
        isSendNotifyInviteRechargeMsg = true;

        getPresenter().sendInviteRechargeNotify();
    }

    private void setSimpleMsgVisibility() {
        // The row is visible exactly when an adapter exists, so clearing the adapter hides it.
        if (chatSimpleMsgAdapter != null) {
            mBinding.rvSimpleMsg.setVisibility(View.VISIBLE);
        } else {
            mBinding.rvSimpleMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void getServerUserId(long friendId) {
        // Only reached on the service path: the real service id arrives from loadServerUserId and
        // replaces the custom-server id set in initView, and then cached messages, the helper
        // target and the profile are all loaded for it.
        mFriendId = friendId;
        mBinding.chatView.getMessageHelper().loadCacheMessages();

        mMessageHelper.setChatUserId(mFriendId);

        getPresenter().loadFriendInfo(mFriendId);

        // Both the service id and the official id are registered as single-message sessions, and
        // onDestroy unregisters the same pair when isCustomServer is set.
        MessageManager.getSessionHelper().registerSession("singleMessage", SystemAccountChecker.getInstance().getServiceId());
        MessageManager.getSessionHelper().registerSession("singleMessage", SystemAccountChecker.getInstance().getOfficialId());
    }

    @Override
    public void iViewBannerDate(List<BannerBean> list) {
        mBinding.chatBannerView.setVisibility(View.VISIBLE);
        // The float-single-chat request type and a 12dp indicator margin are set before the data,
        // so the banner renders with them.
        mBinding.chatBannerView.setBannerRequestEnum(BannerRequestEnum.FloatSingleChat.INSTANCE);
        mBinding.chatBannerView.setIndicatorEndMargin(
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_12));
        mBinding.chatBannerView.setData(list);
    }

    private void formatTitle(UserBean friendInfo) {
        mBinding.tvNickname.setText(friendInfo.getNickname());

        // Sex 1 shows the charm level under view type 2, and any other value shows the wealth
        // level under type 3.
        if (friendInfo.getSex() == 1) {
            /* 魅力 */
            mBinding.attrView.setView(2,
                    AppPriceHelper.getInstance().getCharmLevel(friendInfo.getCharms()));
        } else {
            /* 财富 */
            mBinding.attrView.setView(3,
                    AppPriceHelper.getInstance().getRichLevel(friendInfo.getRichs()));
        }

        mBinding.stateView.setVisibility(View.VISIBLE);
        mBinding.stateView.setState(friendInfo.getState());

        // The nickname opens the user home only in full-screen style; in dialog style the tap does
        // nothing.
        mBinding.tvNickname.setOnClickListener(v -> {
            if (!isDialogStyle)
                RouteNavigator.navigateToUserHome(friendInfo.getUserId());
        });
    }

    private void initLiveView(UserBean friendInfo) {
        // The floating live preview appears only when no call is in progress, the chat is not the
        // service chat, the peer is not the current user, the peer id is non-zero and a play URL
        // exists.
        if (!CallStateManager.getInstance().isCalling() && !isCustomServer
                && friendInfo.getUserId() != UserUtil.getUserId()
                && friendInfo.getUserId() != 0L && !TextUtils.isEmpty(friendInfo.getPlayUrl())) {
            mBinding.dragSingleLayout.setVisibility(View.VISIBLE);
            mBinding.liveView.setData(friendInfo.getUserId(), friendInfo.getCallShowUrl(), friendInfo.getPlayUrl());
        } else {
            mBinding.dragSingleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Captured here so getCallSource can fall back to it later, even if the stored key changes
        // afterwards.
        fromType = KVUtil.get("baseTagCallSource", 0);
        UserUtil.setCachedUserId(mFriendId);

        getPresenter().loadBanner();
        getPresenter().loadCustomerList();

        // The service chat loads questions and the server user id and makes the list read-only; a
        // normal chat loads the profile and message count and points the helper at mFriendId.
        if (isCustomServer) {
            getPresenter().loadCustomerQuestions();
            getPresenter().loadServerUserId();
            mChatView.setServerMessage();

            mChatView.getAdapter().setReadOnly();
        } else {
            getPresenter().loadFriendInfo(mFriendId);
            mMessageHelper.setChatUserId(mFriendId);
            getPresenter().loadChatMsgCount(mFriendId);
        }

        mChatView.setDialogStyle(isDialogStyle);

        // Looks for unread sessions with other users so a shortcut to them can be shown.
        getUnreadSession();

        mChatView.setOnLoadMessageListener(list -> {
            // The listener removes itself first, so only the first loaded batch is scanned.
            mChatView.setOnLoadMessageListener(null);

            // Marks whether each side has written, and a message of type 65536 blocks the invite
            // notice from being sent again.
            for (int i = 0; i < list.size(); i++) {
                ChatMessage chatMessage = list.get(i);
                if (chatMessage.getSender() == UserUtil.getUserId()) {
                    isMeMsg = true;
                } else {
                    if (chatMessage.getSender() == mFriendId) {
                        isOhterMsg = true;
                    }
                }
                if (chatMessage.getType() == 65536) {
                    isSendNotifyInviteRechargeMsg = true;
                }
            }

            // Quick templates are offered only when the current user has not yet written in this
            // chat.
            if (!isMeMsg) {
                getPresenter().loadChatSimpleMsg(mFriendId, UserUtil.getUserId());
            }
            // Re-run with the flags just derived from history.
            showInviteRechargeLayout();
            sendNotifyInviteRechargeMsg();
        });

    }

    private void showInviteRechargeLayout() {
        if (isCustomServer) {
            return;
        }
        // These returns leave the bar's visibility as it was instead of hiding it.
        if (mCustomerList == null ||
                mCustomerList.contains(mFriendId) || mCustomerList.contains(UserUtil.getUserId())) {
            return;
        }

        InviteRechargeInfoBean inviteRechargeInfoBean;
        // The invite settings come from JSON stored per user; an empty string or a failed parse
        // ends the method.
        String json = KVUtil.getUser("invite_recharge_json_bean", "");
        if (!TextUtils.isEmpty(json)) {
            inviteRechargeInfoBean = GsonUtil.fromJson(json, InviteRechargeInfoBean.class);
        } else {
            inviteRechargeInfoBean = null;
        }
        if (inviteRechargeInfoBean == null) {
            return;
        }

        int sendGuidedNum = inviteRechargeInfoBean.getSendGuidedNum();
        int sendGuidedTime = inviteRechargeInfoBean.getSendGuidedTime();
        // The per-peer send count and the last-send time are stored under keys that have the
        // friend id appended.
        int count = KVUtil.getUser("invite_recharge_count_by_userid" + mFriendId, 0);
        long time = KVUtil.getUser("invite_recharge_time_by_userid" + mFriendId, 0L);

        // The bar shows only when both sides have messages, the peer has sex 2 and has not
        // recharged, the current user is female, and the per-peer count is still below
        // sendGuidedNum.
        if (mFriendInfo == null || !isMeMsg || !isOhterMsg || mFriendInfo.getSex() != 2 ||
                !UserUtil.isFemale() ||
                mFriendInfo.isRecharged() || count >= sendGuidedNum) {
            mBinding.llInviteRecharge.setVisibility(View.GONE);
            return;
        }
        mBinding.llInviteRecharge.setVisibility(View.VISIBLE);

        mBinding.tvInviteRechargeDes.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.tvInviteRechargeDes.setText(inviteRechargeInfoBean.getUrlContent());

        RxUtil.throttle(mBinding.tvInviteRechargeAction, 1).subscribe(unit -> {
            // The cooldown compares milliseconds with sendGuidedTime times 1000, so sendGuidedTime
            // is in seconds. For example, with 60 and a last send 30000 ms ago, 30000 < 60000
            // shows the too-frequent toast.
            if (System.currentTimeMillis() - KVUtil.getUser("invite_recharge_time_by_userid" + mFriendId, 0L) < sendGuidedTime * 1000) {
                ToastUtils.showShort(getString(R.string.message_invite_recharge_frequently));
                return;
            }
            // Stops when the peer's build is too old for invites and shows a toast instead.
            if (!mFriendInfo.isBooleanOtherBuildVersion()) {
                ToastUtils.showShort(getString(R.string.message_other_version_low));
                return;
            }

            // Fetches the peer again because they may have recharged since the profile was loaded;
            // in that case the bar is hidden and nothing is sent.
            getPresenter().getOtherUserInfo(mFriendId, userBean -> {
                if (userBean.isRecharged()) {
                    mBinding.llInviteRecharge.setVisibility(View.GONE);
                    ToastUtils.showShort(getString(R.string.message_invite_recharge_fail));
                    return;
                }

                // The count and time are saved before sending. For example, with sendGuidedNum 3
                // and a stored count of 2, temp becomes 3, so the hint is shown and the bar
                // hidden, but this last invite is still sent.
                int temp = KVUtil.getUser("invite_recharge_count_by_userid" + mFriendId, 0) + 1;
                KVUtil.putUser("invite_recharge_count_by_userid" + mFriendId, temp);
                KVUtil.putUser("invite_recharge_time_by_userid" + mFriendId, System.currentTimeMillis());
                if (temp >= sendGuidedNum) {
                    ToastUtils.showShort(getString(R.string.message_invite_recharge_count_hint));
                    mBinding.llInviteRecharge.setVisibility(View.GONE);
                }
                getPresenter().sendInviteRecharge();
                HcTracker.get().trackClick(mContext, "Invite_click");
            });
        });

        mBinding.llInviteRecharge.setOnClickListener(v -> new InviteRechargeRuleDialog(mContext).show());
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void initView() {
        // The two branches keep isCustomServer and mFriendId consistent whichever of them the
        // route supplied.
        if (isCustomServer) {
            mFriendId = SystemAccountChecker.getCustomServerId();
        } else {
            if (mFriendId == SystemAccountChecker.getCustomServerId()) {
                isCustomServer = true;
            }
        }
        mBarView.hideLine();
        mEvChat.setPhotoCompress(true);

        if (!isCustomServer) {
            // A normal chat with no peer id closes the host activity.
            if (mFriendId == 0) {
                getActivity().finish();
            }
        }

        mChatView.setRecipient(mFriendId);
        if (!isCustomServer) {
            // Normal chats register the peer session here; service sessions are registered later
            // in getServerUserId.
            MessageManager.getSessionHelper().registerSession("singleMessage", mFriendId);
        }

        mChatView.setOnChatHandleListener(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        // Paired with removeMessageListener in onDestroy.
        MessageManager.getDispatcher().addMessageListener(mMessageHelper);

        // Touching the shade closes the keyboard and resets the edit bar to state -1.
        ViewUtil.registerTouchDown(mVShade, v -> {
            mEvChat.hideKeyboard();
            mEvChat.setState(-1);
        }, false);

        mEvChat.setOnKeyboardListener(open -> onScrollToBottom());

        mBarView.setRightImage(R.drawable.message_selector_translation_all);
        // The toggle writes the per-user preference and mIsTranslate together, so onMessage sees
        // the change immediately.
        mBarView.setRightListener(v -> {
            if (v.isSelected()) {
                v.setSelected(false);
                KVUtil.putUser("tag_translation_auto_all", false);
                mIsTranslate = false;
            } else {
                v.setSelected(true);
                KVUtil.putUser("tag_translation_auto_all", true);
                mIsTranslate = true;
            }
        });
        mIsTranslate = KVUtil.getUser("tag_translation_auto_all", true);
        mBarView.getRightImage().setSelected(mIsTranslate);
        // The toggle button is hidden, so in practice only the stored preference decides
        // translation.
        mBarView.getRightImage().setVisibility(View.GONE);

        mBarView.setTitleClickListener(v -> {
            // 如果是聊天对象是官方客服则不跳转到对应个人主页
            if (!isCustomServer) {
                RouteNavigator.navigateToUserHome(mFriendId);
            }
        });

        // Each ready photo is sent with its measured size, and one tag_chat_send_photo event is
        // posted for the whole batch.
        mPhotoHelper.setCallback(new PhotoProcessor.PhotoCallback() {
            @Override
            public void onPhotosReady(List<String> photos) {
                for (int i = 0; i < photos.size(); i++) {
                    String url = photos.get(i);
                    Point point = BitmapUtil.readBitmapSize(url);
                    getPresenter().sendLocalPicture(point, url);
                }
                RxBus.get().post("", "tag_chat_send_photo");
            }

            @Override
            public void onMediaPicked(List medias) { PhotoCallbackHelper.onMediaPicked(this, medias); }

            @Override
            public void onError(Throwable t) { PhotoCallbackHelper.onError(this, t); }
        });

        // Sets the call source before starting a voice call with the peer.
        mEvChat.setOnCallListener(new OnCallListener() {
            @Override
            public void onCallCancel() { }

            @Override
            public void onCall() {
                HcTracker.get().trackAllFinalClick("ChatPage", "chat_enter_call");
                setCallSource();
                CallManager.getInstance().startVoiceCall(mContext, mFriendId);
            }
        });

        // Stores the gift and count for onSendGiftSuccess, and passes a null tag because this gift
        // does not come from a list item.
        mEvChat.setSendGiftListener(giftSendInfo -> {
            HcTracker.get().trackClick(this, "chat_gift");
            mGiftBean = giftSendInfo.getBean();
            mGiftCounts = giftSendInfo.getNewNumber();
            getPresenter().sendGift(mGiftBean.getId(), mFriendId, mGiftBean.getName(),
                    mGiftCounts, null);
        });

        // Sent as a local picture with its measured size; the isPremium argument is not read.
        mEvChat.setOnImageListener((path, isPremium) -> {
            HcTracker.get().trackClick(this, "photo_messages");
            Point point = BitmapUtil.readBitmapSize(path);
            getPresenter().sendLocalPicture(point, path);
        });

        mEvChat.setOnPayPhotoListener(new OnPayPhotoListener() {
            @Override
            public void onPhotosSelected(ArrayList<String> list) {
                // Entries starting with http are already remote and go through sendPictureChat;
                // all others are local files and go through sendLocalPicture.
                for (String string : list) {
                    Point point = BitmapUtil.readBitmapSize(string);
                    if (string.startsWith("http")) {
                        getPresenter().sendPictureChat(point, string);
                    } else {
                        getPresenter().sendLocalPicture(point, string);
                    }
                }
                RxBus.get().post("", "tag_chat_send_photo");
            }

            @Override
            public void onPickPhoto() {
                // The picker allows up to 9 photos with cropping turned off.
                PhotoPicker picker = mPhotoHelper.getPicker();
                picker.setCropEnabled(false);
                picker.setMaxCount(9);
                mPhotoHelper.startPhotoPick();
            }
        });

        mEvChat.setOnPhotoPremiumClickListener(v -> {
            HcTracker.get().trackAllFinalClick("ChatPage", "photo_messages");
            // Opens the premium photo page for the current user and the peer, passing 5.
            RouteNavigator.navigateToPhotoPremiumAt(UserUtil.getUserId(), mFriendId, 5);
        });

        mEvChat.setOnPhotoSelectListener(new OnPhotoSelectListener() {
            @Override
            public void onCamera() {
                // The camera path sets the maximum count but, unlike the album path, leaves
                // cropping as it was.
                PhotoPicker picker = mPhotoHelper.getPicker();
                picker.setMaxCount(9);
                mPhotoHelper.startCameraCapture();
            }

            @Override
            public void onAlbum() {
                PhotoPicker picker = mPhotoHelper.getPicker();
                picker.setCropEnabled(false);
                picker.setMaxCount(9);
                mPhotoHelper.startPhotoPick();
            }
        });

        mEvChat.setOnVoiceListener((path, duration) -> {
            HcTracker.get().trackClick(this, "voice_messages");
            // The duration is given in milliseconds and converted to seconds as a double; for
            // example 2500 becomes 2.5.
            ChatVoiceMessage voice = new ChatVoiceMessage(path, duration / 1000D);
            getPresenter().sendVoiceMessage(voice);
        });

        mEvChat.setOnTextListener(text -> {
            HcTracker.get().trackClick(this, "say_something");
            getPresenter().sendTextMessage(text);
            // Records the chat with this peer after the text is handed to the presenter.
            ChatUiHelper.ChatStat.recordChat(mFriendId);
        });

        mChatView.getAdapter().setCustomerQuestionListener(item -> getPresenter().askSystemQuestion(item));

        // Item child clicks are dispatched by the id of the tapped view.
        mChatView.getAdapter().setOnItemChildClickListener((adapter1, view, position) -> {
            Object item = adapter1.getItem(position);
            int i1 = view.getId();
            if (i1 == R.id.imgTranslate) {
                /* 请求翻译 */
                getPresenter().translateMessage(mFriendId, (ChatUserMessage) item);
            } else if (i1 == R.id.ll_voice) {
                // The null check covers a null item; a non-voice item would fail the cast first.
                ChatVoiceMessage bean = ((ChatVoiceMessage) item);
                if (bean == null) {
                    L.e(TAG, "ChatVoiceMessage case error");
                    return;
                }
                String url;
                // A sent voice message with a local path plays the local file; otherwise the
                // remote content URL is formatted for loading.
                if (!TextUtils.isEmpty(bean.getPath())
                        && bean.isSend()) {
                    url = bean.getPath();
                } else {
                    url = ImageUtil.formatLoadUrl(bean.getContent());
                }
                if (!TextUtils.isEmpty(url)) {
                    // While anything is playing (state 1 or 3), tapping any voice row stops
                    // playback rather than switching to the tapped message.
                    if (mAudioPlayerHelper.getPlayState() == 1 ||
                            mAudioPlayerHelper.getPlayState() == 3) {
                        mAudioPlayerHelper.stop();
                    } else {
                        playAudio((ImageView) view.getTag(), url);
                    }
                }

                // The message is marked played in the view on its first tap, whether or not a URL
                // was found.
                if (!bean.isPlayed()) {
                    /* 更新播放状态 */
                    mChatView.updateVoiceMsg(bean.getMsgId());
                }
            } else if (i1 == R.id.img_content) {
                HcTracker.get().trackClick(this, "item_message_photo");
                // 点击图片聊天图片
                if (item instanceof ChatImagePremiumMessage) {
                    ChatImagePremiumMessage photo = ((ChatImagePremiumMessage) item);
                    mPhotoBrowseHelper.showPremiumPhoto(photo, photo.isSend());
                } else {
                    ChatPhotoHelper.browsePhoto(
                            mFriendId,
                            mPhotoBrowseHelper,
                            mChatView.getRecyclerView(),
                            adapter1, view, R.id.flContent, position);
                }
            } else if (i1 == R.id.ivStatusFail) {
                // 重新发送聊天消息
                String tag = (String) view.getTag();
                if (TextUtils.isEmpty(tag)) {
                    return;
                }
                if(mChatView.getMessageHelper() == null){
                    return;
                }
                ChatMessage message = mChatView.getMessageHelper().findMessage(tag);
                if (message == null) {
                    return;
                }

                mChatView.updateSendStatus(
                        tag, 1, 0, 0, message.chargeSelf);
                message.setStatus(1);
                getPresenter().resendMessage(message);
            } else if (i1 == R.id.layout_content) {

                // Tapping a call message that is not an audio call starts a voice call with the
                // peer.
                if (item instanceof ChatCallMessage && !((ChatCallMessage) item).isAudioCall()) {
                    CallManager.getInstance().startVoiceCall(mContext, mFriendId);
                }
            }
        });

        mBinding.tvClose.setOnClickListener(this::onViewClick);
        // Focus hides the banner, and losing focus shows it again after 150 ms; that delay is
        // bound to destroy so it cannot touch views after teardown.
        mBinding.chatEditView.getEtText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mBinding.chatBannerView.setVisibility(View.GONE);
            } else {
                RxUtil.waitMain(150L).compose(bindUntilEventDestroy()).subscribe(o -> {
                    mBinding.chatBannerView.setVisibility(View.VISIBLE);
                });
            }
        });
        // Gifts sent from list items need enough recharge coin and always send a count of 1. For
        // example, a balance of 50 against a gift costing 60 shows the not-enough toast and the
        // recharge dialog.
        mChatView.getAdapter().setGiftSendListener((gift, tag) -> {
            boolean result = UserUtil.getRechargeCoin() >= gift.getCoin();
            if (result) {
                mGiftBean = gift;
                mGiftCounts = 1;
                // The item tag is passed through so onSendGiftSuccess can mark that item as done.
                getPresenter().sendGift(mGiftBean.getId(), mFriendId, mGiftBean.getName(),
                        mGiftCounts, tag);
            } else {
                ToastUtils.showShort(R.string.dialog_diamond_not_enough);
                new RechargeDialog(mContext).show();
            }
        });
    }

    /**
     * 播放音频
     * @param ivVoice view
     * @param url     路径
     */
    private void playAudio(ImageView ivVoice, String url) {
        HcTracker.get().trackClick(this, "item_message_voice");
        // The callback is replaced on every play, so only the icon passed in the latest call is
        // animated and reset.
        mAudioPlayerHelper.setPlayCallback(new AudioPlayerHelper.PlayCallback() {
            @Override
            public void onStart() {
                // Swaps in the playing drawable, starts its animation, and posts true on
                // tag_chat_audio_message_play.
                ivVoice.setImageResource(R.drawable.message_voice_playing);
                AnimationDrawable animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
                animationDrawable.start();
                RxBus.get().post(true, "tag_chat_audio_message_play");
            }

            @Override
            public void onComplete() {
                // The instanceof check guards the cast in case the drawable is no longer the
                // animation.
                if (ivVoice.getDrawable() instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
                    animationDrawable.stop();
                }
                ivVoice.setImageResource(R.drawable.message_chat_voice1);
                RxBus.get().post(false, "tag_chat_audio_message_play");
            }

            @Override
            public void onError(Throwable t) {
                if (ivVoice.getDrawable() instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
                    animationDrawable.stop();
                }
                ivVoice.setImageResource(R.drawable.message_chat_voice1);
                RxBus.get().post(false, "tag_chat_audio_message_play");
            }
        });
        mAudioPlayerHelper.play(url);
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagUserPhotoPremiumSelected")
    public void busOnUserPhotoPremiumSelected(List<UserPhotoBean> list) {
        // An empty or null list does nothing; otherwise each selected photo is sent as its own
        // premium message.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        for (UserPhotoBean bean : list) {
            getPresenter().sendPremiumPhoto(bean.getPhotoId(), bean.getPhotoUrl(), bean.isPay());
        }
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagUserPhotoPremiumPayChat")
    public void busImagePremiumPayed(PhotoPremiumEvent a) {
        if (a == null || TextUtils.isEmpty(a.getMsgId())) {
            return;
        }

        String msgId = a.getMsgId();
        // The ack value and the earnings are both bonus plus point; for example, bonus 3 and point
        // 2 give 5, sent as the string 5.
        long chatId = a.getBonus() + a.getPoint();

        ChatMessageAdapter adapter = mChatView.getAdapter();
        List<ChatUserMessage> data = adapter.getData();

        for (int i = 0, size = data.size(); i < size; i++) {
            // Only the first row with this message id is updated, and the matching row is cast as
            // a premium image message.
            if (!msgId.equals(data.get(i).getMsgId())) {
                continue;
            }
            ChatImagePremiumMessage message = (ChatImagePremiumMessage) data.get(i);
            message.setPay(true);
            message.setEarnings(a.getBonus() + a.getPoint());

            // Both setItem and a full redraw are used, so the row shows as paid.
            adapter.setItem(message, i);
            adapter.notifyDataSetChanged();

            ChatAckMessage chatAckMessage = new ChatAckMessage(String.valueOf(chatId));
            // Acknowledges the payment to the sender using the message's type and the summed
            // value.
            getPresenter().sendAckMessage((int) message.getMsgType(), String.valueOf(chatId), msgId, chatAckMessage);

            // The stored ext JSON is rewritten with the paid state and earnings, so a reload shows
            // the same result; a null row or an unparsable ext is returned unchanged.
            MessageManager.getDbHelper().processMessage(msgId, new DbMessageHandler.MessageProcessor<ChatMessage>() {
                @Override
                public ChatMessage onHandleMessage(ChatMessage chatMessage) {
                    if (chatMessage != null) {
                        ChatImagePremiumMessage premiumMessage = GsonUtil.fromJson(chatMessage.getExt(),
                                ChatImagePremiumMessage.class);
                        if (premiumMessage == null) {
                            return chatMessage;
                        }
                        premiumMessage.setPay(true);
                        premiumMessage.setEarnings(a.getBonus() + a.getPoint());
                        chatMessage.setExt(GsonUtil.toJson(premiumMessage));
                    }
                    return chatMessage;
                }
            });


            break;
        }
    }

    @Subscribe(tag = "tagMessageSendFailMoney")
    public void onSendMessageFailByMoney(MessageSendResult sendResult) {
        /* 判断条件: 用户是男性 && 给女性发消息 */
        if (UserUtil.isMale() &&
                mChatView.getAdapter().getUser().getSex() == 1) {
            if (!RechargeDialog.isShowing) {
                ToastUtils.showShort(mContext.getString(R.string.message_chat_private_token_toast));
                new RechargeDialog(mContext).show();
            }
        }

        MessageSendTarget target = sendResult.target;
        // Only results of type 1 addressed to this peer are handled.
        if (target.getType() != 1) {
            return;
        }

        long targetId = target.getRecipient();
        if (targetId != mFriendId) {
            return;
        }

        ChatMessage message = (ChatMessage) sendResult.message;
        // Status 2 marks the message as failed.
        message.setStatus(2);

        // Ack messages update the ack state of the original row instead of their own row.
        if (TextUtils.isEmpty(message.getAckMsgId()) == false) {
            mChatView.setSendAckMessage(false, message.getAckMsgId(), message.getType(), "");
            return;
        }

        // Marks the row as failed for lack of money.
        mChatView.updateNoMoney(message.getMsgId(), true);
    }

    @Subscribe(tag = "tagMessageSendFail")
    public void onSendMessageFail(MessageSendResult sendResult) {
        MessageSendTarget target = sendResult.target;
        // The same type-1 and recipient filter as the other send-result handlers.
        if (target.getType() != 1) {
            return;
        }

        long targetId = target.getRecipient();
        if (targetId != mFriendId) {
            return;
        }

        ChatMessage message = (ChatMessage) sendResult.message;
        message.setStatus(2);

        if (TextUtils.isEmpty(message.getAckMsgId()) == false) {
            mChatView.setSendAckMessage(false, message.getAckMsgId(), message.getType(), "");
            return;
        }

        // Marks the row as failed with status 2.
        mChatView.updateSendStatus(message.getMsgId(),
                2, 0, 0, message.chargeSelf);
    }

    @Subscribe(tag = "tagMessageSendBlock")
    public void onSendMessageBlock(MessageSendResult sendResult) {
        MessageSendTarget target = sendResult.target;
        // The same type and recipient filter as the other send-result handlers.
        if (target.getType() != 1) {
            return;
        }

        long targetId = target.getRecipient();
        if (targetId != mFriendId) {
            return;
        }

        ChatMessage message = (ChatMessage) sendResult.message;
        message.setStatus(2);

        if (TextUtils.isEmpty(message.getAckMsgId()) == false) {
            mChatView.setSendAckMessage(false, message.getAckMsgId(), message.getType(), "");
            return;
        }

        // Marks the row as blocked and passes the target's block code.
        mChatView.updateBlock(message.getMsgId(), target.getBlockCode());
    }

    @Subscribe(tag = "tagMessageSendSuccess")
    public void onSendMessageSuccess(MessageSendResult sendResult) {
        Log.d("ChatMessageAdapter", "onSendMessageSuccess=>" + GsonUtil.toJson(sendResult));

        MessageSendTarget target = sendResult.target;
        // Results for other targets or other peers are ignored.
        if (target.getType() != 1) {
            return;
        }
        long targetId = target.getRecipient();
        if (targetId != mFriendId) {
            return;
        }

        ChatMessage message = (ChatMessage) sendResult.message;

        ChatAckMessage chatAckMessage;
        // For ack messages the value is read from ext; if that parse fails the method returns
        // before the row status is updated.
        if (TextUtils.isEmpty(message.getAckMsgId()) == false) {
            chatAckMessage = GsonUtil.fromJson(message.getExt(), ChatAckMessage.class);
            if (chatAckMessage == null) {
                return;
            }
            mChatView.setSendAckMessage(
                    true, message.getAckMsgId(), message.getType(), chatAckMessage.getValue());
        }

        ChatUserMessage userMessage = null;

        // When ext is present it is parsed into a ChatUserMessage and given the entity's msgId, so
        // the view update can match the row.
        if (TextUtils.isEmpty(message.getExt()) == false) {
            userMessage = GsonUtil.fromJson(message.getExt(), ChatUserMessage.class);
            userMessage.setMsgId(message.getMsgId());
        }

        // Status 0 marks the row as sent; the hot level and the charge flag come from the entity.
        message.setStatus(0);
        mChatView.updateSendStatus(
                message.getMsgId(),
                0, -10, message.getHotLevel(), message.chargeSelf, userMessage);
        onScrollToBottom();

        // Male users refresh their profile and then reload the free count in doFinally, so the
        // reload runs even if the fetch fails; errors are swallowed.
        if (UserUtil.isMale()) {
            UserManager.getInstance().fetchUserHome()
                    .compose(bindUntilEventDestroy())
                    .doFinally(() -> {
                        getPresenter().loadFreeCount(mFriendId);
                    })
                    .subscribe(o -> { }, e -> { });
        } else {
            getPresenter().loadFreePayIncome(mFriendId);
        }

        // Receives the parsed ext message, which is null when ext is empty.
        showBonusAnimDialog(userMessage);

        // The message count is reloaded only while its label is visible.
        if (mBinding.tvChatMsg.getVisibility() == View.VISIBLE) {
            getPresenter().loadChatMsgCount(mFriendId);
        }
    }

    /**
     * 首P送出激励动画提示
     */
    private void showBonusAnimDialog(ChatUserMessage message) {
        // Fires only for a female user when this message earned coin and exactly one earning
        // message is counted. For example, the first earning message gives a count of 1 and shows
        // the dialog, while the second gives 2 and shows nothing.
        int sendCount = checkAlreadySend();

        Log.d(TAG, "sendCount=>" + sendCount);

        if (UserUtil.isFemale() && message != null && message.getPayGainCoin() > 0 && sendCount == 1) {
            final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置dialog背景为透明
            dialog.setContentView(R.layout.message_bouns_dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            dialog.show();

            AnimatorView bounsSuccess = dialog.findViewById(R.id.bouns_success);
            // The animation plays once, and its stop listener dismisses the dialog.
            bounsSuccess.setLoop(false);
            bounsSuccess.loadResource(R.drawable.message_bonus_success);
            bounsSuccess.setOnAnimatorStopListener(view -> dialog.dismiss());

            // A flag is stored under a key built from the peer id, the current user id and the
            // message id, and the list is then redrawn.
            final String key = "PrivateChatFreeTips_" + mChatView.getAdapter().getUser().getUserId() + "_" +
                    UserUtil.getUserId() + "_" + message.getMsgId();

            Log.d("ChatMessageAdapter", "key=2=>" + key);

            KVUtil.put(key, true);
            mChatView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onMessage(ChatUserMessage message) {
        Log.d("ChatMessageAdapter", GsonUtil.toJson(message));

        // These are the same flags the invite checks need, so live messages can unlock the invite
        // UI.
        if (message.getSender() == UserUtil.getUserId()) {
            isMeMsg = true;
        }
        if (message.getSender() == mFriendId) {
            isOhterMsg = true;
        }

        UserBean friendInf = mChatView.getAdapter().getUser();
        // The peer's avatar is updated only from received messages, and only when a non-null
        // stored URL differs from the one in the message.
        if (friendInf != null && !TextUtils.isEmpty(message.getSenderHeadUrl())) {
            String headUrl = friendInf.getHeadUrl();
            if (headUrl != null && !headUrl.equals(message.getSenderHeadUrl())) {
                if (!message.isSend()) {
                    friendInf.setHeadUrl(message.getSenderHeadUrl());
                    mChatView.getAdapter().notifyDataSetChanged();
                }
            }
        }

        // A received flag-1 message is added when translation is on. Any other message is added
        // unless it carries one of the three listed flags, so a flag-1 message with translation
        // off still reaches the second check.
        if (MessageFlags.hasFlag(message.getMsgType(), 1L) && !message.isSend() && mIsTranslate) {
            mChatView.addMsg(message);
        } else if (!MessageFlags.hasFlag(message.getMsgType(), 1073741824L)
                && !MessageFlags.hasFlag(message.getMsgType(), 536870912L)
                && !MessageFlags.hasFlag(message.getMsgType(), 131072L)) {
            mChatView.addMsg(message);
        }

        // The free-count or income reminder is reloaded on every message, and the invite checks
        // then run again.
        if (UserUtil.isMale()) {
            getPresenter().loadFreeCount(mFriendId);
        } else {
            getPresenter().loadFreePayIncome(mFriendId);
        }
        showInviteRechargeLayout();
        sendNotifyInviteRechargeMsg();
    }

    @Override
    public void onInsertSendMessage(ChatMessage message) {
        // The sent message goes through the same helper path as incoming ones; the quick templates
        // are then dropped and hidden.
        mMessageHelper.onMessage(message);
        chatSimpleMsgAdapter = null;
        setSimpleMsgVisibility();
    }

    @Override
    public void onSendGiftSuccess(String content, int count, String tag) {
        AnalyticsManager.getInstance().logEvent("send_gift");
        AnalyticsManager.getInstance().logEvent(UserUtil.isFemale() ? "send_gift_female" : "send_gift_male");
        // The tag is non-null only for gifts sent from list items; it is stored as true and the
        // list is redrawn.
        if (tag != null) {
            KVUtil.put(tag, true);
            mChatView.getAdapter().notifyDataSetChanged();
        }
        // Uses mGiftBean as stored when the gift was sent, with the content passed for two
        // arguments.
        getPresenter().sendGiftMessage(mGiftBean, content, content, count, tag);
    }

    @Override
    public void updateMoney(CostResultBean costResultBean) {
        // Copies the four balances into the cached user and then notifies listeners on
        // tagUpdateUserMoney.
        UserBean user = UserUtil.getUser();
        user.setRechargeCoin(costResultBean.getRechargeCoin());
        user.setSendRechargeCoin(costResultBean.getSendRechargeCoin());
        user.setGainCoin(costResultBean.getGainCoin());
        user.setSendGainCoin(costResultBean.getSendGainCoin());
        RxBus.get().post("", "tagUpdateUserMoney");
    }

    @Override
    public void translateMsg(ChatUserMessage chatMessage) {
        // Assumes the message is a text message; any other type fails this cast.
        getPresenter().translate((ChatTextMessage) chatMessage);
    }

    @Override
    @SuppressLint("CheckResult")
    public void translateSuccess(ChatTextMessage message) {
        mChatView.updateTranslateMessage(message);

        ChatMessageAdapter adapter = mChatView.getAdapter();
        // Finds the row by identity, not by id, and refreshes only that position.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i) != message) {
                continue;
            }
            adapter.notifyItemChanged(i);

            // Position 0 is the newest row, because toPositionBottom scrolls to index 0; after a
            // 100 ms wait the list is scrolled so the translated text is in view.
            if (i == 0) {
                /* 滚动到最新 */
                RxUtil.waitMain(100L).compose(bindUntilEventDestroy()).subscribe(o -> {
                    toPositionBottom();
                });
            }
            break;
        }
    }

    @Override
    public void translateFail(ChatTextMessage message, String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onChatMsgCount(Integer msgCount) {
        // Null or -1 hides the counter; any other value is shown after the label.
        if (msgCount != null && msgCount != -1) {
            mBinding.tvChatMsg.setVisibility(View.VISIBLE);
            mBinding.tvChatMsg.setText(
                    getString(R.string.message_free_chat_msg_count) + "：" + msgCount);
        } else {
            mBinding.tvChatMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCustomerList(List<Long> customerList) {
        // Re-runs both invite checks because they return early while the list is null.
        this.mCustomerList = customerList;

        showInviteRechargeLayout();
        sendNotifyInviteRechargeMsg();
    }

    @Override
    public void onChatSimpleMsgResult(List<ChatSimpleMsgBean> chatSimpleMsgBeans) {
        // An empty list leaves the adapter as it was, so the row stays hidden if no adapter exists
        // yet.
        if (chatSimpleMsgBeans.size() > 0) {
            mBinding.rvSimpleMsg.setLayoutManager(new MyLinearLayoutManager(mContext, RecyclerView.HORIZONTAL));
            chatSimpleMsgAdapter = new ChatSimpleMsgAdapter(mContext);
            chatSimpleMsgAdapter.setNewData(chatSimpleMsgBeans);

            chatSimpleMsgAdapter.setOnTemplateClick(new Function1<ChatSimpleMsgBean, Unit>() {
                
                @Override
                public Unit invoke(ChatSimpleMsgBean chatSimpleMsgBean) {
                    ((ViewChatEditBinding) mEvChat.mBinding).edit.setText(chatSimpleMsgBean.getTemplate());
                    // The Kotlin Unit return value is not used here, so null is returned.
                    return null;
                }
            });
            mBinding.rvSimpleMsg.setAdapter(chatSimpleMsgAdapter);

        }
        setSimpleMsgVisibility();
    }



    @Override
    public BaseUserMessage getBaseUserMessage() {
        return mBaseUserMessage;
    }

    @Override
    public long getFriendId() {
        return mFriendId;
    }

    @Override
    public void onScrollToBottom() {
        // Delegates to toPositionBottom, which scrolls to index 0 after layout.
        toPositionBottom();
    }

    /**
     * 充值领取结果
     */
    @SuppressLint("CheckResult")
    @Override
    public void onFirstRechargeUser(FirstRechargeUserInfoBean bean) {
    }

    @Override
    public ChatUserMessage onHandleMessage(ImDbMessage message) {
        // The helper turns database rows into displayable chat messages for ChatView.
        return mMessageHelper.convert(message);
    }

    @Override
    public void onMessageUpdateFriendInfo() {
        // 获取用户信息
        getPresenter().loadFriendInfo(mFriendId);
    }


    @Override
    public void onFragmentAppear() {
        // Each time the fragment appears, the account state is checked (which may lead to
        // banAccount or logOffAccount) and the banner is reloaded.
        getPresenter().checkAccountState(mFriendId);
        getPresenter().loadBanner();
    }

    /**
     * 建联通话状态消息
     * @param message msg
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagCallChatMessage")
    public void onBusCallMessage(ChatMessage message) {
        L.e(TAG, "音视频通话状态消息：" + message.getContent());
        // Only call messages in which this peer is the sender or the recipient are shown.
        if (message.getRecipient() == mFriendId || message.getSender() == mFriendId) {
            mChatView.addCallMsg(mMessageHelper.convert(message));
        }
    }

    /**
     * 谷歌支付成功
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPaySuccessOfGoogle")
    public void onBusPaySuccessGoogle(Integer integer) {
        // google充值成功
        TrackingManager.getInstance().trackEvent(20013);
        // Male users refresh their profile and then redraw the list and reload the free count even
        // if the fetch fails; other users reload the income reminder.
        if (UserUtil.isMale()) {
            UserManager.getInstance().fetchUserHome()
                    .compose(bindUntilEventDestroy())
                    .doFinally(() -> {
                        mChatView.getAdapter().notifyDataSetChanged();
                        getPresenter().loadFreeCount(mFriendId);
                    }).subscribe(o -> { }, e -> { });
        } else {
            getPresenter().loadFreePayIncome(mFriendId);
        }
        // Fetches the peer again so the adapter's user reflects any change after the payment.
        getPresenter().getOtherUserInfo(mFriendId, otherUserInfo -> {
            mChatView.getAdapter().setUser(otherUserInfo);
            mChatView.getAdapter().notifyDataSetChanged();
        });
        getPresenter().loadChatMsgCount(mFriendId);
    }

    /**
     * 开始录音时停止正在播放的语音
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagStartRecordVoice")
    public void onBusStartVoice(Boolean value) {
        if (value == null) {
            return;
        }
        // Recording stops playback only in state 1, and a false value is ignored.
        if (value) {
            if (mAudioPlayerHelper.getPlayState() == 1) {
                mAudioPlayerHelper.stop();
            }
        }
    }

    @Subscribe(tag = "tagChatMessageFloatWindow")
    public void onBusCloseFloatWindows(String tag) {
        // Hides the floating live preview whatever the posted string is.
        mBinding.dragSingleLayout.setVisibility(View.GONE);
    }

    @Override
    public void banAccount() {
        // Hides the edit bar and shows the ban title, so no more messages can be written.
        mChatView.setAccountBan();
        mEvChat.setVisibility(View.GONE);
        mBarView.setTitle(getString(R.string.account_ban));
    }

    @Override
    public void logOffAccount() {
        // Same as the ban case, but with the account-cancelled state and title.
        mChatView.setAccountCancel();
        mEvChat.setVisibility(View.GONE);
        mBarView.setTitle(getString(R.string.message_account_cancel));
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Hides the tip and tells the photo helper it was closed.
        if (view.getId() ==
                R.id.tvClose) {
            mTip.setVisibility(View.GONE);
            ChatPhotoHelper.closeTip();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFreeCount(ChatFreeCountResult chatFreeCountResult) {
        // The reminder shows only for a positive remaining free count; null or zero hides it.
        if (chatFreeCountResult.getRemainFreeCount() != null &&
                chatFreeCountResult.getRemainFreeCount().intValue() > 0) {
            mBinding.remindLayout.setVisibility(View.VISIBLE);
            mBinding.remindTv.setText(mContext.getString(R.string.message_chat_private_donation,
                    String.valueOf(chatFreeCountResult.getRemainFreeCount())));
        } else {
            mBinding.remindLayout.setVisibility(View.GONE);
        }

        // When single-message recharge is required, the recharge bar replaces the edit bar (left
        // INVISIBLE, so its space stays) and the templates are hidden; otherwise the edit bar and
        // templates come back.
        if (chatFreeCountResult.getSingleMsgRecharge()) {
            mEvChat.hideKeyboard();
            mBinding.rechargeLayout.setVisibility(View.VISIBLE);
            mEvChat.setVisibility(View.INVISIBLE);
            mBinding.rvSimpleMsg.setVisibility(View.GONE);
        } else {
            mBinding.rechargeLayout.setVisibility(View.GONE);
            mEvChat.setVisibility(View.VISIBLE);
            setSimpleMsgVisibility();
        }
    }

    private void privateChatPay() {
        // Each tap creates and shows a new recharge dialog.
        mBinding.rechargeLayout.setOnClickListener(v -> new RechargeDialog(mContext).show());
    }

    /**
     * 首P 提示
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onFreePayIncome(ChatFreePayIncomeResult result) {
        // A null result, a null charge or a zero charge hides the first-payment reminder.
        if (result == null || result.getChargeCoin() == null || result.getChargeCoin() == 0) {
            mBinding.payIncomeRemindLayout.setVisibility(View.GONE);
            return;
        }

        int sendCount = checkAlreadySend();

        /* 判断是达到首P最大消息条数，若到达首P消息已领取则隐藏，否则展开 */
        /* 具体步骤：1.判断消息数是否大等于最大消息条数 2.判断消息的领奖状态是否收到 */
        if (result.getManSendMsgCount() != null && result.getMaxFreeCount() != null &&
                result.getManSendMsgCount() >= result.getMaxFreeCount() && sendCount > 0) {
            mBinding.payIncomeRemindLayout.setVisibility(View.GONE);
        } else {
            mBinding.payIncomeRemindLayout.setVisibility(View.VISIBLE);

            // 展示图片 首行title 末行sub-tile 中间进度条加信息
            int space_12 = mContext.getResources().getDimensionPixelSize(R.dimen.space_dimens_16);
            replaceTextToImg(mBinding.payIncomeRemindTitle, result.getMsgIncomeTitle(), space_12);

            double schedule = 0;
            // Progress is a percentage of the maximum. For example, 3 of 10 gives 30.0, shown as
            // 30; a null or zero maximum leaves it at 0, and a null count is treated as 0.
            if (result.getMaxFreeCount() != null && result.getMaxFreeCount() != 0) {
                schedule = Double.valueOf(result.getManSendMsgCount() == null ? 0 :
                        result.getManSendMsgCount()) /
                        Double.valueOf(result.getMaxFreeCount()) * 100;
            }

            mBinding.payIncomeRemindProgressbar.setProgress((int) schedule);
            mBinding.payIncomeRemindProgressTv.setText("(" + result.getManSendMsgCount() + "/" +
                    result.getMaxFreeCount() + ")");

            int space_9 = mContext.getResources().getDimensionPixelSize(R.dimen.space_dimens_12);
            replaceTextToImg(mBinding.payIncomeRemindSubtitle, result.getMsgAckIncomeTitle(), space_9);

            // Scrolls to the newest row so the reminder does not cover it.
            toPositionBottom();
        }
    }

    /**
     * 将文本中的 bonus 替换为图标
     *
     * @param textView *
     * @param text     *
     */
    private void replaceTextToImg(TextView textView, String text, int image_size) {
        String replace_text = "bonus";
        // Only the first occurrence of bonus is replaced. For example, in "Get bonus now" the
        // index is 4 and the span covers 4 to 9; text without the word is set unchanged.
        int index = text.indexOf(replace_text);

        if (index < 0) {
            textView.setText(text);
            return;
        }
        Drawable dra = ContextCompat.getDrawable(mContext, R.drawable.income_icon);

        SpannableString ss = new SpannableString(text);

        int s = index;
        int e = index + replace_text.length();

        // The icon is square, with image_size on each side.
        dra.setBounds(0, 0, image_size, image_size);

        // The span takes the place of the five letters of the word, and the image is centred on
        // the text line.
        ss.setSpan(new CenteredImageSpan(dra, 1), s, e, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(ss);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors addMessageListener in initListener, and the null check covers the case where
        // findView never ran.
        if (mMessageHelper != null) {
            MessageManager.getDispatcher().removeMessageListener(mMessageHelper);
        }

        mChatView.resetMsgIdList();

        // Unregisters the same sessions that were registered: service and official for the service
        // chat, and the peer for a normal chat.
        if (isCustomServer) {
            MessageManager.getSessionHelper().unregisterSession(
                    "singleMessage", SystemAccountChecker.getInstance().getServiceId());
            MessageManager.getSessionHelper().unregisterSession(
                    "singleMessage", SystemAccountChecker.getInstance().getOfficialId());
        } else {
            MessageManager.getSessionHelper().unregisterSession("singleMessage", mFriendId);
        }
    }


    @SuppressLint("CheckResult")
    private void getUnreadSession() {
        // Shows a shortcut for a session with unread messages that is not official, stranger or
        // hidden and is not with this peer; if several match, the last one sets the avatar and the
        // click.
        MessageManager.getSessionHelper().getSessions().subscribe(sessionMessages -> {
            for (SessionMessage sessionMessage : sessionMessages) {
                if (!sessionMessage.isOfficialSession() && !sessionMessage.isShowStrangerSession()
                        && !MessageFlags.isHiddenSession(sessionMessage)
                        && sessionMessage.getNewCount() > 0
                        && sessionMessage.getOtherId() != mFriendId) {
                    mBinding.clUnreadSession.setVisibility(View.VISIBLE);
                    ImageLoader.loadAvatar(mBinding.ivUnreadAvatar, sessionMessage.getHeadUrl());
                    // Closes this screen and opens the chat route for that session's recipient,
                    // keeping the same dialog style.
                    mBinding.clUnreadSession.setOnClickListener(v -> {
                        requireActivity().finish();
                        ARouter.getInstance().build("/message/chat")
                                .withBoolean("isDialogStyle", isDialogStyle)
                                .withLong("userId", sessionMessage.getRecipient())
                                .navigation();
                    });
                }
            }
        });
    }

    @Override
    public void addSystemQuestionSuccess(ChatMessage message) {
        // After a 300 ms delay the message is inserted into an empty list, or into a list that
        // does not already contain its id.
        mChatView.postDelayed(() -> {
            List<ChatUserMessage> showMessageList = mChatView.getAdapter().getData();
            if (ListUtil.isEmpty(showMessageList)) {
                onInsertSendMessage(message);
            } else {
                boolean isExistMessageId = false;
                for (ChatUserMessage chatMessage : showMessageList) {
                    // Any listed item that is null or has a null id ends the check, and the
                    // message is then not inserted.
                    if (chatMessage == null || chatMessage.getMsgId() == null) {
                        return;
                    }
                    if (Objects.equals(chatMessage.getMsgId(), message.getMsgId())) {
                        isExistMessageId = true;
                        break;
                    }
                }
                if (!isExistMessageId) {
                    onInsertSendMessage(message);
                }
            }
        }, 300);
    }

    private void toPositionBottom() {
        // Posted so the scroll runs after pending layout; index 0 is the newest row.
        mChatView.getRecyclerView().post(() -> {
            mChatView.getRecyclerView().scrollToPosition(0);
        });
    }

    public void setOnChatEditFunctionListener(OnChatEditFunctionListener listener) {
        // Must be called before findView, which is the only place the listener is handed to the
        // edit view.
        mOnChatEditFunctionListener = listener;
    }

    @Override
    public void askSystemQuestionSuccess() {
        // Scrolls to the newest row so the answer is in view.
        toPositionBottom();
    }

}
