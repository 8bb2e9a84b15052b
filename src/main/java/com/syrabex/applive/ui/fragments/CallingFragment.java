/*
 * Drives the on-call panel: it wires the panel's controls to a CallingListener and exposes update
 * methods the host calls as the call runs. Most controls go through onExtraClick with a numeric
 * code, while hang-up, send, the backpack gift and loading have their own listener calls. Chat,
 * gift and notice lines collect in a single list that MessageAdapter shows, scrolled to the
 * newest. The backpack gift, the wish banner and list, the balance tip and the follow button are
 * each shown or hidden from the latest data pushed in. Every update method except addChatMessage
 * and addGiftMessage first checks that the view exists.
 */
package com.syrabex.applive.ui.fragments;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveFragmentCallingBinding;
import com.syrabex.applive.server.entiey.BackpackGift;
import com.syrabex.applive.server.entiey.CallWishBean;
import com.syrabex.applive.server.entiey.message.UserGiftBean;
import com.syrabex.applive.ui.adapter.BannerCallWishAdapter;
import com.syrabex.applive.ui.adapter.CallWishAdapter;
import com.syrabex.applive.ui.widget.CallIncomeHintView;
import com.syrabex.libbase.base.fragment.BaseRxFragment;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.constant.TagNames;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.result.CallGlobalResult;
import com.syrabex.libservice.server.result.CallResult;
import com.syrabex.libservice.server.result.UserWishBean;
import com.syrabex.libservice.utils.ImageLoader;
import com.dalrivel.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import calllistener.CallingListener;

/**
 * The panel over a connected call: the call time, follow, report, the chat lines (texts, gifts,
 * notices) with an input, the quick backpack gift, the gift panel, beauty, recharge, banners, the
 * other user's wishes, the income of the minute, the low-balance tip and hang-up. What the user does goes to the {@link CallingListener}.
 */
@Route(path = "/live/call/calling")
public class CallingFragment extends BaseRxFragment<LiveFragmentCallingBinding> {

    /**
     * May stay null; every forwarded action checks it, and onRelease is sent from onDestroyView.
     */
    private CallingListener callingListener;

    /** In a live room the anchor takes the call and earns: no recharge there. */
    private boolean isLiveOut;

    /**
     * The quick-send gift; it shows only while not hidden and with a count above zero.
     */
    private BackpackGift backpackGift;

    /**
     * Every chat, gift and notice line in arrival order; it is kept even before the adapter
     * exists.
     */
    private final List<CharSequence> messages = new ArrayList<>();

    private MessageAdapter messageAdapter;

    private CallWishAdapter wishAdapter;

    public void setCallingListener(CallingListener callingListener) {
        this.callingListener = callingListener;
    }

