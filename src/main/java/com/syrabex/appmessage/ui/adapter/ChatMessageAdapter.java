/*
 * Renders a chat conversation as a list of message rows. Each message's type (or 100 for a null
 * item) is its view type, and createItemViewHolder uses it to pick a row layout: it inflates one
 * shared parent layout, puts the type-specific layout first in its content container, and wraps
 * both in a matching holder. bindItem then fills the holder. It sets the time divider first and
 * takes a short path for online and invite-recharge notices. For user rows it binds the avatar,
 * the balance or block prompt and the send status, then runs a per-type switch that usually ends
 * in bindPrivateChatTips. Setters store state that bind and click handlers read later: the peer
 * user, flags and listeners.
 */
package com.syrabex.appmessage.ui.adapter;

import listener.CustomerQuestionListener;

import chatutil.TimeDividerHelper;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.component.CenteredImageSpan;
import com.syrabex.appmessage.component.MessageGiftTipsView;
import com.syrabex.appmessage.databinding.MessageItemParentBinding;
import com.syrabex.appmessage.manager.MessageTranslateManager;
import com.syrabex.appmessage.server.result.TranslateChangeResult;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.image.anim.intefaces.SimpleOnAnimationListener;
import com.syrabex.libbase.utils.image.glide.GlideApp;
import com.syrabex.libbase.utils.image.glide.GlideRequest;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libbase.utils.text.EmojiTextUtils;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libbase.utils.view.ViewUtil;
import com.syrabex.libservice.component.PortraitImageView;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.constant.SystemAccountChecker;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.app.TranslateManager;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatGiftMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCustomerQuestionMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatImagePremiumMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatPictureMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatTextMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatVoiceMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.InviteRechargeNotifyMessage;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.CustomerQuestionItemEntity;
import com.syrabex.libservice.server.entity.InviteRechargeInfoBean;
import com.syrabex.libservice.server.entity.OffRechargeBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.ui.dialog.InviteRechargeRuleDialog;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.UrlUtils;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.libservice.utils.call.CallMessageUtils;
import com.syrabex.modernize.api.interfaces.OffRechargeDialogService;
import com.psd.tracker.HcTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

/**
 * View types come in pairs where an even value marks the current user's side (see sendFlag), for
 * example 1 and 2 for text or 5 and 6 for voice. The odd -1 gives -1 in Java's remainder, so it
 * counts as the other side.
 */
public class ChatMessageAdapter extends LoadMoreAdapter<ChatUserMessage> {

    /**
     * Pixel radius, converted once from 8dp in the constructor; used only for rounding premium
     * photos in types 27 and 28.
     */
    private int cornerRadius;//图片圆角大小
    /**
     * Only setReadOnly changes it, and only to true; while true, avatar taps do not open the user
     * home page.
     */
    private boolean readOnly; //是否为只读
    /**
     * Public and set from outside; like readOnly, it only stops avatar taps from navigating.
     */
    public boolean forbidden = false;
    /**
     * Captured once at construction and passed to the translation manager for every received text
     * row; later language changes are not picked up by this adapter.
     */
    private String language;
    /**
     * Read once from config at construction; shown as "-price" by the coin float animation for
     * messages whose animator flag is set.
     */
    private int payMsgPrice;
    /**
     * Only ever set to true, by setChatBlocked; while true, avatar taps do nothing at all.
     */
    private boolean chatBlocked;

    /**
     * Set by setAccountCancelled; while true, avatar taps only show the cancelled-account toast.
     */
    private boolean accountCancelled;
    /**
     * The peer user of the conversation, null until setUser. bindPrivateChatTips returns early
     * while it is null, and avatars fall back to an empty URL. Cases 17 and 18 and the invite
     * click handlers read it with no null check, so it must be set before those rows are bound or
     * tapped.
     */
    private UserBean user;
    /**
     * 邀请充值信息
     */
    private InviteRechargeInfoBean inviteRechargeInfo;

    /**
     * Handed to every gift tips view during binding; rows bound before it is set keep whatever
     * value was current then.
     */
    private MessageGiftTipsView.GiftSendListener giftSendListener;
    /**
     * Read at tap time, so it can be set after rows are bound; while null, taps on question lines
     * are ignored.
     */
    private CustomerQuestionListener customerQuestionListener;

    /**
     * Reads the message price from config and the current language, then parses the
     * invite-recharge JSON stored for the user. When that stored string is empty,
     * inviteRechargeInfo stays null and rows of types 17 and 18 bind no content.
     */
    public ChatMessageAdapter(Context context) {
        super(context);
        cornerRadius = SizeUtils.dp2px(8);
        readOnly = false;
        payMsgPrice = HawkManager.getInstance().getConfig().getPayMsg();
        this.language = LanguageUtil.getCurrentLanguage();
        String inviteRechargeInfo = KVUtil.getUser("invite_recharge_json_bean", "");
        if (!TextUtils.isEmpty(inviteRechargeInfo)) {
            this.inviteRechargeInfo = GsonUtil.fromJson(inviteRechargeInfo, InviteRechargeInfoBean.class);
        }
    }

    /**
     * A null item maps to 100, which has no case in createItemViewHolder, so it gets the default
     * text layout.
     */
    @Override
    protected int getDataViewType(int position) {
        ChatUserMessage message = getItem(position);
        if (message == null) {
            return 100;
        }
        return message.getType();
    }

