/*
 * Binds party-room and live-room chat items to view holders chosen by each item's show type: join
 * notices, chat text, gift messages, follow invites, game-winning notices and plain notices. For
 * the holders that show level badges and a medal, AttrViewHolder.bindAttribution lays those out
 * and measures them first, and the measured width becomes the first-line indent of the nickname
 * span so the text starts beside them. Clicking a notice routes its link URL to the guess-number
 * float view, to an in-app web game dialog for gameId 3, or to RouteNavigator. roomType (2 means
 * live room) picks tracking names, strings and user-info handling, and gameCheckCallback can veto
 * a game before tag_room_game_cancel is posted. roomType should be set before holders are created,
 * because each AttrViewHolder copies it at construction.
 */
package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveItemPartyChatFollowBinding;
import com.syrabex.applive.databinding.LiveItemPartyChatGameWinningBinding;
import com.syrabex.applive.databinding.LiveItemPartyChatGiftBinding;
import com.syrabex.applive.databinding.LiveItemPartyChatNoticeBinding;
import com.syrabex.applive.databinding.LiveItemPartyChatTextBinding;
import com.syrabex.applive.databinding.LivePartyChatJoinTextBinding;
import com.syrabex.applive.ui.dialog.PartyUserInfoDialog;
import com.syrabex.baishungame.api.GameApi2;
import com.syrabex.baishungame.api.GameFrom;
import com.syrabex.libbase.base.adapter.BaseMultiAdapter;
import com.syrabex.libbase.base.adapter.holder.BaseViewBindingHolder;
import com.syrabex.libbase.server.ServerManager;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.image.MedalView;
import com.syrabex.libservice.component.web.WebGameDialog;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.PartyBasicChatBean;
import com.syrabex.libservice.server.entity.PartyBasicUserBean;
import com.syrabex.libservice.server.entity.PartyChatBanBean;
import com.syrabex.libservice.server.entity.PartyChatFollowBean;
import com.syrabex.libservice.server.entity.PartyGiftBean;
import com.syrabex.libservice.server.entity.PartyNoticeChatBean;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.libservice.utils.SexUtil;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.modernize.api.interfaces.WebGameServiceKt;
import com.syrabex.modernize.api.interfaces.WebGameSourceType;
import com.psd.tracker.HcTracker;
import com.dalrivel.rxbus.RxBus;

import java.net.URLEncoder;
import java.util.Locale;

import guessnumber.GuessNumberFloatService;
import report.LinkClickReporter;
import report.ReportSource;

import kotlin.jvm.functions.Function1;

/**
 * Multi-type adapter whose item type is taken straight from each bean's show type;
 * BaseMultiAdapter calls createMultiViewHolder and convertItem with that type.
 */
public class PartyChatAdapter extends BaseMultiAdapter<PartyBasicChatBean, BaseViewHolder> {
    /**
     * Read at bind and click time for strings, tracking and routing, but also copied into each
     * AttrViewHolder when it is created, so a later change does not reach existing holders' level
     * filtering.
     */
    public int roomType = 0;//2:直播间,其他:语聊房
    /**
     * Compared with a gift's party id to pick the background variant, and passed on to the
     * guess-number float view; gift items need it set before they bind.
     */
    public Long currentPartyId;

    /**
     * Appended as &objectId to the gameId 3 web game URL, but only when it is neither empty nor
     * "0".
     */
    private String objectId = "";
    /**
     * Appended as &sourceType to the gameId 3 web game URL only when it is non-zero; the click
     * handler declares a local of the same name for routing.
     */
    private int sourceType = 0;
    /**
     * When true, chat rows show getContent(); otherwise they show getSourceText().
     */
    private boolean useRawContent = false;
    /**
     * Package-private so GameCancelListener can read it; it receives a game id, and returning
     * false stops the launch, while null lets every launch go ahead.
     */
    Function1<Integer, Boolean> gameCheckCallback;