    /**
     * Can be called before the view exists; the flag is kept and applied again in initView.
     */
    public void setLiveState(boolean isLiveOut) {
        this.isLiveOut = isLiveOut;
        if (mBinding != null) {
            mBinding.imgRecharge.setVisibility(isLiveOut ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        notAllowBack();
        mBinding.tvTime.setText(DateUtils.secToTime(0));
        mBinding.imgRecharge.setVisibility(isLiveOut ? View.GONE : View.VISIBLE);
        // The follow button shows unless the call data says the other user is followed; with no
        // call data it shows.
        CallBean callBean = CallManager.getInstance().getCallBean();
        mBinding.tvFollow.setVisibility(callBean != null && callBean.isFollow() ? View.GONE : View.VISIBLE);
        messageAdapter = new MessageAdapter();
        mBinding.rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvMessage.setAdapter(messageAdapter);
        wishAdapter = new CallWishAdapter(mContext);
        mBinding.rvWish.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvWish.setAdapter(wishAdapter);
        // Shows a backpack gift that was set before the view was created.
        showBackpackGift();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvHangUp.setOnClickListener(v -> {
            if (callingListener != null) {
                callingListener.onEndCall();
            }
        });
        // Codes sent to the listener: 1 follow, 2 report, 3 recharge, 5 beauty, 6 gift panel, 8
        // balance tip; 4 is sent on input focus and 7 when the balance tip first shows.
        mBinding.tvFollow.setOnClickListener(v -> onExtraClick(1));
        mBinding.tvReport.setOnClickListener(v -> onExtraClick(2));
        mBinding.imgRecharge.setOnClickListener(v -> onExtraClick(3));
        mBinding.imgBeauty.setOnClickListener(v -> onExtraClick(5));
        mBinding.imgGift.setOnClickListener(v -> onExtraClick(6));
        mBinding.tvBalanceTip.setOnClickListener(v -> onExtraClick(8));
        mBinding.etMessage.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                onExtraClick(4);
            }
        });
        mBinding.tvSend.setOnClickListener(v -> {
            // Trimmed input that is empty is not sent; otherwise the field is cleared before the
            // listener gets the text.
            String content = mBinding.etMessage.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            mBinding.etMessage.setText("");
            if (callingListener != null) {
                callingListener.onSendMessage(content);
            }
        });
        // a wish's send opens the gift panel on its gift
        wishAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The list is hidden and the wish's gift id posted on CALL_WISH_GIFT for whoever opens
            // the gift panel.
            mBinding.rvWish.setVisibility(View.GONE);
            RxBus.get().post(wishAdapter.getItem(position).getGiftId(), TagNames.CALL_WISH_GIFT);
        });
        mBinding.layoutBackpackGift.setOnClickListener(v -> {
            // Needs both a listener and a backpack gift; the gift's own gift object goes to the
            // listener.
            if (callingListener != null && backpackGift != null) {
                callingListener.onGiftClick(backpackGift.getGiftVo());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The load is reported first, then the wishes are requested.
        if (callingListener != null) {
            callingListener.onLoadComplete();
            callingListener.onLoadWishData();
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is released only after the base class has finished with the view.
        super.onDestroyView();
        if (callingListener != null) {
            callingListener.onRelease();
        }
    }

    private void onExtraClick(int extraType) {
        if (callingListener != null) {
            callingListener.onExtraClick(extraType);
        }
    }

    /**
     * The call time, in seconds since the call connected.
     */
    public void updateTime(long remindTime) {
        // The value is cast to int seconds before formatting.
        if (mBinding != null) {
            mBinding.tvTime.setText(DateUtils.secToTime((int) remindTime));
        }
    }

    /**
     * The server's check of the running call: whether the other user is followed already.
     */
    public void setCallResult(CallResult callResult) {
        // Only hides the follow button; a false result never shows it again.
        if (mBinding != null && callResult != null && callResult.isFollow()) {
            mBinding.tvFollow.setVisibility(View.GONE);
        }
    }

    public void followSuccess() {
        if (mBinding != null) {
            mBinding.tvFollow.setVisibility(View.GONE);
        }
    }

    /**
     * After a minute was charged: showBuy tells that the balance will not last, so the recharge
     * tip shows (and is reported once as shown); otherwise it goes away.
     */
    public void balanceChanged(boolean cost, boolean showBuy) {
        if (mBinding == null) {
            return;
        }
        // The tip is reported as shown (code 7) only when it turns visible, so repeated true calls
        // report it once.
        if (showBuy) {
            if (mBinding.tvBalanceTip.getVisibility() != View.VISIBLE) {
                mBinding.tvBalanceTip.setVisibility(View.VISIBLE);
                onExtraClick(7);
            }
        } else {
            mBinding.tvBalanceTip.setVisibility(View.GONE);
        }
    }

    public void setCallBackpackGift(BackpackGift backpackGift) {
        this.backpackGift = backpackGift;
        showBackpackGift();
    }

    /**
     * A gift was sent: when it is the backpack gift, its count left is shown.
     */
    public void updateCallGiftCount(GiftBean giftBean) {
        // Ignored unless the sent gift has the same id as the backpack gift's gift.
        if (giftBean == null || backpackGift == null || backpackGift.getGiftVo() == null
                || backpackGift.getGiftVo().getId() != giftBean.getId()) {
            return;
        }
        // The sent gift's count replaces the stored count, and the gift is shown again or hidden
        // when it reaches zero.
        backpackGift.setCount(giftBean.getCount());
        showBackpackGift();
    }

    private void showBackpackGift() {
        if (mBinding == null) {
            return;
        }
        // Hidden with no gift, isHide equal to 1, or nothing left; e.g. count 3 shows "x3", and
        // count 0 hides it.
        if (backpackGift == null || backpackGift.getIsHide() == 1 || backpackGift.getCount() <= 0) {
            mBinding.layoutBackpackGift.setVisibility(View.GONE);
            return;
        }
        mBinding.layoutBackpackGift.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(mBinding.imgBackpackGift, backpackGift.getGiftPicUrl());
        mBinding.tvGiftCount.setText("x" + backpackGift.getCount());
    }

    /**
     * The other user's wishes came: they turn in the wish banner (a tap lists them) while there are any.
     */
    public void setCallWish(CallWishBean callWishBean) {
        if (mBinding == null) {
            return;
        }
        // A null bean or an empty or null list hides both the banner and the open list.
        List<UserWishBean> wishes = callWishBean == null ? null : callWishBean.getWishList();
        if (wishes == null || wishes.isEmpty()) {
            mBinding.wishBanner.setVisibility(View.GONE);
            mBinding.rvWish.setVisibility(View.GONE);
            return;
        }
        mBinding.wishBanner.setVisibility(View.VISIBLE);
        mBinding.wishBanner.setAdapter(new BannerCallWishAdapter(wishes, mContext));
        // Each banner tap toggles the wish list between shown and hidden.
        mBinding.wishBanner.setOnBannerListener((data, position) -> mBinding.rvWish.setVisibility(
                mBinding.rvWish.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // The same list feeds the tappable list behind the banner.
        wishAdapter.setNewData(wishes);
    }

    /**
     * A gift sent went to a wish: how far the wish has come shows for a while.
     */
    public void showWishGift(UserWishBean userWish) {
        if (mBinding != null) {
            mBinding.wishGiftView.updateWishGiftInfo(userWish);
        }
    }

    /**
     * The income of the minute: its countdown over time seconds, then content (a hint of its own
     * each time, as a hint that has ended stays ended).
     */
    public void showIncomeHint(int time, String content) {
        if (mBinding == null) {
            return;
        }
        // A fresh view replaces any earlier one, so a new hint never reuses one that has finished.
        CallIncomeHintView hintView = new CallIncomeHintView(mContext);
        mBinding.layoutIncomeHint.removeAllViews();
        mBinding.layoutIncomeHint.addView(hintView);
        hintView.startAnimation(time, content);
    }

    public void bannerData(List<BannerBean> bannerBeans) {
        if (mBinding != null && bannerBeans != null) {
            mBinding.bannerView.setData(bannerBeans);
        }
    }

    public void onCallGlobal(CallGlobalResult result) {
        if (mBinding != null && result != null) {
            mBinding.callGlobalView.addQueue(result);
        }
    }

    /**
     * A chat line of the call, sent or received.
     */
    public void addChatMessage(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }
        String name;
        if (chatMessage.isSend()) {
            name = getString(R.string.live_calling_you);
        } else {
            // A received line takes the other user's nickname, or an empty name without one.
            UserBean otherUser = CallManager.getInstance().getCallBean().getOtherUser();
            name = otherUser == null ? "" : otherUser.getNickname();
        }
        // Lines read "name: content".
        addLine(name + ": " + chatMessage.getContent());
    }

    public void addGiftMessage(UserGiftBean userGiftBean) {
        if (userGiftBean == null) {
            return;
        }
        UserBean sender = userGiftBean.getUserBean();
        // The gift string is filled with the sender's nickname (empty if none), the gift name and
        // the count.
        addLine(String.format(Locale.getDefault(), getString(R.string.live_calling_gift_message),
                sender == null ? "" : sender.getNickname(), userGiftBean.getName(), userGiftBean.getCount()));
    }

    public void addNotifyMessage(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            addLine(notice);
        }
    }

    private void addLine(CharSequence line) {
        messages.add(line);
        // Before initView the line is only stored; the adapter shows all stored lines once it is
        // set.
        if (messageAdapter != null) {
            // The new last row is inserted and scrolled into view.
            messageAdapter.notifyItemInserted(messages.size() - 1);
            mBinding.rvMessage.scrollToPosition(messages.size() - 1);
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each line is a wrapping TextView with 8dp side and 4dp vertical padding, white text
            // on a half-transparent black background.
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = SizeUtils.dp2px(4);
            textView.setPadding(padding * 2, padding, padding * 2, padding);
            textView.setTextColor(0xFFFFFFFF);
            textView.setBackgroundColor(0x66000000);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