    @Override
    protected void bindItem(BaseViewHolder viewHolder, ChatUserMessage message) {
        // Serialises the whole message to JSON on every bind, only for the debug log.
        Log.d("ChatMessageAdapter", "onBindHolder=>" + GsonUtil.toJson(message));
        BaseMessageViewHolder holder = (BaseMessageViewHolder) viewHolder;
        // The switch below relies on the holder's view type, which createItemViewHolder used to
        // choose the holder class, so each cast matches the holder that was built.
        int viewType = holder.getItemViewType();
        //消息时间
        TimeDividerHelper.applyTimeDivider(getData(), holder.timeView, holder.getLayoutPosition(), message.getTimestamp(), context);
        // Type 15/16 and type 19/20 holders extend BaseMessageViewHolder, not UserViewHolder. They
        // must return here, before the UserViewHolder cast below.
        if (viewType == 15 || viewType == 16) {
            //在线状态消息
            OnLineViewHolder onLineViewHolder = (OnLineViewHolder) holder;
            // Types 15 and 16 must carry a ChatTextMessage; only its content is shown.
            ChatTextMessage onLineMessage = (ChatTextMessage) message;
            onLineViewHolder.onlineContentView.setText(onLineMessage.getContent());
            return;
        }

        if (viewType == 19 || viewType == 20) {
            //消息邀请充值提示消息
            NotifyInviteRechargeViewHolder inviteRechargeViewHolder = (NotifyInviteRechargeViewHolder) holder;
            // Types 19 and 20 must carry an InviteRechargeNotifyMessage.
            InviteRechargeNotifyMessage onLineMessage = (InviteRechargeNotifyMessage) message;

            inviteRechargeViewHolder.notifyContentView.setText(onLineMessage.getContent());
            // Paint.setFlags replaces the whole flag set with the underline flag rather than
            // adding to it; it runs on every bind, so recycled holders get the same result.
            inviteRechargeViewHolder.notifyContentView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Tapping the notice either opens the first-charge discount dialog or shows a toast,
            // depending on the current user's recharge state (see onInviteRechargeClick).
            inviteRechargeViewHolder.notifyContentView.setOnClickListener(view -> onInviteRechargeClick(view));
            return;
        }


        // Every type that reaches here gets a UserViewHolder subclass from createItemViewHolder,
        // including unknown types, which fall to TextViewHolder.
        UserViewHolder holderUser = (UserViewHolder) holder;

        //获取头像
        String avatarUrl;
        // Avatar source: sent messages use the current user's head, system senders the official
        // avatar, and other received messages the peer user's head, or an empty URL when setUser
        // has not been called.
        if (message.isSend()) {
            avatarUrl = UserUtil.getHeadUrl();
        } else {
            if (SystemAccountChecker.isSystemAccount(message.getSender())) {
                avatarUrl = SystemAccountChecker.getOfficialAvatarUrl();
            } else {
                if (user != null) {
                    avatarUrl = user.getHeadUrl();
                } else {
                    avatarUrl = "";
                }
            }
        }
        holderUser.avatarView.loadCircleImage(avatarUrl);
        // Even types are the current user's side, so they take the frame from the current user's
        // props, and odd types take the frame carried in the message. Example: type 2 uses the
        // user's own frame; type 1 and -1 (remainder -1) use message.getAvatarFrame().
        boolean sendFlag = viewType % 2 == 0;
        String headFrame = UserUtil.getUser().getUserPropInfo().getAvatarFrame();
        holderUser.avatarView.setFrameData(sendFlag ? headFrame : message.getAvatarFrame());
        holderUser.avatarView.setOnClickListener(v -> onAvatarClick(message, v));
        //余额不足提示显示逻辑
        if (message.isNoMoney()) {
            // The balance prompt opens a recharge dialog on tap; its text is what the layout
            // provides unless a block state overwrites it below.
            holderUser.noMoneyView.setVisibility(View.VISIBLE);
            holderUser.noMoneyView.setOnClickListener(view -> onNoMoneyClick(view));
        } else {
            holderUser.noMoneyView.setVisibility(View.GONE);
        }

        // noMoneyView also carries the block texts. This check runs after the balance check; it
        // hides the view only when the balance prompt is not needed.
        if (message.getBlockState() == 1000171) {

            // Block state 1000171 shows the user_home_block_me string and 1000172 shows
            // user_home_block_her, replacing the prompt text on this view.
            holderUser.noMoneyView.setVisibility(View.VISIBLE);
            EmojiTextUtils.setEmojiStringInto(context.getString(R.string.user_home_block_me),holderUser.noMoneyView);
        } else if (message.getBlockState() == 1000172) {
            holderUser.noMoneyView.setVisibility(View.VISIBLE);
            EmojiTextUtils.setEmojiStringInto(context.getString(R.string.user_home_block_her),holderUser.noMoneyView);

        } else if (!message.isNoMoney()) {
            // Hidden only when no block state applies and no balance prompt is due, so neither
            // earlier branch is undone.
            holderUser.noMoneyView.setVisibility(View.GONE);
        }


        //状态显示
        if (viewType != 12 && viewType != 11) {
            // Types 11 and 12 skip this whole block. Status 1 hides all three indicators, 2 shows
            // only the fail icon, and 0 decides on cost display. Any other status changes none of
            // these views, so they keep whatever the recycled holder last showed.
            if (message.getStatus() == 1) {
                holderUser.statusFailView.setVisibility(View.GONE);
                holderUser.statusSendCostView.setVisibility(View.GONE);
                holderUser.statusReceiverCostView.setVisibility(View.GONE);
            } else if (message.getStatus() == 2) {
                holderUser.statusSendCostView.setVisibility(View.GONE);
                holderUser.statusReceiverCostView.setVisibility(View.GONE);
                holderUser.statusFailView.setVisibility(View.VISIBLE);
            } else if (message.getStatus() == 0) {
                holderUser.statusFailView.setVisibility(View.GONE);
                // 审核账号不显示消耗
                if (UserUtil.isAudited() || isGiftOrPremiumType(viewType)) {
                    // Audited accounts and gift or premium types get no cost indicator at all.
                    holderUser.statusSendCostView.setVisibility(View.GONE);
                    holderUser.statusReceiverCostView.setVisibility(View.GONE);
                    holderUser.statusFailView.setVisibility(View.GONE);
                } else {
                    // 当前为发送者时显示消耗
                    if (message.isSend()) {
                        holderUser.statusReceiverCostView.setVisibility(View.GONE);
                        // Only the sender sees the send cost. A message with chargeSelf set plays
                        // the float animation; otherwise any running animation on the recycled
                        // view is cleared.
                        holderUser.statusSendCostView.setVisibility(View.VISIBLE);
                        if (message.isChargeSelf()) {
                            playCoinFloatAnimation(holderUser.statusSendCostView, message);
                        } else {
                            holderUser.statusSendCostView.clearAnimation();
                        }
                    } else {
                        // The receiver cost view is only ever set to GONE in this method.
                        holderUser.statusReceiverCostView.setVisibility(View.GONE);
                        holderUser.statusSendCostView.setVisibility(View.GONE);
                    }
                }
            }

            if (message.isSend() && message.getStatus() == 2) {
                // The message id travels as the fail icon's tag, so the ivStatusFail click,
                // registered only for failed sent messages, can tell which message to act on.
                holderUser.statusFailView.setTag(message.getMsgId());
                holder.addOnClickListener(R.id.ivStatusFail);
            }
        }

        switch (viewType) {
            case -1:
                //系统反馈提示消息
                CustomerQuestionHolder customerQuestionHolder = (CustomerQuestionHolder) holder;
                // Type -1 must carry a ChatCustomerQuestionMessage; its content becomes the title
                // and each question becomes a tappable line.
                ChatCustomerQuestionMessage customerQuestionMessage = (ChatCustomerQuestionMessage) message;

                customerQuestionHolder.titleView.setText(customerQuestionMessage.getContent());
                // The holder is reused, so old question lines are removed first; without this,
                // every rebind would append another copy of the list.
                customerQuestionHolder.questionContainer.removeAllViews();

                if (!ListUtil.isEmpty(customerQuestionMessage.getCustomerQuestionVoList())) {
                    for (CustomerQuestionItemEntity customerQuestionItemEntity : customerQuestionMessage.getCustomerQuestionVoList()) {
                        // Questions with empty text are skipped, so the container can end up empty
                        // even when the list is not.
                        if (TextUtils.isEmpty(customerQuestionItemEntity.getQuestionContent())) {
                            continue;
                        }
                        TextView textView = new TextView(customerQuestionHolder.questionContainer.getContext());
                        textView.setTextSize(15f);
                        textView.setTextColor(ContextCompat.getColor(customerQuestionHolder.questionContainer.getContext(),R.color.appMainColor));
                        textView.setPadding(0, SizeUtils.dp2px(2.5f),0,SizeUtils.dp2px(2.5f));
                        SpannableString spannableString = new SpannableString(customerQuestionItemEntity.getQuestionContent());
                        // The whole question text is underlined so it reads as a link; the span
                        // runs from 0 to the full length.
                        spannableString.setSpan(new UnderlineSpan(), 0,spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        textView.setText(spannableString);
                        // The entity rides on the view's tag so onCustomerQuestionClick can hand
                        // it to the listener without a position lookup.
                        textView.setTag(customerQuestionItemEntity);
                        customerQuestionHolder.questionContainer.addView(textView);
                        textView.setOnClickListener(this::onCustomerQuestionClick);
                    }
                }
                break;
            case 1:
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                ChatTextMessage chatTextMessage = (ChatTextMessage) message;

                // A fromType of 1 picks the evaluation bubble background; any other value uses the
                // normal left bubble.
                if (chatTextMessage.getFromType() == 1) {
                    textViewHolder.textContentLayout.setBackgroundResource(R.drawable.message_left_evaluation_bg);
                } else {
                    textViewHolder.textContentLayout.setBackgroundResource(R.drawable.message_content_bg);
                }

                //翻译收益展示
                if (chatTextMessage.isTranslate() && !message.isSend() && TranslateManager.getInstance().isTranslateEnabled(0)) {
                    // A translated message received while translation channel 0 is enabled shows
                    // the floating earnings indicator. Otherwise the indicator is hidden and any
                    // leftover animation from a recycled row is cleared.
                    textViewHolder.statusSendCostView.setVisibility(View.VISIBLE);
                    playCoinFloatAnimation(textViewHolder.statusSendCostView, chatTextMessage);
                } else {
                    textViewHolder.statusSendCostView.setVisibility(View.GONE);
                    textViewHolder.statusSendCostView.clearAnimation();
                }
                // Translation is requested on every bind, and the result picks one of three
                // states. With translated text, the translation group shows the message's stored
                // translateContent and the translate button hides. When not translating and no
                // text is present, only the translate button shows. While translating, the group
                // shows the "translate..." placeholder.
                TranslateChangeResult translateChangeResult = MessageTranslateManager.Holder.getInstance().translate(true, language, chatTextMessage);
                if (!TextUtils.isEmpty(translateChangeResult.getTranslateText())) {
                    textViewHolder.translateGroup.setVisibility(View.VISIBLE);
                    textViewHolder.translateImage.setVisibility(View.GONE);
                    textViewHolder.translateContentView.setText(chatTextMessage.getTranslateContent());
                } else if (!translateChangeResult.getTranslating()) {
                    textViewHolder.translateGroup.setVisibility(View.GONE);
                    textViewHolder.translateImage.setVisibility(View.VISIBLE);
                } else {
                    textViewHolder.translateGroup.setVisibility(View.VISIBLE);
                    textViewHolder.translateImage.setVisibility(View.GONE);
                    textViewHolder.translateContentView.setText("translate...");
                }
                textViewHolder.contentView.setText(chatTextMessage.getContent());
                bindPrivateChatTips(textViewHolder, chatTextMessage);
                // The translate button click is registered for received text rows only; sent text
                // rows have no translate UI bound here.
                holder.addOnClickListener(R.id.imgTranslate);
                break;
            case 2:
                TextViewHolder rightTextViewHolder = (TextViewHolder) holder;
                ChatTextMessage rightTextMessage = (ChatTextMessage) message;

                // Same fromType rule as the left side, with the right-hand backgrounds.
                if (rightTextMessage.getFromType() == 1) {
                    rightTextViewHolder.textContentLayout.setBackgroundResource(R.drawable.message_right_evaluation_bg);
                } else {
                    rightTextViewHolder.textContentLayout.setBackgroundResource(R.drawable.message_content_bg_right);
                }
                rightTextViewHolder.contentView.setText(rightTextMessage.getContent());
                // Logs the remaining free count and charged coins for debugging; nothing is shown
                // from them here.
                Log.d("ChatMessageAdapter", "count=>" + rightTextMessage.getRemainFreeCount() + ",coin=>" + rightTextMessage.getChargeCoin());
                bindPrivateChatTips(rightTextViewHolder, rightTextMessage);
                // Only sent text rows register a long press on the content.
                holder.addOnLongClickListener(R.id.tv_content);
                break;
            case 3:
            case 4:

                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                ChatPictureMessage chatPictureMessage = (ChatPictureMessage) message;

                // The message's path is tried first; when it is empty, the content is loaded
                // instead.
                String content = chatPictureMessage.getPath();
                if (TextUtils.isEmpty(content)) {
                    content = chatPictureMessage.getContent();
                }
                ImageLoader.loadRoundedImage(imageViewHolder.imageContent, content, 12);
                holder.addOnClickListener(R.id.img_content).addOnLongClickListener(R.id.img_content);
                bindPrivateChatTips(imageViewHolder, chatPictureMessage);
                break;

            case 27:
            case 28:

                ImagePremiumViewHolder imagePremiumViewHolder = (ImagePremiumViewHolder) holder;
                ChatImagePremiumMessage imagePremiumMessage = (ChatImagePremiumMessage) message;

                String imageUrl = imagePremiumMessage.getPhotoUrl();
                // The price shown comes from the app config, not from the message, so every
                // premium row shows the same current price.
                imagePremiumViewHolder.premiumPriceView.setText(String.valueOf(HawkManager.getInstance().getConfig().getPhotoLibraryPrice()));
                // Type 27 (odd, the other party's side) requests an unpaid photo through blurRound
                // with 50 and a paid photo through plain rounding. Disk caching is off in both
                // cases. A later bind after isPay changes therefore loads again, with the new
                // transform.
                if (viewType == 27) {
                    int radius = cornerRadius;

                    GlideRequest<Drawable> glideRequest = GlideApp.with(context).load(imageUrl);

                    if (imagePremiumMessage.isPay()) {
                        glideRequest.round(0, radius, radius, radius).diskCacheStrategy(DiskCacheStrategy.NONE);
                    } else {
                        glideRequest.blurRound(50, 0, radius, radius, radius).disallowHardwareTransition().diskCacheStrategy(DiskCacheStrategy.NONE);
                    }
                    glideRequest.into(imagePremiumViewHolder.photoImage);
                    //设置收益
                    long earningsCount = imagePremiumMessage.getEarnings();

                    // Earnings rules for type 27: a positive value shows "-NToken" (earnings 5
                    // gives "-5Token"). Exactly -1 hides the label but keeps its space. Zero or
                    // any other value shows the free-charge text.
                    if (imagePremiumMessage.isPay()) {
                        if (earningsCount > 0) {
                            String earningsHtml = String.format(Locale.getDefault(), "-%dToken", earningsCount);
                            imagePremiumViewHolder.earningsView.setVisibility(View.VISIBLE);
                            imagePremiumViewHolder.earningsView.setText(earningsHtml);
                        } else if (earningsCount == -1) {
                            imagePremiumViewHolder.earningsView.setVisibility(View.INVISIBLE);
                        } else {
                            imagePremiumViewHolder.earningsView.setVisibility(View.VISIBLE);
                            imagePremiumViewHolder.earningsView.setText(context.getString(R.string.user_call_charge_free));
                        }
                    } else {
                        // Unpaid photos keep the label's space but hide it and clear its text, so
                        // a recycled row shows no stale amount.
                        imagePremiumViewHolder.earningsView.setVisibility(View.INVISIBLE);
                        imagePremiumViewHolder.earningsView.setText("");
                    }

                } else {
                    int radius = cornerRadius;
                    GlideRequest<Drawable> glideRequest = GlideApp.with(context).load(imageUrl);

                    // The current user's own premium photo is always loaded unblurred, with a
                    // different corner left unrounded than type 27.
                    glideRequest.round(radius, 0, radius, radius).disallowHardwareTransition().diskCacheStrategy(DiskCacheStrategy.NONE).into(imagePremiumViewHolder.photoImage);
                    //设置收益
                    long earningsCount = imagePremiumMessage.getEarnings();
                    if (imagePremiumMessage.isPay()) {
                        // Type 28 shows "+NBonus" for positive earnings (5 gives "+5Bonus"); every
                        // other value, including -1, shows the free-charge text.
                        if (earningsCount > 0) {
                            String earningsHtml = String.format(Locale.getDefault(), "+%dBonus", imagePremiumMessage.getEarnings());
                            imagePremiumViewHolder.earningsView.setVisibility(View.VISIBLE);
                            imagePremiumViewHolder.earningsView.setText(earningsHtml);
                        } else {
                            imagePremiumViewHolder.earningsView.setVisibility(View.VISIBLE);
                            imagePremiumViewHolder.earningsView.setText(context.getString(R.string.user_call_charge_free));
                        }
                    } else {
                        imagePremiumViewHolder.earningsView.setVisibility(View.INVISIBLE);
                        imagePremiumViewHolder.earningsView.setText("");
                    }
                }

                // Both premium sides register click and long press on the photo.
                holder.addOnClickListener(R.id.img_content).addOnLongClickListener(R.id.img_content);
                bindPrivateChatTips(imagePremiumViewHolder, imagePremiumMessage);
                break;

            case 5:
            case 6:
                VoiceHolder voiceHolder = (VoiceHolder) holder;
                ChatVoiceMessage chatVoiceMessage = (ChatVoiceMessage) message;
                // The unread dot shows only on received voice messages not yet played; sent ones
                // never show it.
                if (chatVoiceMessage.isSend()) {
                    voiceHolder.unreadDot.setVisibility(View.GONE);
                } else {
                    if (chatVoiceMessage.isPlayed()) {
                        voiceHolder.unreadDot.setVisibility(View.GONE);
                    } else {
                        voiceHolder.unreadDot.setVisibility(View.VISIBLE);
                    }
                }
                // The voice layout carries the icon view as its tag; the ll_voice click registered
                // next is on this same layout.
                voiceHolder.voiceLayout.setTag(voiceHolder.voiceIcon);
                holder.addOnClickListener(R.id.ll_voice).addOnLongClickListener(R.id.ll_voice);
                // The duration is rounded to whole units before display, so 3.6 shows as 4''.
                voiceHolder.durationView.setText(String.format(Locale.getDefault(), "%d''", Math.round(chatVoiceMessage.getMediaDuration())));
                bindPrivateChatTips(voiceHolder, chatVoiceMessage);
                break;
            case 11:
            case 12:

                GiftViewHolder giftHolder = (GiftViewHolder) holder;
                ChatGiftMessage giftMessage = (ChatGiftMessage) message;

                // The live_room_send string is used as a format with the gift message's content as
                // its argument.
                String tipsHtml = String.format(context.getResources().getString(R.string.live_room_send), giftMessage.getContent());
                giftHolder.sendView.setText(tipsHtml);

                String giftUrl = UrlUtils.formatUploadPath(giftMessage.getExtImage());
                // The old drawable is cleared and the target URL stored under the img_gift tag
                // key. The load callback only applies the drawable while that tag still matches,
                // so a recycled row never shows an earlier gift's image that finished loading
                // late.
                giftHolder.giftImage.setImageDrawable(null);
                giftHolder.giftImage.setTag(R.id.img_gift, giftUrl);
                GlideApp.with(context).load(giftUrl).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (TextUtils.equals(giftUrl, (String) giftHolder.giftImage.getTag(R.id.img_gift))) {
                            giftHolder.giftImage.setImageDrawable(resource);
                        }
                    }
                });