    public PartyChatAdapter(Context context) {
        super(context);
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setGameCheckCallback(Function1<Integer, Boolean> gameCheckCallback) {
        this.gameCheckCallback = gameCheckCallback;
    }

    public void setUseRawContent(boolean useRawContent) {
        this.useRawContent = useRawContent;
    }

    @Override
    protected int getItemType(int position) {
        // The view type equals the bean's show type, so beans must return 1, 2, 3, 6 or 7 to get a
        // dedicated layout.
        return getData().get(position).getShowType();
    }

    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        // Types 1, 2 and 3 get AttrViewHolder subclasses that take roomType; 6 and 7 have no level
        // badges; every other value, including 4 and 5, falls back to the plain notice holder.
        switch (viewType) {
            case 1:
                return new ChatJoinRoomViewHolder(LivePartyChatJoinTextBinding.inflate(LayoutInflater.from(context), parent, false), roomType);
            case 2:
                return new ChatTextViewHolder(LiveItemPartyChatTextBinding.inflate(LayoutInflater.from(context), parent, false), roomType);
            case 3:
                return new GiftTextViewHolder(LiveItemPartyChatGiftBinding.inflate(LayoutInflater.from(context), parent, false), roomType);
            case 6:
                return new InviteFollowViewHolder(LiveItemPartyChatFollowBinding.inflate(LayoutInflater.from(context), parent, false));
            case 7:
                return new GameWinningNotifyViewHolder(LiveItemPartyChatGameWinningBinding.inflate(LayoutInflater.from(context), parent, false));
            default:
                return new JustTextViewHolder(LiveItemPartyChatNoticeBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    @Override
    protected void convertItem(BaseViewHolder holder, PartyBasicChatBean data) {
        // Switches on the holder's view type rather than on the data, so each cast below matches
        // the holder built in createMultiViewHolder.
        switch (holder.getItemViewType()) {
            case 1:
                ChatJoinRoomViewHolder chatJoinHolder = (ChatJoinRoomViewHolder) holder;
                //绑定勋章
                chatJoinHolder.bindAttribution(data, data.getMedal());
                chatJoinHolder.binding.imgMedal.setMedalUrl(data.getMedal());
                //事件

                chatJoinHolder.binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                // bindAttribution must run before this, because getTotalWidth() is computed there;
                // in the other order a recycled holder would indent by the previous item's width.
                SpannableStringBuilder ssb = buildJoinRoomMessage(data, chatJoinHolder.getTotalWidth());
                chatJoinHolder.binding.tvContent.setText(LanguageUtil.formatAr(ssb));

                // Join rows are highlighted when the rich level is at least 6 or the charm level
                // at least 8. For example, rich 5 with charm 8 gets the gender-specific
                // background, while rich 5 with charm 7 gets the default shape.
                int richsLv = AppPriceHelper.getInstance().getRichLevel(data.getRichs());
                int charmLv = AppPriceHelper.getInstance().getCharmLevel(data.getCharms());
                if (richsLv >= 6 || charmLv >= 8) {
                    if (SexUtil.isFemale(data.getSex())) {
                        chatJoinHolder.binding.contentBg.setBackgroundResource(R.drawable.live_party_chat_join_girl_bj);
                    } else {
                        chatJoinHolder.binding.contentBg.setBackgroundResource(R.drawable.live_party_chat_join_boy_bj);
                    }
                } else {
                    chatJoinHolder.binding.contentBg.setBackgroundResource(R.drawable.live_party_shape_rectangle_66000000_8);
                }
                break;
            case 2:
                ChatTextViewHolder chatHolder = (ChatTextViewHolder) holder;
                //绑定勋章
                chatHolder.bindAttribution(data, data.getMedal());
                chatHolder.binding.imgMedal.setMedalUrl(data.getMedal());
                //事件
                chatHolder.binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                // Uses the same badge-then-text order as the join row, so the nickname's indent
                // matches the width just measured.
                CharSequence chat = buildChatMessage(data, chatHolder.getTotalWidth(), useRawContent ? data.getContent() : data.getSourceText());
                chatHolder.binding.tvContent.setText(LanguageUtil.formatAr(chat));
                break;
            case 3:
                // Type 3 items that are not PartyGiftBean bind nothing, and the holder keeps its
                // previous content.
                if (data instanceof PartyGiftBean) {
                    GiftTextViewHolder giftHolder = (GiftTextViewHolder) holder;
                    PartyGiftBean partyGiftBean = (PartyGiftBean) data;
                    // 2-bigwin 3-superlucky 4-jackpot 其他-普通礼物
                    int giftMsgStyle = partyGiftBean.getGiftMsgStyle();
                    // Styles 2, 3 and 4 get a 48dp minimum height, a 43dp right padding while
                    // ivMsgStyle is visible, and a 2dp bottom margin.
                    if (giftMsgStyle == 4 || giftMsgStyle == 3 || giftMsgStyle == 2) {
                        giftHolder.binding.getRoot().setMinHeight(SizeUtils.dp2px(48f));
                        giftHolder.binding.rlGiftContent.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(6), SizeUtils.dp2px(43), SizeUtils.dp2px(6));
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) giftHolder.binding.rlGiftContent.getLayoutParams();
                        marginLayoutParams.bottomMargin = SizeUtils.dp2px(2);
                        giftHolder.binding.rlGiftContent.setLayoutParams(marginLayoutParams);
                        giftHolder.binding.ivMsgStyle.setVisibility(View.VISIBLE);
                    } else {
                        // The else branch resets height, padding and margin explicitly because a
                        // recycled holder may still carry a styled gift's values.
                        giftHolder.binding.getRoot().setMinHeight(0);
                        giftHolder.binding.rlGiftContent.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(6), SizeUtils.dp2px(8), SizeUtils.dp2px(6));
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) giftHolder.binding.rlGiftContent.getLayoutParams();
                        marginLayoutParams.bottomMargin = 0;
                        giftHolder.binding.rlGiftContent.setLayoutParams(marginLayoutParams);
                        giftHolder.binding.ivMsgStyle.setVisibility(View.INVISIBLE);
                    }
                    // Only styles 3 and 4 show the multiplier; style 2 shows the style icon but
                    // hides the amount.
                    if (giftMsgStyle == 4 || giftMsgStyle == 3) {
                        giftHolder.binding.tvRewardAmount.setVisibility(View.VISIBLE);
                        final int startColor = Color.parseColor("#FFF934");
                        final int middleColor = Color.parseColor("#FFDF86");
                        final int endColor = Color.parseColor("#C49100");

                        int[] colors = {startColor, middleColor, endColor};
                        // The gradient runs vertically from y=0 to the text size, so the top 70%
                        // of that height is solid start color, blending to the middle color at 80%
                        // and the end color at 100%, and CLAMP extends the end color below.
                        float[] positions = {0.7f, 0.8f, 1.0f}; // 渐变位置比例

                        // The shader is set on the TextView's own paint and stays there for reuse;
                        // other styles hide the view instead of clearing it.
                        LinearGradient linearGradient = new LinearGradient(0, 0, 0, giftHolder.binding.tvRewardAmount.getTextSize(), colors, positions, Shader.TileMode.CLAMP);
                        giftHolder.binding.tvRewardAmount.getPaint().setShader(linearGradient);
                        // A multiple of 100 gives "×100"; the span covering index 0 to 1 draws
                        // only the "×" at 75% size.
                        SpannableString spannableString = new SpannableString("×" +  partyGiftBean.getOneGiftMaxMultiple());
                        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.75f);

                        spannableString.setSpan(relativeSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        giftHolder.binding.tvRewardAmount.setText(spannableString);
                    } else {
                        giftHolder.binding.tvRewardAmount.setVisibility(View.INVISIBLE);
                    }

                    // When the gift's party id equals currentPartyId the "2" drawable is used,
                    // otherwise the plain one. For example, a jackpot gift from party 12 shown in
                    // party 12 gets live_bg_chat_gift_jackpot2.
                    if (giftMsgStyle == 4) {
                        giftHolder.binding.rlGiftContent.setBackgroundResource(partyGiftBean.getPartyId().compareTo(currentPartyId) != 0 ? R.drawable.live_bg_chat_gift_jackpot : R.drawable.live_bg_chat_gift_jackpot2);
                        giftHolder.binding.ivMsgStyle.setImageResource(R.drawable.live_ic_chat_gift_jackpot);
                    } else if (giftMsgStyle == 3) {
                        giftHolder.binding.rlGiftContent.setBackgroundResource(partyGiftBean.getPartyId().compareTo(currentPartyId) != 0 ? R.drawable.live_bg_chat_gift_superlucky : R.drawable.live_bg_chat_gift_superlucky2);
                        giftHolder.binding.ivMsgStyle.setImageResource(R.drawable.live_ic_chat_gift_superlucky);
                    } else if (giftMsgStyle == 2) {
                        giftHolder.binding.rlGiftContent.setBackgroundResource(partyGiftBean.getPartyId().compareTo(currentPartyId) != 0 ? R.drawable.live_bg_chat_gift_bigwin : R.drawable.live_bg_chat_gift_bigwin2);
                        giftHolder.binding.ivMsgStyle.setImageResource(R.drawable.live_ic_chat_gift_bigwin);
                    } else {
                        // Other styles keep ivMsgStyle invisible, so its image is left unchanged.
                        giftHolder.binding.rlGiftContent.setBackgroundResource(R.drawable.live_party_shape_rectangle_66000000_8);
                    }
                    //绑定勋章
                    giftHolder.bindAttribution(data, data.getMedal());
                    giftHolder.binding.imgMedal.setMedalUrl(data.getMedal());
                    //事件
                    giftHolder.binding.tvGiftContent.setMovementMethod(LinkMovementMethod.getInstance());
                    // Passes the width measured by bindAttribution so the gift text can indent
                    // past the badges.
                    giftHolder.binding.tvGiftContent.setText(partyGiftBean, giftHolder.getTotalWidth());
                    giftHolder.binding.tvGiftContent.partyType = roomType;
                }
                break;
            case 6:
                InviteFollowViewHolder inviteHolder = (InviteFollowViewHolder) holder;
                inviteHolder.binding.tvHostName.setText(data.getNickname());
                ImageLoader.loadAvatar(inviteHolder.binding.imgHostAvatar, data.getHeadUrl());
                // The click only posts tagPartyFollow with an empty payload; no follow state is
                // changed here.
                inviteHolder.binding.imgFollow.setOnClickListener(PartyChatAdapter::postFollowEvent);
                // Follow state is read only from PartyChatFollowBean: followed items show the
                // liked image and turn off clicking, unfollowed items show the like image.
                if (data instanceof PartyChatFollowBean) {
                    if (((PartyChatFollowBean) data).isFollowed()) {
                        inviteHolder.binding.imgFollow.setImageResource(R.drawable.live_party_liked);
                        inviteHolder.binding.imgFollow.setClickable(false);
                    } else {
                        inviteHolder.binding.imgFollow.setImageResource(R.drawable.live_party_chat_like);
                    }
                }
                break;
            case 7:
                GameWinningNotifyViewHolder gameNotifyHolder = (GameWinningNotifyViewHolder) holder;
                // This cast requires every type 7 item to be a PartyNoticeChatBean.
                PartyNoticeChatBean partyNoticeBean = (PartyNoticeChatBean) data;
                String playerName = partyNoticeBean.getUser();
                // Names longer than 8 characters are cut to their first 8 plus "...", so an
                // 11-character name shows 8 characters and "..."; the spans below search for this
                // cut name.
                if (playerName.length() > 8) {
                    playerName = playerName.substring(0, 8) + "...";
                }
                String gameTitle = partyNoticeBean.getGame();
                String winningAmount = partyNoticeBean.getAmount() + "";
                String nowJoin = context.getString(R.string.live_now_join);
                // The localized template is filled with name, game and amount, then a space and
                // the "join now" text are appended.
                String gameWinningContent = context.getString(R.string.game_winning_notify_msg, playerName, gameTitle, winningAmount) + " " + nowJoin;

                SpannableStringBuilder builder = new SpannableStringBuilder(gameWinningContent);
                int orangeColor = Color.parseColor("#F99634");
                int pinkColor = Color.parseColor("#FF2794");
                // Each span is placed by indexOf in the final string, so it covers the first
                // occurrence; the player name and the game title are orange.
                builder.setSpan(new ForegroundColorSpan(orangeColor), gameWinningContent.indexOf(playerName), gameWinningContent.indexOf(playerName) + playerName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(orangeColor), gameWinningContent.indexOf(gameTitle), gameWinningContent.indexOf(gameTitle) + gameTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The amount is searched only after the end of the name, so digits inside the name
                // are skipped. For example, with name "Bob77" and amount "77", the search starts
                // right after "Bob77".
                int amountStart = gameWinningContent.indexOf(winningAmount, gameWinningContent.indexOf(playerName) + playerName.length());
                builder.setSpan(new ForegroundColorSpan(pinkColor), amountStart, amountStart + winningAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The trailing "join now" text is pink and underlined, marking it as the click
                // target.
                builder.setSpan(new ForegroundColorSpan(pinkColor), gameWinningContent.indexOf(nowJoin), gameWinningContent.indexOf(nowJoin) + nowJoin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new UnderlineSpan(), gameWinningContent.indexOf(nowJoin), gameWinningContent.indexOf(nowJoin) + nowJoin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                gameNotifyHolder.binding.tvContent.setText(builder);
                // The click covers the whole TextView, not only the underlined part, and runs
                // handleLinkClick with this item.
                bindLinkClick(data, gameNotifyHolder.binding.tvContent);
                break;
            default:
                JustTextViewHolder justTextHolder = (JustTextViewHolder) holder;
                // Plain notices show the content as is; the listener bound below does nothing for
                // items with no link URL.
                justTextHolder.binding.tvContent.setText(data.getContent());
                justTextHolder.binding.tvContent.setOnClickListener(null);
                bindLinkClick(data, justTextHolder.binding.tvContent);
                break;
        }
    }


    /**
     * The lambda captures the item from the latest bind, so a recycled view always clicks through
     * with its current data.
     */
    private void bindLinkClick(PartyBasicChatBean data, TextView view) {
        view.setOnClickListener(v -> handleLinkClick(data, v));
    }

    /**
     * 加上解析点击事件
     * 如果是小游戏 则走小游戏的
     * 其他则走WebView
     */
    private void handleLinkClick(PartyBasicChatBean data, View v) {

        // An empty link URL means the click is ignored. Otherwise it is tracked as livegamepush
        // for the live room or partygamepush for the party room, then reported with the matching
        // Live or Party source.
        if (!TextUtils.isEmpty(data.getLinkUrl())) {
            if (roomType == 2) {
                HcTracker.get().trackAllFinalClick("livegamepush", "click");
            } else {
                HcTracker.get().trackAllFinalClick("partygamepush", "click");
            }
            Uri uri = Uri.parse(data.getLinkUrl());

            if (roomType == 2) {
                LinkClickReporter.report(data.getLinkUrl(), ReportSource.Live.VALUE);
            } else {
                LinkClickReporter.report(data.getLinkUrl(), ReportSource.Party.VALUE);
            }

            //增加小游戏的判断
            if ("/guess_number/guess_number_pager".equals(RouteNavigator.parseRouterBean(data.getLinkUrl()).getAndroidUrl()) && context instanceof FragmentActivity) {
                // Links whose router Android path is the guess-number pager, opened from a
                // FragmentActivity context, show the float view through ARouter instead of
                // navigating. It passes 30 for the live room and 7 otherwise, then 3 and
                // currentPartyId; if ARouter returns no service, nothing happens.
                GuessNumberFloatService smallGameService = (GuessNumberFloatService) ARouter.getInstance().build("/guess_number/guess_number_float_view").navigation();
                if (smallGameService != null) {
                    HcTracker.get().trackClick(this, "party_push_click");
                    smallGameService.showFloatView((FragmentActivity) context, roomType == 2 ? 30 : 7, 3, currentPartyId, new GameCancelListener(PartyChatAdapter.this));
                }
            } else {
                // Only http and https links are checked for the in-app web game; every other
                // scheme goes straight to router navigation below.
                String scheme = uri.getScheme();
                if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
                    try {
                        String gameId = uri.getQueryParameter("gameId");
                        // The user's id and token go only over https to the app's own server.
                        if (TextUtils.equals(gameId, "3") && TextUtils.equals(scheme, "https") && TextUtils.equals(uri.getHost(),
                                Uri.parse(ServerManager.get().getServerConfig().getUrl()).getHost())) {
                            // Extra parameters are appended with "&" because gameId was found in
                            // the query, so the link already has one. The token is URL-encoded
                            // twice before it is appended.
                            String url = data.getLinkUrl()
                                    + String.format("&userId=%s&token=%s&language=%s", UserUtil.getUserId(),
                                    URLEncoder.encode(URLEncoder.encode(UserUtil.getToken(), "utf-8"), "utf-8"), LanguageUtil.getCurrentLanguage());
                            // For example, objectId "55" and sourceType 6 add
                            // "&objectId=55&sourceType=6"; objectId "0" and sourceType 0 add
                            // nothing.
                            if (!TextUtils.isEmpty(objectId) && !TextUtils.equals(objectId, "0")) {
                                url = url + String.format("&objectId=%s", objectId);
                            }
                            if (sourceType != 0) {
                                url = url + String.format("&sourceType=%s", sourceType);
                            }

                            // The veto check, with game id 3, runs before the cancel event, so a
                            // refused launch posts no tag_room_game_cancel.
                            if (gameCheckCallback != null && !gameCheckCallback.invoke(3))
                                return;

                            RxBus.get().post("", "tag_room_game_cancel");

                            // The dialog is attached to the current top activity rather than to
                            // the adapter's context; the return skips router navigation.
                            WebGameDialog webDialog = new WebGameDialog(ActivityUtils.getTopActivity());
                            webDialog.setUrl(url);
                            webDialog.setGameMode(true);
                            webDialog.setGameId(3);
                            webDialog.show();
                            return;
                        }
                    } catch (Exception e) {
                        // Any exception, such as the checked encoding exception from URLEncoder,
                        // is printed and the click falls through to router navigation.
                        e.printStackTrace();
                    }
                }

                // The game source is set on both GameApi2 and WebGameServiceKt before routing:
                // LIVE in the live room; otherwise GAME_PARTY when the room info has a scalable
                // game bean, else NORMAL_PARTY.
                if (roomType == 2) {
                    GameApi2.setGameFrom(GameFrom.LIVE);
                    WebGameServiceKt.setCurrentWebGameSourceType(WebGameSourceType.LIVE);
                } else {
                    GameApi2.setGameFrom(PartyManager.getInstance().getRoomInfo().getScalableGameInfoBean() != null ? GameFrom.GAME_PARTY : GameFrom.NORMAL_PARTY);
                    WebGameServiceKt.setCurrentWebGameSourceType(PartyManager.getInstance().getRoomInfo().getScalableGameInfoBean() != null ? WebGameSourceType.GAME_PARTY : WebGameSourceType.NORMAL_PARTY);
                }
                // This local hides the sourceType field; it is 3 in the live room and 6 otherwise,
                // and is passed to the router together with gameCheckCallback.
                long sourceType = roomType == 2 ? 3 : 6;
                // 其他链接交给路由跳转
                RouteNavigator.navigateByUrl(data.getLinkUrl(), sourceType, gameCheckCallback);
            }
        }
    }

    /**
     * Static, so it can be used as a method reference listener; it posts tagPartyFollow with an
     * empty string payload.
     */
    private static void postFollowEvent(View v) {
        RxBus.get().post("", "tagPartyFollow");
    }


    /**
     * 文字消息
     * 用户信息 给 礼物 点赞  告白
     */
    protected static class JustTextViewHolder extends BaseViewBindingHolder<LiveItemPartyChatNoticeBinding> {
        public JustTextViewHolder(LiveItemPartyChatNoticeBinding binding) {
            super(binding);
        }
    }

    protected static class InviteFollowViewHolder extends BaseViewBindingHolder<LiveItemPartyChatFollowBinding> {
        public InviteFollowViewHolder(LiveItemPartyChatFollowBinding binding) {
            super(binding);
        }
    }

    /**
     * Base holder for rows that show two level badges and a medal; subclasses only supply the
     * three views. bindAttribution sets their visibility and computes totalWidth, which is used
     * later as the text indent.
     */
    public abstract static class AttrViewHolder<VB extends ViewBinding> extends BaseViewBindingHolder<VB> {
        /**
         * Gap of 4dp added after each visible badge and after the medal.
         */
        private final int spacing = ConvertUtils.dp2px(4);
        /**
         * Valid only after bindAttribution; 0 before the first bind.
         */
        private int totalWidth;
        /**
         * Copied at construction, so a holder keeps the adapter's roomType from when it was
         * created.
         */
        private int roomType;

        /**
         * The result is stored as a RelativeLayout in bindAttribution, so MedalView must be a
         * RelativeLayout subclass.
         */
        abstract MedalView getMedalView();

        abstract AttributionView getFirstAttribution();

        abstract AttributionView getSecondAttribution();

        protected int getTotalWidth() {
            return totalWidth;
        }

        public AttrViewHolder(VB binding, int roomType) {
            super(binding);
            this.roomType = roomType;
        }

        protected void bindAttribution(PartyBasicUserBean data, String medalUrl) {
            AttributionView viewFirst = getFirstAttribution();
            AttributionView viewSecond = getSecondAttribution();
            RelativeLayout medal = getMedalView();
            // If either badge view is missing, it returns early and leaves totalWidth and medal
            // visibility from the previous bind.
            if (viewFirst == null || viewSecond == null) {
                return;
            }
            int richLevel = AppPriceHelper.getInstance().getRichLevel(data.getRichs());
            int charmLevel = AppPriceHelper.getInstance().getCharmLevel(data.getCharms());
            //直播间 按性别只显示财富等级或魅力等级
            if (roomType == 2) {
                // In the live room only one level is kept: males keep the rich level and everyone
                // else keeps the charm level, and a level of 0 hides its badge below.
                if (SexUtil.isMale(data.getSex())) {
                    charmLevel = 0;
                } else {
                    richLevel = 0;
                }
            }
            // Males show rich (setView type 3) first and charm (type 2) second; everyone else
            // shows charm first and rich second.
            if (SexUtil.isMale(data.getSex())) {
                viewFirst.setView(3, richLevel);
                viewFirst.setVisibility(richLevel > 0 ? View.VISIBLE : View.GONE);

                viewSecond.setView(2, charmLevel);
                viewSecond.setVisibility(charmLevel > 0 ? View.VISIBLE : View.GONE);
            } else {
                viewFirst.setView(2, charmLevel);
                viewFirst.setVisibility(charmLevel > 0 ? View.VISIBLE : View.GONE);
                viewSecond.setView(3, richLevel);
                viewSecond.setVisibility(richLevel > 0 ? View.VISIBLE : View.GONE);
            }
            medal.setVisibility(TextUtils.isEmpty(medalUrl) ? View.GONE : View.VISIBLE);
            // Reset on every bind because holders are recycled. measure(0, 0) is UNSPECIFIED, so
            // each badge takes its natural width. For example, badges of 40px and 36px with a 12px
            // gap (4dp at 3x) plus a 45px medal give 52 + 48 + 57 = 157.
            totalWidth = 0;
            if (viewFirst.getVisibility() == View.VISIBLE) {
                viewFirst.measure(0, 0);
                totalWidth += viewFirst.getMeasuredWidth() + spacing;
            }
            if (viewSecond.getVisibility() == View.VISIBLE) {
                viewSecond.measure(0, 0);
                totalWidth += viewSecond.getMeasuredWidth() + spacing;
            }
            if (!TextUtils.isEmpty(medalUrl)) {
                // The medal is measured as an exact 15dp square whatever image it shows.
                int spec = View.MeasureSpec.makeMeasureSpec(SizeUtils.dp2px(15f), View.MeasureSpec.EXACTLY);
                medal.measure(spec, spec);
                totalWidth += (medal.getMeasuredWidth() + spacing);
            }
        }

    }


    /**
     * Gift rows take their badges and medal from attrFirst, attrSecond and imgMedal.
     */
    protected static class GiftTextViewHolder extends AttrViewHolder<LiveItemPartyChatGiftBinding> {
        public GiftTextViewHolder(LiveItemPartyChatGiftBinding giftBinding, int roomType) {
            super(giftBinding, roomType);
        }

        @Override
        AttributionView getFirstAttribution() {
            return binding.attrFirst;
        }

        @Override
        AttributionView getSecondAttribution() {
            return binding.attrSecond;
        }

        @Override
        MedalView getMedalView() {
            return binding.imgMedal;
        }
    }

    /**
     * Join rows use the same three binding fields as the gift and chat holders.
     */
    protected static class ChatJoinRoomViewHolder extends AttrViewHolder<LivePartyChatJoinTextBinding> {
        public ChatJoinRoomViewHolder(LivePartyChatJoinTextBinding binding, int roomType) {
            super(binding, roomType);
        }

        @Override
        AttributionView getFirstAttribution() {
            return binding.attrFirst;
        }

        @Override
        AttributionView getSecondAttribution() {
            return binding.attrSecond;
        }

        @Override
        MedalView getMedalView() {
            return binding.imgMedal;
        }
    }

    /**
     * Game-winning rows show no badges, so this holder is not an AttrViewHolder.
     */
    protected static class GameWinningNotifyViewHolder extends BaseViewBindingHolder<LiveItemPartyChatGameWinningBinding> {
        public GameWinningNotifyViewHolder(LiveItemPartyChatGameWinningBinding galleryNotifyBinding) {
            super(galleryNotifyBinding);
        }
    }

    /**
     * Chat text rows map the same three binding fields, so their nickname indent matches the
     * badges.
     */
    protected static class ChatTextViewHolder extends AttrViewHolder<LiveItemPartyChatTextBinding> {
        public ChatTextViewHolder(LiveItemPartyChatTextBinding binding, int roomType) {
            super(binding, roomType);
        }

        @Override
        AttributionView getFirstAttribution() {
            return binding.attrFirst;
        }

        @Override
        AttributionView getSecondAttribution() {
            return binding.attrSecond;
        }

        @Override
        MedalView getMedalView() {
            return binding.imgMedal;
        }
    }


    /**
     * Picks the ban-on or ban-off template and fills it with the current user's nickname first and
     * the target's nickname second.
     */
    private CharSequence buildMsgBan(PartyChatBanBean banBean) {
        PartyBasicUserBean from = PartyManager.getInstance().getCurrentUser();
        String s1 = from.getNickname();
        String s2 = banBean.getNickname();
        if (banBean.isBan()) {
            return String.format(Locale.getDefault(), context.getString(R.string.live_party_room_chat_ban_on), s1, s2);
        } else {
            return String.format(Locale.getDefault(), context.getString(R.string.live_party_room_chat_ban_off), s1, s2);
        }
    }


    /**
     * Builds the indented nickname span followed by the localized join hint; the hint is formatted
     * with a single space as its argument and colored #FFFD89 over its full length.
     */
    private SpannableStringBuilder buildJoinRoomMessage(PartyBasicUserBean user, int indent) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(buildNicknameSpan(user, indent));
        String msg;
        if (roomType == 2) {
            msg = String.format(Locale.getDefault(), context.getString(R.string.live_join_room_hint), " ");
        } else {
            msg = String.format(Locale.getDefault(), context.getString(R.string.live_party_chat_join_party), " ");
        }
        SpannableString sp = new SpannableString(msg);
        int color = Color.parseColor("#FFFD89");
        sp.setSpan(new ForegroundColorSpan(color), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(sp);
        return ssb;
    }

    private CharSequence buildChatMessage(PartyBasicChatBean chatBean, int indent, String content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(buildNicknameSpan(chatBean, indent));
        ssb.append(" : ");
        //艾特某人
        if (chatBean.getOtherUser() != null && chatBean.getOtherUser().getUserId() != 0) {
            ssb.append(buildMentionSpan(chatBean.getOtherUser()));
            ssb.append(" ");
        }
        ssb.append(content);
        return ssb;
    }

    /**
     * The nickname is clickable and colored by gender. Because updateDrawState does not call
     * super, the default link color and underline are not applied, and an empty nickname shows as
     * "Default".
     */
    private SpannableString buildNicknameSpan(PartyBasicUserBean user, int indent) {
        int color = SexUtil.isFemale(user.getSex()) ? ContextCompat.getColor(context, R.color.femaleColor)
                : ContextCompat.getColor(context, R.color.maleColor);
        String name = user.getNickname();
        if (TextUtils.isEmpty(name)) {
            name = "Default";
        }
        SpannableString sp = new SpannableString(name);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // In the live room the user is posted on the bus for another component to handle;
                // in the party room the user-info dialog opens here, flagged as host when the
                // current user hosts.
                if (roomType == 2) {
                    RxBus.get().post(user, "tag_live_room_user_info_dialog");
                } else {
                    PartyUserInfoDialog userInfoDialog = new PartyUserInfoDialog(context);
                    userInfoDialog.setBasicData(user);
                    if (PartyManager.getInstance().isHost()) {
                        userInfoDialog.setPartyHost(true);
                    }
                    userInfoDialog.show();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
            }
        }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 给首行预留绘制等级图标和勋章的位置
        if (indent > 0) {
            // A zero-length span at 0 still attaches a LeadingMarginSpan to the first paragraph.
            // It indents only the first line, so with an indent of 157 the first line starts at
            // 157px and wrapped lines start at 0.
            sp.setSpan(new LeadingMarginSpan.Standard(indent, 0), 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return sp;
    }

    private SpannableString buildMentionSpan(PartyBasicUserBean user) {
        String name = user.getNickname();
        int color = Color.parseColor("#FF3BFFDF");
        //拼接 @昵称
        String content = String.format(Locale.getDefault(), "@%s", name);
        SpannableString mention = new SpannableString(content);
        mention.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (roomType == 2) {
                    RxBus.get().post(user, "tag_live_room_user_info_dialog");
                } else {
                    PartyUserInfoDialog userInfoDialog = new PartyUserInfoDialog(context);
                    userInfoDialog.setBasicData(user);
                    if (PartyManager.getInstance().isHost()) {
                        userInfoDialog.setPartyHost(true);
                    }
                    userInfoDialog.show();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
            }
        }, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mention;
    }

}
