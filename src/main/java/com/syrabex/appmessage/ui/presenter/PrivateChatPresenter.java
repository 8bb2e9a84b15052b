/*
 * Runs a one-to-one chat screen. It builds outgoing ChatMessage records (text, picture, voice,
 * gift, premium photo, recharge invite, control ack), shows them through the view, stores some of
 * them through the model, and hands them to MessageSender. It also loads data for the screen
 * (friend profile, banners, free counts, recharge info) and passes each result to a view callback.
 * When loadServerUserId returns a service id that is not the current user's own id, the chat moves
 * to channel type 1 and the service's question list is inserted as an incoming message. The
 * answers to a picked question arrive as text and picture messages, and they arm a single 48-hour
 * customer service note that the user's next send appends. Most subscriptions are composed with
 * bindLifecycle.
 */
package com.syrabex.appmessage.ui.presenter;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.server.request.ChatFreeCountRequest;
import com.syrabex.appmessage.server.request.ChatSystemQuestionAnswerRequest;
import com.syrabex.appmessage.server.request.CustomerQuestionRequest;
import com.syrabex.appmessage.server.result.ChatFreeCountResult;
import com.syrabex.appmessage.server.result.ChatFreePayIncomeResult;
import com.syrabex.appmessage.server.result.ChatSystemQuestionAnswerResult;
import com.syrabex.appmessage.server.result.CustomerAnswerResp;
import com.syrabex.appmessage.ui.activity.PrivateChatActivity;
import com.syrabex.libbase.base.exceptions.ServerException;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.StringUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.manager.app.TranslateManager;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatGiftMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.BaseUserMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.manager.message.im.entity.MessageSendTarget;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatAckMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCustomerQuestionMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatImagePremiumMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatPictureMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatTextMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatVoiceMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.InviteRechargeMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.InviteRechargeNotifyMessage;
import com.syrabex.libservice.manager.message.im.MessageSender;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.phototutil.PhotoRecorder;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.CostResultBean;
import com.syrabex.libservice.server.entity.CustomerQuestionItemEntity;
import com.syrabex.libservice.server.entity.CustomerQuestionRespResult;
import com.syrabex.libservice.server.entity.FirstRechargeUserInfoBean;
import com.syrabex.libservice.server.entity.OffRechargeBean;
import com.syrabex.libservice.server.entity.TranslateBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.server.request.ChatGiftRequest;
import com.syrabex.libservice.server.request.ChatSimpleMsgRequest;
import com.syrabex.libservice.server.request.FirstRechargeUserRequest;
import com.syrabex.libservice.server.request.TranslatePayRequest;
import com.syrabex.libservice.server.request.UserHomeRequest;
import com.syrabex.libservice.server.request.UserIdRequest;
import com.syrabex.libservice.server.result.SendMyGiftResult;
import com.syrabex.libservice.server.result.ServerUserIdBean;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.libservice.utils.AppInitializer;
import com.dalrivel.rxbus.RxBus;