                // A count of 0 is shown as x1.
                int giftCount = giftMessage.getCount();
                if (giftCount == 0) {
                    giftCount = 1;
                }

                giftHolder.describeView.setText(String.format(Locale.getDefault(), "x%d", giftCount));
                bindPrivateChatTips(giftHolder, giftMessage);
                break;
            case 31:
            case 32:
                CallViewHolder callViewHolder = (CallViewHolder) holder;
                ChatCallMessage chatCallMessage = (ChatCallMessage) message;
                // The call status string maps to a string resource; only "OVER" appends the talk
                // time, formatted from onlineTime truncated to int seconds.
                String statusText = context.getString(CallMessageUtils.getCallStatusText(chatCallMessage.getCallStatus()));
                String time = "";
                if ("OVER".equals(chatCallMessage.getCallStatus())) {
                    time = String.format(Locale.getDefault(), " %s", DateUtils.secToTime((int) chatCallMessage.getOnlineTime()));
                }
                time = statusText + time;
                callViewHolder.callContentView.setText(time);
                // Call rows always hide the fail icon, overriding whatever the status block set.
                callViewHolder.statusFailView.setVisibility(View.GONE);
                callViewHolder.callIcon.setImageResource(R.drawable.message_chat_video);
                holder.addOnClickListener(R.id.layout_content);
                break;

            case 18:
                // Type 18 (current user's side): when no invite info was stored at construction,
                // the row binds nothing and keeps the recycled content.
                if (inviteRechargeInfo != null) {
                    InviteChargeHolder inviteChargeHolder = (InviteChargeHolder) holder;
                    // This case checks the current user's recharge state, while type 17 checks the
                    // peer's.
                    boolean isRecharged = UserUtil.getUser().isRecharged();

                    if (isRecharged) {
                        inviteChargeHolder.tokenIcon.setVisibility(View.VISIBLE);
                        // The peer's isBooleanInviteFirst picks the guided or the other recharge
                        // text; in both cases a tap only shows a toast.
                        if (user.isBooleanInviteFirst()) {
                            inviteChargeHolder.descView.setText(inviteRechargeInfo.getUserGuidedRecharge());

                        } else {
                            inviteChargeHolder.descView.setText(inviteRechargeInfo.getUserOtherRecharge());
                        }
                        inviteChargeHolder.inviteContentLayout.setOnClickListener(v -> onInviteRechargeTipClick(v));
                    } else {
                        inviteChargeHolder.descView.setText(inviteRechargeInfo.getUserNotRecharge());

                        inviteChargeHolder.tokenIcon.setVisibility(View.GONE);
                        //首充优惠
                        String offRechargeInfo = KVUtil.getUser("first_off_json_bean", "");
                        if (!TextUtils.isEmpty(offRechargeInfo)) {
                            OffRechargeBean off = GsonUtil.fromJson(offRechargeInfo, OffRechargeBean.class);
                            inviteChargeHolder.offInfoView.setText(off.discount);
                            inviteChargeHolder.inviteContentLayout.setOnClickListener(v -> onInvitedRechargeClick(v));

                            // In right-to-left layouts both the container and the text are
                            // mirrored. The two flips cancel for the text, so it still reads
                            // normally inside the mirrored badge.
                            if (!ActivityUtil.isLTR()) {
                                inviteChargeHolder.offInfoLayout.setScaleX(-1);
                                inviteChargeHolder.offInfoView.setScaleX(-1);
                            }
                        }
                    }
                }
                break;
            case 17:
                if (inviteRechargeInfo != null) {
                    InviteChargeHolder inviteChargeHolder = (InviteChargeHolder) holder;
                    // Type 17 uses the peer user's recharge state. The recharge-state view shows
                    // only when the peer has not recharged, and a tap always opens the rule
                    // dialog.
                    boolean isRecharged = user.isRecharged();
                    if (isRecharged) {
                        if (user.isBooleanInviteFirst()) {
                            inviteChargeHolder.descView.setText(inviteRechargeInfo.getAnchorGuidedRecharge());
                        } else {
                            inviteChargeHolder.descView.setText(inviteRechargeInfo.getAnchorOtherRecharge());
                        }
                        inviteChargeHolder.rechargeStateView.setVisibility(View.GONE);
                    } else {
                        inviteChargeHolder.descView.setText(inviteRechargeInfo.getAnchorNotRecharge());
                        inviteChargeHolder.rechargeStateView.setVisibility(View.VISIBLE);
                    }

                    inviteChargeHolder.inviteContentLayout.setOnClickListener(v -> onAnchorRechargeClick(v));

                }
                break;