import contract.PrivateChatContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PrivateChatPresenter extends BasePresenter<PrivateChatContract.View, PrivateChatContract.Model> {
    /**
     * Built once in the constructor from the view's friend id, and reused by every send in this
     * presenter, so a later change of friend id is not picked up.
     */
    final private MessageSendTarget messageSendTarget;
    /**
     * Copied into each new message by createChatMessage. It starts at 0 and becomes 1 through
     * onServerUserIdLoaded or resetChatType, and nothing here sets it back to 0.
     */
    private int chatType = 0;
    /**
     * Stays 0 until onServerUserIdLoaded accepts a service id. While it is 0, askSystemQuestion
     * and loadCustomerQuestions treat the service as unknown.
     */
    private long serverUserId = 0L;
    /**
     * Last result of loadFreePayIncome, returned by getFreePayIncome. It is null until the first
     * success.
     */
    private ChatFreePayIncomeResult freePayIncome;
    /**
     * One-shot flag. onSystemAnswersReady sets it after it shows at least one answer, and
     * sendCustomerServiceMessage clears it when it adds the note.
     */
    private boolean isNeedCustomerServiceMessage;

    public PrivateChatPresenter(PrivateChatContract.View view) {
        // Uses the default model implementation.
        this(view, new model.PrivateChatModel());
    }

    public PrivateChatPresenter(PrivateChatContract.View view, PrivateChatContract.Model model) {
        super(view, model);
        // getView() already works here because super stored the view. Channel 1 is passed as the
        // target's first argument.
        messageSendTarget = new MessageSendTarget(1, getView().getFriendId());
    }

    @SuppressLint("CheckResult")
    private void askSystemQuestions(boolean isFirstMsg, long systemId) {
        CustomerQuestionRequest request = new CustomerQuestionRequest(UserUtil.getUserId());
        // Fetches the current user's question list and turns it into one stored incoming message.
        // An empty or null list becomes a ServerException with code 8192, which is only logged, so
        // the view is told only on success.
        getModel()
                .getCustomerQuestions(request)
                .flatMap(result -> buildCustomerQuestionMessage(systemId, result))
                .compose(bindLifecycle())
                .subscribe(this::onSystemQuestionSent, this::logError);
    }

    private void sendCustomerServiceMessage() {
        // The flag is cleared before the note is built, so each batch of answers yields at most
        // one note, however many messages the user sends.
        if (isNeedCustomerServiceMessage) {
            isNeedCustomerServiceMessage = false;
            // The note is an incoming message from the service account to the current user. It is
            // stored and shown locally and is never passed to MessageSender.
            ChatUserMessage contentCustom = new ChatTextMessage();
            contentCustom.setMsgChannelType(1);
            contentCustom.setSender(serverUserId);
            contentCustom.setRecipient(UserUtil.getUserId());
            String content = StringUtil.getString(R.string.customer_service_48h);
            // As in the other builders here, the visible text goes in the third argument and null
            // in the second.
            ChatMessage chatMessage = createChatMessage(1, null, content, contentCustom);
            chatMessage.setSender(serverUserId);
            chatMessage.setRecipient(UserUtil.getUserId());
            // Status 0, unlike insertMessage(..., true), which marks outgoing messages as 1.
            chatMessage.setStatus(0);
            // No server assigns this message an id, so a random UUID gives it a unique id locally.
            chatMessage.setMsgId(UUID.randomUUID().toString());
            chatMessage.setBelongUid(UserUtil.getUserId());
            // Takes the ServerClock time rather than the device clock.
            long timestamp = ServerClock.getInstance().getServerTime();
            chatMessage.setTimestamp(timestamp);
            chatMessage.setMsgChannelType(1);
            // Added to MessageManager, then saved through the model, then shown.
            // buildCustomerQuestionMessage uses the same sequence.
            MessageManager.getInstance().insertMessage(chatMessage);
            saveMessage(chatMessage);
            getView().onInsertSendMessage(chatMessage);
        }
    }

    @SuppressLint("CheckResult")
    private void sendMessage(ChatMessage message) {
        // The note is appended only after the user's own message is handed to the sender, so it
        // follows that message in the view.
        MessageSender.getInstance().send(message, messageSendTarget);
        sendCustomerServiceMessage();
    }

    /**
     * 封成一个消息对象
     *
     * @param type    消息类型
     * @param content 消息内容
     * @param extra   扩展字段
     * @param message 消息实体
     */
    private ChatMessage createChatMessage(int type, String content, String extra, Object message) {
        // Sender is always the current user and recipient the friend id. The payload object is
        // stored as JSON, and the view's current BaseUserMessage is attached.
        ChatMessage chatMessage = new ChatMessage("singleMessage", content, type,
                UserUtil.getUserId(),
                getView().getFriendId(), extra,
                GsonUtil.toJson(message),
                getView().getBaseUserMessage());
        // Sets the channel from the field. Builders for service messages then overwrite it with 1.
        chatMessage.setMsgChannelType(chatType);
        return chatMessage;
    }

    /**
     * 发送图片或语音
     *
     * @param type     发送类型
     * @param bodyJson 消息扩展
     * @param message  消息详情
     * @param path     本地文件路径
     */
    private void sendMediaMessage(int type, String bodyJson, ChatMessage message, String path) {
        // Callers pass 0 for pictures (with the size string as bodyJson) and 1 for voice (with an
        // empty bodyJson). A pending customer service note is appended after this as well.
        MessageSender.getInstance().sendMedia(message, messageSendTarget, type, bodyJson, path);
        sendCustomerServiceMessage();
    }

    /**
     * 插入到界面中
     *
     * @param message 消息实例
     * @param sending 是否发送中
     */
    private void insertMessage(ChatMessage message, boolean sending) {
        // Only flips the status and shows the message. It does not save it, so callers that need
        // storage call saveMessage themselves. The send_message analytics event fires on every
        // call.
        if (sending) message.setStatus(1);
        getView().onInsertSendMessage(message);
        AnalyticsManager.getInstance().logEventName("send_message");
    }

    /**
     * The parameter shadows the field of the same name, so the sender is whatever id the caller
     * passes.
     */
    private ObservableSource<ChatMessage> buildCustomerQuestionMessage(long serverUserId, CustomerQuestionRespResult result) throws Exception {
        if (result != null) {
            if (!ListUtil.isEmpty(result.getCustomerQuestionVoList())) {
                ChatCustomerQuestionMessage contentCustom = new ChatCustomerQuestionMessage(GsonUtil.toJson(result.getCustomerQuestionVoList()));
                contentCustom.setMsgChannelType(chatType);
                contentCustom.setSender(serverUserId);
                contentCustom.setSenderHeadUrl("/static/msg/normal_official.png");
                contentCustom.setRecipient(UserUtil.getUserId());
                // This later call leaves the payload's channel at 1, whatever chatType was.
                contentCustom.setMsgChannelType(1);
                contentCustom.setSenderNickname(StringUtil.getString(R.string.message_official_information));
                // Integer.MIN_VALUE is the type, and the result's title is the visible text.
                ChatMessage chatMessage = createChatMessage(Integer.MIN_VALUE, null, result.getTitle(), contentCustom);
                chatMessage.setSender(serverUserId);
                chatMessage.setRecipient(UserUtil.getUserId());
                chatMessage.setStatus(0);
                chatMessage.setMsgId(UUID.randomUUID().toString());
                long timestamp = ServerClock.getInstance().getServerTime();
                chatMessage.setTimestamp(timestamp);
                chatMessage.setBelongUid(UserUtil.getUserId());
                chatMessage.setMsgChannelType(1);
                // Insert and save happen inside flatMap, before the subscriber runs, so
                // onSystemQuestionSent only has to add the message to the view.
                MessageManager.getInstance().insertMessage(chatMessage);
                saveMessage(chatMessage);
                return Observable.just(chatMessage);
            }
        }
        // Reached when the result is null or its question list is empty.
        return Observable.error(new ServerException(8192, "data empty"));

    }

    /**
     * Each answer yields a text message if it has content, then a picture message if it has a
     * picture. For example, one answer with both plus one answer with text only gives three
     * messages, in that order.
     */
    private ObservableSource<List<ChatMessage>> buildSystemAnswerMessages(long serverUserId, ChatSystemQuestionAnswerResult result) throws Exception {
        List<ChatMessage> sendMessages = new ArrayList<>();
        if (result != null) {
            if (!ListUtil.isEmpty(result.getCustomerAnswerVoList())) {
                for (CustomerAnswerResp bean : result.getCustomerAnswerVoList()) {
                    // A null or empty content string skips only the text message, and the picture
                    // check below still runs.
                    if (bean.getAnswerContent() != null && !bean.getAnswerContent().isEmpty()) {
                        //创建文本
                        ChatUserMessage contentCustom = new ChatTextMessage();
                        contentCustom.setMsgChannelType(1);
                        ((ChatTextMessage) contentCustom).setSender(serverUserId);
                        ((ChatTextMessage) contentCustom).setSenderHeadUrl(AppInitializer.OFFICIAL_HEAD_URL);
                        contentCustom.setRecipient(UserUtil.getUserId());
                        ((ChatTextMessage) contentCustom).setSenderNickname(StringUtil.getString(R.string.message_official_information));
                        ChatMessage chatMessage = createChatMessage(1, null, bean.getAnswerContent(), contentCustom);
                        chatMessage.setSender(serverUserId);
                        chatMessage.setRecipient(UserUtil.getUserId());
                        chatMessage.setStatus(0);
                        chatMessage.setMsgId(UUID.randomUUID().toString());
                        chatMessage.setBelongUid(UserUtil.getUserId());
                        long timestamp = ServerClock.getInstance().getServerTime();
                        chatMessage.setTimestamp(timestamp);
                        chatMessage.setMsgChannelType(1);
                        MessageManager.getInstance().insertMessage(chatMessage);
                        sendMessages.add(chatMessage);
                    }
                    //创建图片
                    if (bean.getAnswerPic() != null && !bean.getAnswerPic().isEmpty()) {
                        // The picture URL is both the payload content and the visible text.
                        ChatUserMessage contentPicture = new ChatPictureMessage();
                        ((ChatPictureMessage) contentPicture).setContent(bean.getAnswerPic());
                        contentPicture.setMsgChannelType(1);
                        contentPicture.setSender(serverUserId);
                        ((ChatPictureMessage) contentPicture).setSenderHeadUrl("/static/msg/normal_official.png");
                        ((ChatPictureMessage) contentPicture).setSenderNickname(StringUtil.getString(R.string.message_official_information));
                        contentPicture.setRecipient(UserUtil.getUserId());
                        ChatMessage chatMessage = createChatMessage(2, null, bean.getAnswerPic(), contentPicture);

                        chatMessage.setSender(serverUserId);
                        chatMessage.setRecipient(UserUtil.getUserId());
                        chatMessage.setStatus(0);
                        chatMessage.setMsgId(UUID.randomUUID().toString());
                        chatMessage.setBelongUid(UserUtil.getUserId());
                        chatMessage.setMsgChannelType(1);
                        long timestamp = ServerClock.getInstance().getServerTime();
                        chatMessage.setTimestamp(timestamp);
                        MessageManager.getInstance().insertMessage(chatMessage);
                        sendMessages.add(chatMessage);
                    }
                }
                // The list can be empty when every answer has blank text and picture. It is still
                // emitted, not turned into an error.
                return Observable.just(sendMessages);
            }
        }
        // A null result or an empty answer list ends here, and onSystemQuestionError shows its
        // message.
        return Observable.error(new ServerException(8192, "data empty"));
    }

    private void onSystemAnswersReady(List<ChatMessage> list) throws Exception {
        // Each message is added to MessageManager, saved and shown, in the order the answers came.
        for (ChatMessage message : list) {
            MessageManager.getInstance().insertMessage(message);
            saveMessage(message);
            getView().onInsertSendMessage(message);
        }
        // The note flag and the success callback fire only when at least one message was shown.
        if (!list.isEmpty()) {
            isNeedCustomerServiceMessage = true;
            getView().askSystemQuestionSuccess();
        }
    }

    private void onSystemQuestionError(Throwable throwable) throws Exception {
        // For the empty-data case this toast shows the exception text "data empty".
        getView().iBaseViewShowToast(throwable.getMessage());
        L.e(TAG, throwable);
    }

    private void onSystemQuestionSent(ChatMessage message) throws Exception {
        getView().addSystemQuestionSuccess(message);
    }

    private void logError(Throwable throwable) throws Exception {
        L.e(TAG, throwable);
    }

    private void hideLoading() throws Exception {
        getView().iBaseViewHideLoading();
    }

    /**
     * Codes 1000102 and 1000110 go to banAccount, and 1000103 goes to logOffAccount. The toast
     * shows once for any other code and for any throwable that is not a ServerException.
     */
    private void handleUserError(Throwable throwable) throws Exception {
        if (throwable instanceof ServerException) {
            ServerException exception = (ServerException) throwable;
            switch (exception.getCode()) {
                case 1000102://用户封禁
                case 1000110:
                    getView().banAccount();
                    break;
                case 1000103://用户注销
                    getView().logOffAccount();
                    break;
                default:
                    getView().iBaseViewShowToast(throwable.getMessage());
                    break;
            }
            // The code is logged for every ServerException, after the view has already been told.
            L.i(PrivateChatActivity.class.getSimpleName(), "" + ((ServerException) throwable).getCode());
        } else {
            getView().iBaseViewShowToast(throwable.getMessage());
        }
    }

    private void onFreePayIncomeLoaded(ChatFreePayIncomeResult result) throws Exception {
        // Cached before the view is told, so getFreePayIncome already returns the new value during
        // the callback.
        this.freePayIncome = result;
        getView().onFreePayIncome(result);
    }

    private void onServerUserIdLoaded(ServerUserIdBean bean) throws Exception {
        // If the returned id equals the user's own id, nothing changes: chatType stays as it was
        // and no questions are asked.
        if (bean.getSvcUserId() != UserUtil.getUserId()) {
            // Set before the questions are requested, so messages built from now on carry channel
            // 1.
            chatType = 1;
            serverUserId = bean.getSvcUserId();
            getView().getServerUserId(serverUserId);
            askSystemQuestions(true, serverUserId);
        }
    }

    private void onBannersLoaded(List list) throws Exception {
        // A null or empty banner list never reaches the view.
        if (list != null && list.size() > 0) {
            getView().iViewBannerDate(list);
        }
    }

    private void onGiftSent() throws Exception {
        // Runs from doFinally, so it runs after both success and failure. The RxBus post on
        // tagMessageSendGift happens either way.
        getView().iBaseViewHideLoading();
        RxBus.get().post("", "tagMessageSendGift");
    }

    private void onGiftError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
        L.e(TAG, throwable);
    }

    private void onTranslateSuccess(ChatTextMessage message, List<TranslateBean.DataBean.TranslationsBean> translationsBeans) throws Exception {
        // Only the first translation is used, and an empty list makes get(0) throw.
        TranslateBean.DataBean.TranslationsBean result = translationsBeans.get(0);
        String content = result.getTranslatedText();
        String from = result.getDetectedSourceLanguage();
        String translateTo = LanguageUtil.getSystemLanguage();
        // Translated text is kept only when the detected source and the system language are both
        // known and differ. For example, from "es" to "en" it is kept, and from "en" to "en" it is
        // not. The message is marked translated in both cases.
        boolean isTranslate = !TextUtils.isEmpty(from) && !TextUtils.isEmpty(translateTo) && !from.equals(translateTo);
        if (isTranslate) {
            message.setTranslateContent(content);
        }
        message.setTranslate(true);
        getView().translateSuccess(message);
    }

    private void onTranslateError(ChatUserMessage message, Throwable throwable) throws Exception {
        getView().translateFail((ChatTextMessage) message, throwable.getMessage());
    }

    private void onTranslatePaid(ChatUserMessage message, CostResultBean costResultBean) throws Exception {
        // The balance is updated first, then the view is asked to translate the message it already
        // paid for.
        getView().updateMoney(costResultBean);
        getView().translateMsg(message);
    }

    private void saveMessage(ChatMessage message) {
        getModel().saveMessage(message);
    }

    @SuppressLint("CheckResult")
    public void loadBanner() {
        // Banner errors are dropped by ignoreBannerError.
        getModel().getBanner(BannerRequestEnum.FloatSingleChat.INSTANCE).compose(bindLifecycle()).subscribe(this::onBannersLoaded, PrivateChatPresenter::ignoreBannerError);
    }

    public void resendMessage(ChatMessage cm) {
        long type = cm.getType();
        BaseUserMessage customData = getView().getBaseUserMessage();
        // Before resending, the attached user data is refreshed from the view.
        cm.setExtra(customData);
        // Picture messages go through the media path again when their content is empty or a local
        // file. The path and size come from the stored ext JSON, and an ext that does not parse
        // ends the resend silently. Any other picture content falls through to a plain send.
        if (MessageFlags.hasType(type, 2L)) {
            if (TextUtils.isEmpty(cm.getContent()) || FileUtils.isFile(cm.getContent())) {
                ChatPictureMessage cp = GsonUtil.fromJson(cm.getExt(), ChatPictureMessage.class);
                if (cp == null) return;
                sendMediaMessage(0, cp.getPicSize(), cm, cp.getPath());
                return;
            }
        } else if (MessageFlags.hasType(type, 4L)) {
            if (TextUtils.isEmpty(cm.getContent())) {
                ChatVoiceMessage cp = GsonUtil.fromJson(cm.getExt(), ChatVoiceMessage.class);
                if (cp == null) return;
                sendMediaMessage(1, "", cm, cp.getPath());
                return;
            }
        }
        sendMessage(cm);
    }

    /**
     * 发送控制消息
     *
     * @param type    消息类型
     * @param content 文本内容
     * @param extra   扩展字段
     * @param message 消息对象实例
     */
    public void sendAckMessage(int type, String content, String extra, ChatAckMessage message) {
        // ORs in the 0x8000000 bit and keeps the caller's other bits. For example, type 1 becomes
        // 0x8000001, and a type that already has the bit is unchanged.
        type = type | 0x8000000;
        // Here extra goes in createChatMessage's second slot and content in its third.
        ChatMessage chatMessage = createChatMessage(type, extra, content, message);
        sendMessage(chatMessage);
    }

    @SuppressLint("CheckResult")
    public void sendGift(int giftId, long user, String giftName, int giftNum, String locationTag) {
        // Loading is hidden again by onGiftSent in doFinally.
        getView().iBaseViewShowLoading();
        ChatGiftRequest request = new ChatGiftRequest();
        request.setGiftId(giftId);
        request.setOtherId(user);
        request.setCount(giftNum);
        // The request carries only the gift id, recipient and count. The name, count and location
        // tag reach only the success callback.
        getModel().sendGift(request).compose(bindLifecycle())
                .doFinally(this::onGiftSent)
                .subscribe(result -> onSendGiftSuccess2(giftName, giftNum, locationTag, result), this::onGiftError);
    }

    /**
     * 发送礼物消息
     */
    public void sendGiftMessage(GiftBean bean, String giftName, String giftBodyJson, int giftNum, String locationTag) {
        ChatGiftMessage contentGift = new ChatGiftMessage();
        contentGift.setMsgChannelType(chatType);
        contentGift.createSendMessage();
        contentGift.setExtImage(bean.getPic());
        contentGift.setExtDesc(bean.getColors());
        contentGift.setGiftId(bean.getId());
        contentGift.setContent(bean.getName());
        contentGift.setCount(giftNum);
        // The gift guide flag is set only when a location tag is given.
        if (!TextUtils.isEmpty(locationTag)) contentGift.setGiftGuide(1);
        ChatMessage chatMessage = createChatMessage(32, null,
                giftName, contentGift);

        // The view receives the message while its text is the gift name. The content is replaced
        // only afterwards, so the send carries giftBodyJson. This message is not passed to
        // saveMessage here.
        insertMessage(chatMessage, true);
        chatMessage.setContent(giftBodyJson);
        sendMessage(chatMessage);
    }

    /**
     * 发送付费图片消息
     *
     * @param toId      接收方
     * @param text      文案
     * @param isPremium 是否付费
     */
    public void sendPremiumPhoto(long toId, String text, boolean isPremium) {
        ChatUserMessage contentCustom = new ChatImagePremiumMessage(toId, text, isPremium);
        contentCustom.setMsgChannelType(chatType);
        ChatMessage chatMessage = createChatMessage(33554944, null,
                text, contentCustom);
        insertMessage(chatMessage, true);
        sendMessage(chatMessage);
    }

    /**
     * The invite is shown as sending and then sent, without saveMessage.
     */
    public void sendInviteRecharge() {
        InviteRechargeMessage contentCustom = new InviteRechargeMessage();
        contentCustom.setMsgChannelType(chatType);
        contentCustom.createSendMessage();
        ChatMessage chatMessage = createChatMessage(32768, null,
                "InviteRecharge", contentCustom);
        insertMessage(chatMessage, true);
        sendMessage(chatMessage);
    }

    public void sendInviteRechargeNotify() {
        String useJson = KVUtil.getUser("first_off_json_bean", "");
        // Does nothing when no first-recharge JSON is stored for the user.
        if (!TextUtils.isEmpty(useJson)) {
            OffRechargeBean bean = GsonUtil.fromJson(useJson, OffRechargeBean.class);
            // Formats the discount from the stored bean with a string resource from the current
            // top activity.
            String rewardContent = ActivityUtils.getTopActivity().getString(R.string.message_invite_recharge_notify_msg, bean.discount);
            InviteRechargeNotifyMessage contentCustom = new InviteRechargeNotifyMessage();
            contentCustom.setMsgChannelType(chatType);
            contentCustom.createSendMessage();
            ChatMessage chatMessage = createChatMessage(65536, null,
                    rewardContent, contentCustom);
            // Saved and shown only. It is never passed to MessageSender and keeps its default
            // status.
            saveMessage(chatMessage);
            getView().onInsertSendMessage(chatMessage);
        }
    }

    /**
     * 发送图片消息
     */
    public void sendLocalPicture(Point size, String path) {
        ChatPictureMessage contentPicture = new ChatPictureMessage(size, path);
        contentPicture.setMsgChannelType(chatType);
        // No visible text. The local file goes through the media path instead, so it is uploaded
        // from the path.
        ChatMessage chatMessage = createChatMessage(2, null, null, contentPicture);
        insertMessage(chatMessage, true);
        saveMessage(chatMessage);
        sendMediaMessage(0, contentPicture.getPicSize(), chatMessage,
                contentPicture.getPath());
        // The send_message event was already logged once by insertMessage.
        AnalyticsManager.getInstance().logEventName("send_message");
        PhotoRecorder.Companion.record(path);
    }

    public void sendPictureChat(Point size, String path) {
        ChatUserMessage contentPicture = new ChatPictureMessage(size, path);
        contentPicture.setMsgChannelType(chatType);
        // Unlike sendLocalPicture, the path is the visible text and the message goes through the
        // plain send, not the media upload.
        ChatMessage chatMessage = createChatMessage(2, null, path, contentPicture);
        insertMessage(chatMessage, true);
        saveMessage(chatMessage);
        sendMessage(chatMessage);
        AnalyticsManager.getInstance().logEventName("send_message");
        PhotoRecorder.Companion.record(path);
    }

    /**
     * 发送系统消息
     */
    @SuppressLint("CheckResult")
    public void askSystemQuestion(CustomerQuestionItemEntity item) {
        // A missing item or question id ends the call before any loading is shown.
        if (item == null || item.getQuestionId() == null) return;
        // The sender is chosen in order: service id, then friend id, then the default service id.
        // For example, if serverUserId is 0 and the friend id is 0, the default is used.
        long systemId = serverUserId;
        if (systemId <= 0) {
            systemId = getView().getFriendId();
        }
        if (systemId <= 0) {
            systemId = AppInitializer.DEFAULT_SERVICE_ID;
        }
        // Copied into a final local so the flatMap lambda can capture it.
        final long senderId = systemId;
        getView().iBaseViewShowLoading();
        ChatSystemQuestionAnswerRequest request = new ChatSystemQuestionAnswerRequest(item.getQuestionId(), UserUtil.getUserId());
        getModel()
                .getSystemQuestionAnswer(request)
                .flatMap(result -> buildSystemAnswerMessages(senderId, result))
                .compose(bindLifecycle())
                .doFinally(this::hideLoading)
                .subscribe(this::onSystemAnswersReady, this::onSystemQuestionError);
    }

    /**
     * 发送文本消息
     */
    public void sendTextMessage(String content) {
        ChatTextMessage contentText = new ChatTextMessage();
        contentText.setMsgChannelType(chatType);
        contentText.createSendMessage();
        ChatMessage chatMessage = createChatMessage(1, null, content, contentText);
        // The charge on the payload is copied onto the stored message.
        chatMessage.setChargeCoin(contentText.getChargeCoin());
        insertMessage(chatMessage, true);
        sendMessage(chatMessage);
    }

    @SuppressLint("CheckResult")
    public void loadFriendInfo(long user) {
        UserHomeRequest request = new UserHomeRequest(user);
        getModel().getUserHome(request)
                .compose(bindLifecycle())
                .subscribe(this::onUserLoaded, this::handleUserError);
    }

    /**
     * 发送语音消息
     */
    public void sendVoiceMessage(ChatVoiceMessage message) {
        ChatMessage chatMessage = createChatMessage(4, null, null, message);
        // Repeats the channel already set in createChatMessage.
        chatMessage.setMsgChannelType(chatType);
        insertMessage(chatMessage, true);
        saveMessage(chatMessage);
        sendMediaMessage(1, "", chatMessage, message.getPath());
    }

    private void onUserLoaded(UserBean bean) throws Exception {
        getView().getFriendInfo(bean);
    }

    public void resetChatType() {
        // Forces channel 1 for messages built after this call. Nothing already built is changed.
        chatType = 1;
    }

    public ChatFreePayIncomeResult getFreePayIncome() {
        return freePayIncome;
    }

    @SuppressLint("CheckResult")
    public void loadChatMsgCount(long targetId) {
        // Goes to ServiceApiRepo directly, not through the model. Errors are only printed, so the
        // view gets no callback on failure.
        ServiceApiRepo.get()
                .getChatMsgCount(new UserIdRequest(targetId))
                .compose(bindLifecycle())
                .subscribe(this::onChatMsgCountLoaded, Throwable::printStackTrace);
    }

    private void onChatMsgCountLoaded(Integer count) throws Exception {
        getView().onChatMsgCount(count);
    }

    @SuppressLint("CheckResult")
    public void loadChatSimpleMsg(long userId, long chatId) {
        ServiceApiRepo.get()
                .getChatSimpleMsg(new ChatSimpleMsgRequest(userId, chatId))
                .compose(bindLifecycle())
                .subscribe(this::onChatSimpleLoaded, Throwable::printStackTrace);
    }

    private void onChatSimpleLoaded(List results) throws Exception {
        getView().onChatSimpleMsgResult(results);
    }

    @SuppressLint("CheckResult")
    public void loadCustomerList() {
        ServiceApiRepo.get()
                .getCustomerIdList()
                .compose(bindLifecycle())
                .subscribe(this::onCustomerListLoaded, Throwable::printStackTrace);
    }

    private void onCustomerListLoaded(List result) throws Exception {
        getView().onCustomerList(result);
    }

    @Deprecated
    @SuppressLint("CheckResult")
    public void translate(ChatTextMessage message) {
        // This call is not composed with bindLifecycle, unlike the other requests here.
        TranslateManager.getInstance().translate(message.getContent())
                .subscribe(translationsBeans -> onTranslateSuccess(message, translationsBeans),
                        throwable -> onTranslateFailed(message, throwable));
    }

    private void onTranslateFailed(ChatTextMessage message, Throwable throwable) throws Exception {
        getView().translateFail(message, throwable.getMessage());
    }

    @SuppressLint("CheckResult")
    public void loadFirstRechargeUser(long targetId) {
        ServiceApiRepo.get()
                .getFirstRechargeUserInfo(new FirstRechargeUserRequest(targetId))
                .compose(bindLifecycle())
                .subscribe(this::onFirstRechargeLoaded, Throwable::printStackTrace);
    }

    private void onFirstRechargeLoaded(FirstRechargeUserInfoBean result) throws Exception {
        getView().onFirstRechargeUser(result);
    }

    /**
     * 翻译文本
     */
    @SuppressLint("CheckResult")
    public void translateMessage(long userId, ChatUserMessage message) {
        // Takes the paid path when translation is enabled for mode 0 or the message is not plain
        // text: a cost-type-4 charge is paid first, then the view is asked to translate. Otherwise
        // a text message is translated for free through translate.
        if (TranslateManager.getInstance().isTranslateEnabled(0)
                || !(message instanceof ChatTextMessage)) {
            TranslatePayRequest request = new TranslatePayRequest(userId, 4);
            getModel()
                    .payTranslate(request)
                    .compose(bindLifecycle())
                    .subscribe(costResultBean -> onTranslatePaid(message, costResultBean),
                            throwable1 -> onTranslateError(message, throwable1));
        } else {
            translate((ChatTextMessage) message);
        }
    }

    @SuppressLint("CheckResult")
    public void loadFreeCount(long toId) {
        // Same request shape as loadFreePayIncome: the other user's id, then the current user's
        // id.
        ChatFreeCountRequest request = new ChatFreeCountRequest(toId, UserUtil.getUserId());
        getModel().getChatFreeCount(request)
                .compose(bindLifecycle())
                .subscribe(this::onFreeCountLoaded, Throwable::printStackTrace);
    }

    private void onFreeCountLoaded(ChatFreeCountResult result) throws Exception {
        getView().onFreeCount(result);
    }

    @SuppressLint("CheckResult")
    public void loadFreePayIncome(long toId) {
        ChatFreeCountRequest request = new ChatFreeCountRequest(toId, UserUtil.getUserId());
        getModel().getChatFreePayIncome(request)
                .compose(bindLifecycle())
                .subscribe(this::onFreePayIncomeLoaded, Throwable::printStackTrace);
    }

    /**
     * The customer service's questions, asked as soon as its id is known (onServerUserIdLoaded
     * asks them when the id comes later).
     */
    public void loadCustomerQuestions() {
        // With no service id yet, nothing happens here, and onServerUserIdLoaded asks the
        // questions once the id arrives.
        if (serverUserId > 0) {
            askSystemQuestions(true, serverUserId);
        }
    }

    /**
     * The other user's account state comes with the profile: a banned or cancelled account
     * answers with its error code (handleUserError).
     */
    public void checkAccountState(long user) {
        loadFriendInfo(user);
    }

    @SuppressLint("CheckResult")
    public void loadServerUserId() {
        // On success the chat may move to channel 1 and ask the questions. On error nothing
        // changes.
        getModel().getServerUserId()
                .compose(bindLifecycle())
                .subscribe(this::onServerUserIdLoaded, PrivateChatPresenter::ignoreError);
    }

    /**
     * Lookup failures are dropped, so the chat stays on its current channel with no questions.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    @SuppressLint("CheckResult")
    public void getOtherUserInfo(long otherId, UserCallback listener) {
        UserHomeRequest request = new UserHomeRequest(otherId);
        getModel()
                .getUserHome(request)
                .compose(bindLifecycle())
                .subscribe(friendResp -> notifyUser(listener, friendResp), PrivateChatPresenter::printError);
    }
    private static void notifyUser(UserCallback listener, UserBean friendResp) throws Exception {
        listener.onUserReceived(friendResp);
    }

    private static void printError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * Receives the profile loaded by getOtherUserInfo.
     */
    public interface UserCallback {
        void onUserReceived(UserBean bean);
    }

    /**
     * Banner failures are dropped on purpose, so the chat shows no banner and no error.
     */
    private static void ignoreBannerError(Throwable throwable) throws Exception {
    }

    private void onSendGiftSuccess2(String giftName, int giftNum, String tag, SendMyGiftResult result) throws Exception {

        // Only the name, count and tag reach the view, and the server result is not passed on.
        getView().onSendGiftSuccess(giftName, giftNum, tag);
    }
}