            // Any type without its own case, such as 100 from a null item, shows the
            // unsupported-version text.
            default:
                TextViewHolder textViewHolderDef = (TextViewHolder) holder;
                textViewHolderDef.contentView.setText(context.getString(R.string.dialog_current_version_not_support));
        }

    }

    /**
     * Three paths. A male current user as sender gets the free-message and gift hints. Any other
     * current-user sender gets paid-chat earnings hints. A received message gets the reply-to-earn
     * hint only when the peer's sex value is 2 and the message has paid gain coins.
     */
    private void bindPrivateChatTips(UserViewHolder holder, ChatUserMessage message) {
        if (getUser() == null) {
            return;
        }
        if (message.getSender() == UserUtil.getUserId()) {
            //私聊免费提示
            if (UserUtil.isMale()) {
                // With free messages left, shows "<free text>(N icon)" with the original price N
                // struck through. Example: org charge 10 shows the free text, then "(", a struck
                // "10", a token icon and ")".
                if (message.getRemainFreeCount() > 0) {
                    holder.privateChatFreeTipsView.setVisibility(View.VISIBLE);
                    int orginAmount = message.getOrgChargeCoin();
                    Log.d("ChatMessageAdapter", "privateChatFreeTips=>" + orginAmount + ".." + message.getRemainFreeCount());
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    stringBuilder.append(context.getString(R.string.message_chat_private_free)).append("(");
                    int start = stringBuilder.length();
                    stringBuilder.append(String.valueOf(orginAmount));
                    int end = stringBuilder.length();
                    StrikethroughSpan span = new StrikethroughSpan();
                    stringBuilder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The space is appended only to carry the image span, which then covers that
                    // single character from length-1 to length.
                    stringBuilder.append(" ");

                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.token_icon);
                    if (drawable != null) {
                        int size = context.getResources().getDimensionPixelSize(R.dimen.space_dimens_12);
                        drawable.setBounds(0, 0, size, size);
                        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
                        stringBuilder.setSpan(imageSpan, stringBuilder.length() - 1, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    stringBuilder.append(")");
                    holder.privateChatFreeTipsView.setText(stringBuilder);
                } else {
                    holder.privateChatFreeTipsView.setVisibility(View.GONE);
                }

                // Only the first gift guide entry is shown. Its sent flag is stored under a key
                // built from the peer id, own id, message id and gift id, so each message and gift
                // pair remembers its state separately, defaulting to not sent.
                if (message.getGiftGuideList() != null && !message.getGiftGuideList().isEmpty()) {
                    GiftBean giftBean = (GiftBean) message.getGiftGuideList().get(0);
                    String cacheKey = "PrivateChatGiftTips_" + getUser().getUserId() + "_" + UserUtil.getUserId() + "_" + message.getMsgId() + "_" + giftBean.getId();
                    boolean alreadySend = KVUtil.get(cacheKey, false);
                    holder.giftTipsView.setCacheKey(cacheKey);
                    holder.giftTipsView.setAlreadySend(alreadySend);
                    holder.giftTipsView.setGiftBean(giftBean);
                    holder.giftTipsView.setOnSendGiftListener(giftSendListener);
                    holder.giftTipsView.setVisibility(View.VISIBLE);
                } else {
                    holder.giftTipsView.setVisibility(View.GONE);
                }
            } else {
                // Non-male sender with paid gain. The system tip shows only when the flag under
                // the PrivateChatFreeTips key is true. Its text places orgPayGainCoin followed by
                // a space, and the icon span covers the character just after the number. Example:
                // 30 is found at index i, lastIndex is i+2, and the icon covers the space.
                if (message.getPayGainCoin() > 0) {
                    String cacheKey = "PrivateChatFreeTips_" + getUser().getUserId() + "_" + UserUtil.getUserId() + "_" + message.getMsgId();
                    Log.d("ChatMessageAdapter", "key=1=>" + cacheKey);
                    boolean hasSuppoort = KVUtil.get(cacheKey, false);
                    if (hasSuppoort) {
                        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.income_icon);
                        String text = String.format(context.getString(R.string.message_chat_private_subtitle), message.getOrgPayGainCoin() + " ");
                        SpannableString spannableString = new SpannableString(text);
                        int index = text.indexOf(String.valueOf(message.getOrgPayGainCoin()));
                        int lastIndex = String.valueOf(message.getOrgPayGainCoin()).length() + index;
                        if (index >= 0) {
                            int size = context.getResources().getDimensionPixelSize(R.dimen.space_dimens_12);
                            drawable.setBounds(0, 0, size, size);
                            spannableString.setSpan(new CenteredImageSpan(drawable, 1), lastIndex, lastIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        holder.systemTipsView.setText(spannableString);
                        holder.systemTipsView.setVisibility(View.VISIBLE);
                    } else {
                        holder.systemTipsView.setVisibility(View.GONE);
                    }


                    //显示私聊付费收益
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    // Builds "+N" followed by two spaces, and the icon span replaces the last
                    // space; payGainCoin 8 gives "+8 " followed by the icon.
                    stringBuilder.append("+").append(String.valueOf(message.getPayGainCoin())).append("  ");
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.income_icon);
                    if (drawable != null) {
                        int size = context.getResources().getDimensionPixelSize(R.dimen.space_dimens_12);
                        drawable.setBounds(0, 0, size, size);
                        ImageSpan imageSpan = new CenteredImageSpan(drawable, 1);
                        stringBuilder.setSpan(imageSpan, stringBuilder.length() - 1, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    holder.privateChatFreeTipsView.setText(stringBuilder);
                    holder.privateChatFreeTipsView.setVisibility(View.VISIBLE);
                } else {
                    // Greeting messages with no paid gain show the assistant text and hide the
                    // system tip.
                    if (message.isGreet()) {
                        //欢迎语
                        holder.systemTipsView.setVisibility(View.GONE);
                        holder.privateChatFreeTipsView.setVisibility(View.VISIBLE);
                        holder.privateChatFreeTipsView.setText(context.getString(R.string.message_chat_private_small_assistant));
                    } else {
                        holder.privateChatFreeTipsView.setVisibility(View.GONE);
                        holder.systemTipsView.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            Log.d("ChatMessageAdapter", "privateChatFreeTips=>" + GsonUtil.toJson(message));
            // Same number-then-icon scheme as above, but the message_chat_return_to_earn string is
            // formatted with payGainCoin itself rather than the original amount.
            if (getUser().getSex() == 2 && message.getPayGainCoin() > 0) {
                Log.d("ChatMessageAdapter", "privateChatFreeTips=>回复赚");
                holder.privateChatFreeTipsView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.income_icon);
                String text = String.format(context.getString(R.string.message_chat_return_to_earn), message.getPayGainCoin() + " ");
                SpannableString spannableString = new SpannableString(text);
                int index = text.indexOf(String.valueOf(message.getPayGainCoin()));
                int lastIndex = String.valueOf(message.getPayGainCoin()).length() + index;
                if (index >= 0) {
                    int size = context.getResources().getDimensionPixelSize(R.dimen.space_dimens_12);
                    drawable.setBounds(0, 0, size, size);
                    spannableString.setSpan(new CenteredImageSpan(drawable, 1), lastIndex, lastIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                holder.privateChatFreeTipsView.setText(spannableString);
            } else {
                holder.privateChatFreeTipsView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The click is always tracked first. A cancelled account shows a toast, a blocked chat does
     * nothing, and otherwise navigation happens only when the row is neither read-only nor
     * forbidden. It navigates to the message sender, which for sent messages is the current user.
     */
    private void onAvatarClick(ChatUserMessage message, View v) {
        //埋点
        HcTracker.get().trackFinalClick("ChatPage", "item_enter_user");

        if (accountCancelled) {
            ToastUtils.showShort(context.getString(R.string.message_account_cancel));
            return;
        }
        if (chatBlocked) {
            return;
        } else {
            if (!readOnly && !forbidden) {
                RouteNavigator.navigateToUserHome(message.getSender());
            }
        }

    }

    /**
     * Each tap builds and shows a fresh recharge dialog; the tapped view is not used.
     */
    private void onNoMoneyClick(View ignored) {

        RechargeDialog rechargeDialog = new RechargeDialog(context);

        rechargeDialog.show();
    }

    /**
     * 收费动画
     *
     * @param tvCoinFloating 收费动画展示的TextView
     * @param message        要展示动画的消息
     */
    private void playCoinFloatAnimation(TextView tvCoinFloating, ChatUserMessage message) {

        // Picks the label and icon, or stops early. Premium images show a fixed "+70" with the
        // income icon and are marked paid on the message object itself, so the next bind of a type
        // 27 row takes its paid branch. Translated text shows "-2". Other messages show
        // "-payMsgPrice" only while their animator flag is set; otherwise the icon is cleared and
        // no animation runs.
        if (message instanceof ChatImagePremiumMessage) {
            ViewUtil.setTextDrawableLeftWiteTextSize(tvCoinFloating, R.drawable.income_icon);
            tvCoinFloating.setText("+70");
            ((ChatImagePremiumMessage) message).setPay(true);
        } else if (message instanceof ChatTextMessage && ((ChatTextMessage) message).isTranslate()) {
            tvCoinFloating.setText("-2");
            ViewUtil.setTextDrawableLeftWiteTextSize(tvCoinFloating, R.drawable.token_small_icon);
        } else {
            if (message.isAnimator()) {
                tvCoinFloating.setText(String.format("-%s", payMsgPrice));
                ViewUtil.setTextDrawableLeftWiteTextSize(tvCoinFloating, R.drawable.token_small_icon);
            } else {
                ViewUtil.setTextDrawableLeftWiteTextSize(tvCoinFloating, 0);
                return;
            }
        }

        // Moves the view from its own position upward by its full height (RELATIVE_TO_SELF -1.0 on
        // Y), with no horizontal movement.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f
        );
        tvCoinFloating.setAnimation(translateAnimation);
        translateAnimation.setDuration(750);
        translateAnimation.start();
        // On end, the label is hidden and emptied and the message's animator flag cleared. A later
        // rebind of the same ordinary message then takes the early return instead of replaying the
        // charge.
        translateAnimation.setAnimationListener(new SimpleOnAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                tvCoinFloating.setVisibility(View.GONE);
                ViewUtil.setTextDrawableLeftWiteTextSize(tvCoinFloating, 0);
                tvCoinFloating.setText("");
                message.setAnimator(false);
            }
        });
    }

    /**
     * 主播邀请充值点击事件
     *
     * @param view 事件源
     */
    private void onAnchorRechargeClick(View view) {
        // Always opens the invite-recharge rule dialog; the tapped view is not used.
        InviteRechargeRuleDialog dialog = new InviteRechargeRuleDialog(context);
        dialog.show();
    }


    /**
     * 邀请充值点击事件
     *
     * @param view 事件源
     */
    private void onInviteRechargeClick(View view) {
        // Uses the current user's recharge state. Not recharged is tracked and opens the
        // first-charge discount dialog. Recharged shows a used or expired toast depending on the
        // peer's isBooleanInviteFirst, which requires user to be set.
        boolean isRecharged = UserUtil.getUser().isRecharged();
        if (!isRecharged) {

            HcTracker.get().trackClick(context, "Invited2_click");

            showOffRechargeDialog();
        } else {
            if (user.isBooleanInviteFirst()) {
                ToastUtils.showShort(context.getString(R.string.message_invite_recharge_used));
            } else {
                ToastUtils.showShort(context.getString(R.string.message_invite_recharge_outtime));
            }
        }
    }

    /**
     * 先充值后邀请点击事件
     *
     * @param view 事件源
     */
    private void onInviteRechargeTipClick(View view) {
        // Same two toasts as the recharged branch of onInviteRechargeClick, with no tracking.
        if (user.isBooleanInviteFirst()) {
            ToastUtils.showShort(context.getString(R.string.message_invite_recharge_used));
        } else {
            ToastUtils.showShort(context.getString(R.string.message_invite_recharge_outtime));
        }

    }

    /**
     * 先邀请后充值点击事件
     *
     * @param view 事件源
     */
    private void onInvitedRechargeClick(View view) {

        //埋点
        HcTracker.get().trackClick(context, "Invited1_click");

        // Does nothing visible when no first-charge data is stored (see showOffRechargeDialog).
        showOffRechargeDialog();
    }


    /**
     * Only question lines built in case -1 get this handler, and each carries its
     * CustomerQuestionItemEntity as tag.
     */
    private void onCustomerQuestionClick(View v){
        if(customerQuestionListener != null){
            customerQuestionListener.onQuestionClick((CustomerQuestionItemEntity) v.getTag());
        }

    }

    /**
     * 弹出首充优惠弹框
     */
    private void showOffRechargeDialog() {
        // Without stored first-charge JSON this does nothing. Otherwise the single bean is wrapped
        // in a one-element list, serialised, and passed with the peer user's id to the dialog
        // service looked up through ARouter by path, shown over the top activity.
        String json = KVUtil.getUser("first_off_json_bean", "");
        if (!TextUtils.isEmpty(json)) {
            OffRechargeBean bean = GsonUtil.fromJson(json, OffRechargeBean.class);
            OffRechargeDialogService service = (OffRechargeDialogService) ARouter.getInstance().build("/app/matchcard/OffRechargeDialog").navigation();
            List<OffRechargeBean> list = new ArrayList<>();
            list.add(bean);
            service.showOffRechargeDialog(ActivityUtils.getTopActivity(), GsonUtil.toJson(list), 2, 0, user.getUserId(), null);

        }
    }

    /**
     * The status-0 branch uses this to suppress cost indicators for gift and premium photo types.
     */
    public boolean isGiftOrPremiumType(int viewType) {
        return viewType == 11 || viewType == 12
                || viewType == 28 || viewType == 27;
    }

    /**
     * Rebinds every row after setting the flag; the flag itself is only read on avatar tap.
     */
    public void setAccountCancelled() {
        accountCancelled = true;
        notifyDataSetChanged();
    }

    /**
     * No refresh is needed, since the flag is read only when an avatar is tapped.
     */
    public void setChatBlocked() {
        chatBlocked = true;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Does not refresh rows; rows already bound keep their empty avatar and missing tips until
     * they are bound again.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Read during binding, so rows bound before this call keep the earlier listener until rebound.
     */
    public void setGiftSendListener(MessageGiftTipsView.GiftSendListener giftSendListener) {
        this.giftSendListener = giftSendListener;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * There is no way to turn read-only mode off again.
     */
    public void setReadOnly() {
        this.readOnly = true;
    }

    public void setCustomerQuestionListener(CustomerQuestionListener customerQuestionListener) {
        this.customerQuestionListener = customerQuestionListener;
    }

    /**
     * Even types take the right-hand layout. Each holder wraps the whole parent root, so the base
     * holder finds tvTime, flContent and tvNoMoney from the shared parent, while subclasses find
     * their views in the inserted child. Inserting at index 0 places the child before the parent's
     * own children in flContent.
     */
    @Override
    protected BaseMessageViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        boolean sendFlag = viewType % 2 == 0;

        // Inflated against the parent for layout params but not attached; the RecyclerView
        // attaches the returned holder's view itself.
        MessageItemParentBinding itemBinding = MessageItemParentBinding.inflate(mLayoutInflater, parent, false);

        ViewGroup view = itemBinding.getRoot();
        LinearLayout flContent = itemBinding.flContent;

        View item;
        BaseMessageViewHolder holder;
        switch (viewType) {
            case 1:
            case 2:
                item = getItemView(sendFlag ? R.layout.message_item_chat_text_right : R.layout.message_item_chat_text_left, null);
                flContent.addView(item, 0);
                holder = new TextViewHolder(itemBinding.getRoot());
                break;
            case 3:
            case 4:
                item = getItemView(sendFlag ? R.layout.message_item_chat_image_right : R.layout.message_item_chat_image_left, flContent);
                flContent.addView(item, 0);
                holder = new ImageViewHolder(view);
                break;
            case 27:
            case 28:
                item = getItemView(sendFlag ? R.layout.message_item_chat_pay_image_right : R.layout.message_item_chat_pay_image_left, flContent);
                flContent.addView(item, 0);
                holder = new ImagePremiumViewHolder(view);
                break;
            case 5:
            case 6:
                item = getItemView(sendFlag ? R.layout.message_item_chat_voice_right : R.layout.message_item_chat_voice_left, flContent);
                flContent.addView(item, 0);
                holder = new VoiceHolder(view);
                break;
            case 31:
            case 32:
                item = getItemView(sendFlag ? R.layout.message_item_chat_audio_right : R.layout.message_item_chat_audio_left, null);
                flContent.addView(item, 0);
                holder = new CallViewHolder(view);
                break;
            // Gift types name their side explicitly: 11 uses the left layout and 12 the right.
            case 11:
                item = getItemView(R.layout.message_item_chat_gift_left, flContent);
                flContent.addView(item, 0);
                holder = new GiftViewHolder(view);
                break;
            case 12:
                item = getItemView(R.layout.message_item_chat_gift_right, flContent);
                flContent.addView(item, 0);
                holder = new GiftViewHolder(view);
                break;
            // Online notices use one layout for both parities; bindItem returns before any
            // user-row binding for them.
            case 15:
            case 16:
                item = getItemView(R.layout.message_item_chat_online, null);
                flContent.addView(item, 0);
                holder = new OnLineViewHolder(view);
                break;
            case 17:
            case 18:
                item = getItemView(sendFlag ? R.layout.message_item_invite_recharge_left : R.layout.message_item_invite_recharge_right, null);
                flContent.addView(item, 0);
                holder = new InviteChargeHolder(view);
                break;
            case 19:
            case 20:
                item = getItemView(R.layout.message_item_notify_invite_recharge, null);
                flContent.addView(item, 0);
                holder = new NotifyInviteRechargeViewHolder(view);
                break;
            // The system question row has a single left-side layout.
            case -1:
                item = getItemView(R.layout.message_item_chat_system_question_left, null);
                flContent.addView(item, 0);
                holder = new CustomerQuestionHolder(itemBinding.getRoot());
                break;
            // Covers 100 and any other unlisted type with the text layout, chosen by parity: 100
            // is even, so it gets the right text layout.
            default:
                item = getItemView(sendFlag ? R.layout.message_item_chat_text_right : R.layout.message_item_chat_text_left, null);
                flContent.addView(item, 0);
                holder = new TextViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Fields are found by id in the whole row view; when an inflated child layout lacks an id, the
     * lookup returns null, and only the fields a type actually binds need to exist.
     */
    public class BaseMessageViewHolder extends BaseViewHolder {
        LinearLayout messageContentLayout;
        TextView timeView;//项目时间
        TextView noMoneyView;//余额不足点击事件

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tvTime);
            messageContentLayout = itemView.findViewById(R.id.flContent);
            noMoneyView = itemView.findViewById(R.id.tvNoMoney);
        }
    }

    /**
     * Shared by every row that shows an avatar, status icons and the private chat hints; bindItem
     * casts to this for all types except 15, 16, 19 and 20.
     */
    public class UserViewHolder extends BaseMessageViewHolder {
        PortraitImageView avatarView;
        ImageView statusFailView;
        TextView statusSendCostView;
        TextView statusReceiverCostView;
        TextView privateChatFreeTipsView;
        TextView systemTipsView;
        MessageGiftTipsView giftTipsView;

        public UserViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.img_avatar);

            statusFailView = itemView.findViewById(R.id.ivStatusFail);
            statusSendCostView = itemView.findViewById(R.id.tvStatusSendCost);
            statusReceiverCostView = itemView.findViewById(R.id.tvStatusReceiverCost);
            privateChatFreeTipsView = itemView.findViewById(R.id.private_chat_free_tips);
            systemTipsView = itemView.findViewById(R.id.system_tips);
            giftTipsView = itemView.findViewById(R.id.system_gift_tips);
        }
    }

    /**
     * Reads the same tvContent id as OnLineViewHolder, in the invite notice layout.
     */
    public class NotifyInviteRechargeViewHolder extends BaseMessageViewHolder {
        TextView notifyContentView;

        public NotifyInviteRechargeViewHolder(View itemView) {
            super(itemView);
            notifyContentView = itemView.findViewById(R.id.tvContent);
        }
    }

    public class OnLineViewHolder extends BaseMessageViewHolder {
        TextView onlineContentView;

        public OnLineViewHolder(View itemView) {
            super(itemView);
            onlineContentView = itemView.findViewById(R.id.tvContent);
        }
    }

    /**
     * Also serves every unknown type through the default cases, whose binding only sets
     * contentView.
     */
    public class TextViewHolder extends UserViewHolder {
        TextView contentView;
        ConstraintLayout textContentLayout;
        TextView translateContentView;
        Group translateGroup;
        ImageView translateImage;

        public TextViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            translateContentView = itemView.findViewById(R.id.tvTranslateContent);
            translateGroup = itemView.findViewById(R.id.groupTranslate);
            translateImage = itemView.findViewById(R.id.imgTranslate);
            textContentLayout = itemView.findViewById(R.id.layoutContent);
        }
    }

    public class ImageViewHolder extends UserViewHolder {
        ImageView imageContent;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageContent = itemView.findViewById(R.id.img_content);
        }
    }

    public class ImagePremiumViewHolder extends UserViewHolder {
        ImageView photoImage;
        TextView earningsView;
        TextView premiumPriceView;
        LinearLayout premiumLayout;

        public ImagePremiumViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.img_content);
            earningsView = itemView.findViewById(R.id.tvEarnings);
            premiumPriceView = itemView.findViewById(R.id.tvPhotoPremiumPrice);
            premiumLayout = itemView.findViewById(R.id.premiumLayout);
        }
    }

    /**
     * The duration text lives in the tv_content view of the voice layouts.
     */
    public class VoiceHolder extends UserViewHolder {
        TextView durationView;
        View unreadDot;
        LinearLayout voiceLayout;
        ImageView voiceIcon;

        public VoiceHolder(View itemView) {
            super(itemView);
            durationView = itemView.findViewById(R.id.tv_content);
            unreadDot = itemView.findViewById(R.id.ivDot);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceIcon = itemView.findViewById(R.id.img_voice);
        }
    }

    public class CallViewHolder extends UserViewHolder {
        TextView callContentView;
        ImageView callIcon;

        public CallViewHolder(View itemView) {
            super(itemView);
            callContentView = itemView.findViewById(R.id.tv_content);
            callIcon = itemView.findViewById(R.id.img_call);

        }
    }

    /**
     * The img_gift id doubles as the tag key that bindItem uses to match async gift image loads to
     * this holder.
     */
    public class GiftViewHolder extends UserViewHolder {

        TextView sendView;
        ImageView giftImage;
        TextView describeView;

        public GiftViewHolder(View itemView) {
            super(itemView);
            sendView = itemView.findViewById(R.id.tv_send);
            giftImage = itemView.findViewById(R.id.img_gift);
            describeView = itemView.findViewById(R.id.tv_describe);
        }
    }

    /**
     * Shared by types 17 and 18. Type 17 only uses rechargeStateView, and type 18 only uses
     * tokenIcon and the discount views.
     */
    public class InviteChargeHolder extends UserViewHolder {
        TextView rechargeStateView;
        TextView descView;//邀请一方描述
        TextView offInfoView;//优惠信息
        FrameLayout offInfoLayout;
        LinearLayout inviteContentLayout;
        ImageView tokenIcon;

        public InviteChargeHolder(View itemView) {
            super(itemView);
            rechargeStateView = itemView.findViewById(R.id.tvRechargeState);
            descView = itemView.findViewById(R.id.tvDes);
            offInfoView = itemView.findViewById(R.id.tvOffInfo);
            offInfoLayout = itemView.findViewById(R.id.flOffInfo);
            inviteContentLayout = itemView.findViewById(R.id.llContent);
            tokenIcon = itemView.findViewById(R.id.ivTokenIcon);

        }
    }

    public class CustomerQuestionHolder extends UserViewHolder {
        LinearLayout questionContainer;
        ConstraintLayout contentLayout;
        TextView titleView;

        public CustomerQuestionHolder(View itemView) {
            super(itemView);

            // The view with id recyclerView is held as a LinearLayout, and case -1 fills it
            // directly with one TextView per question.
            questionContainer = itemView.findViewById(R.id.recyclerView);
            contentLayout = itemView.findViewById(R.id.layoutContent);
            titleView = itemView.findViewById(R.id.title);
        }
    }

}
