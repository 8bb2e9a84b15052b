/*
 * Shows party chat with a horizontal row of filter types above it. Every incoming message goes
 * into chatDataList, and only those passing the current filter also go into the adapter. Choosing
 * a filter rebuilds the adapter from chatDataList. A small scroll state tracks whether the reader
 * is at the bottom. At the bottom, new messages scroll into view; otherwise a tip counts new
 * matching messages until it is tapped or the list is scrolled back down.
 */
package com.syrabex.applive.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveViewPartyChatBinding;
import com.syrabex.applive.ui.adapter.PartyChatAdapter;
import com.syrabex.libbase.base.view.BaseView;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libbase.widget.recyclerview.Decoration.SpacerDecoration;
import com.syrabex.libbase.widget.recyclerview.RecyclerViewHelper;
import com.syrabex.libservice.server.entity.PartyBasicChatBean;
import com.syrabex.libservice.server.entity.PartyChatFollowBean;
import com.psd.tracker.HcTracker;
import com.psd.tracker.bean.TrackExtBean;
import com.psd.tracker.utils.TrackUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PartyChatView extends BaseView<LiveViewPartyChatBinding> {
    /**
     * The cap is checked separately for chatDataList and for the adapter's filtered list, so each
     * holds at most 100 messages.
     */
    public static final int CHAT_MAX_NUMBER = 100;

    private PartyChatAdapter mAdapter;

    private static final int STATE_BOTTOM = 0;
    private static final int STAT_NO_BOTTOM = 2;
    private static final int STATE_DRAG = 1;
    /**
     * Only STATE_BOTTOM has an effect: isToBottom checks for it, and entering it hides the tip;
     * dragging and idle-off-bottom both just stop auto-scrolling.
     */
    private int mState = STATE_BOTTOM;
    /**
     * Matching messages that arrived while away from the bottom; cleared only when the tip is
     * hidden.
     */
    private int mNewMessageCount;

    /**
     * Holds every message regardless of filter, so switching filters can rebuild the visible list
     * without losing messages.
     */
    private List<PartyBasicChatBean> chatDataList;

    /**
     * The filter handler is a predicate run on each message, both when a filter is chosen and in
     * addData.
     */
    private PartyChatFilter chatFilterType;

    /**
     * A value of 2 selects the live-room notice text and the "livechat" tracking category; other
     * values use the party ones. defaultMessage reads it when it runs, so it must be set before
     * reset() to take effect.
     */
    public int partyType;

    public PartyChatView(Context context) {
        super(context);
    }

    public PartyChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PartyChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void findView() {
        super.findView();
        // Set here, not where declared: the base view runs initView (which adds the default
        // notice) from its constructor, before this class's field initialisers.
        chatDataList = new ArrayList<>();
        chatFilterType = PartyChatFilter.AllFilter.INSTANCE;
        mAdapter = new PartyChatAdapter(getContext());
    }

    @Override
    protected void initView() {
        if (isInEditMode()) {
            return;
        }

        MyLinearLayoutManager manager = new MyLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL);
        mBinding.rvFilterType.setLayoutManager(manager);
        PartyChatFilterTypeAdapter filterTypeAdapter = new PartyChatFilterTypeAdapter();
        filterTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selected filter is stored first so that the rebuild below and later addData
                // calls both use it.
                chatFilterType = filterTypeAdapter.getItem(position);
                filterTypeAdapter.setSelectedPosition(position);
                List<PartyBasicChatBean> list = new ArrayList<>();
                for (PartyBasicChatBean chatBean : chatDataList) {
                    if (chatFilterType.getFilterHandler().invoke(chatBean)) {
                        list.add(chatBean);
                    }
                }
                mAdapter.setNewData(list);
                // After replacing the data, the list jumps to its last item so the newest matching
                // message is visible.
                scrollToPosition(mAdapter.getItemCount()-1);

                // The filter's type is sent as the "type" extra of the click event.
                HcTracker.get().track(partyType == 2 ? "livechat" : "partychat", "click", "click", -1l, TrackUtils.getTrackExtJsonStr(new TrackExtBean("type", String.valueOf(chatFilterType.getType()))));
            }
        });
        mBinding.rvFilterType.setAdapter(filterTypeAdapter);

        RecyclerView.LayoutManager layoutManager = new MyLinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        mBinding.partyChatRecyclerView.setLayoutManager(layoutManager);
        // With no item animator, the full refresh done on each new message redraws without item
        // animations.
        mBinding.partyChatRecyclerView.setItemAnimator(null);
        mBinding.partyChatRecyclerView.addItemDecoration(SpacerDecoration.create(4));
        mBinding.partyChatRecyclerView.setAdapter(mAdapter);

        // 设置默认消息
        defaultMessage();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void initListener() {
        super.initListener();
        if (isInEditMode()) {
            return;
        }
        mBinding.partyChatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 正在拖动
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Leaving the bottom state makes addData stop auto-scrolling and count new
                    // messages in the tip instead.
                    setState(STATE_DRAG);
                }
                // 静置时判断是否在底部
                else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int itemPosition = RecyclerViewHelper.getLastVisiblePosition(recyclerView);
                    // For example, with 10 items, a last visible position of 9 counts as the
                    // bottom, while 7 does not.
                    if (itemPosition >= mAdapter.getItemCount() - 1) {
                        // Entering the bottom state also hides the tip and resets its count.
                        setState(STATE_BOTTOM); // 在底部
                    } else {
                        setState(STAT_NO_BOTTOM); // 不在底部
                    }
                }
            }

        });

        mBinding.tvChatNewCount.setOnClickListener(view -> {
            // Hiding the tip sets the bottom state before the jump, so later messages auto-scroll
            // again.
            hideChatTip();
            scrollToPosition(mAdapter.getItemCount() - 1);
        });

    }


    /**
     * 取消事件拦截，交给自身处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asks every ancestor not to intercept the gesture, so vertical chat scrolls are not taken
        // over by an enclosing scrolling container.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public void addData(PartyBasicChatBean chatBean) {
        // Dropping the oldest message before adding keeps the full history at 100 or fewer.
        if (chatDataList.size() >= CHAT_MAX_NUMBER) {
            chatDataList.remove(0);
        }
        chatDataList.add(chatBean);

        if (chatFilterType.getFilterHandler().invoke(chatBean)) {
            // The adapter is trimmed on its own count because it holds only the filtered subset.
            if (mAdapter.getItemCount() >= CHAT_MAX_NUMBER) {
                mAdapter.remove(0);
            }
            mAdapter.addItem(chatBean);
            mAdapter.notifyDataSetChanged();
        }

        // 如果正处于列表底部，则直接显示新消息
        if (isToBottom()) {
            scrollToPosition(mAdapter.getItemCount() - 1);
        }
        // 手动拖出列表底部，则提示有新消息来袭
        else if (chatFilterType.getFilterHandler().invoke(chatBean)) {
            addChatTip(1);
        }
    }

    /**
     * 设置默认消息
     */
    private void defaultMessage() {
        // Built through addData, so the notice is shown only if the current filter lets it
        // through.
        PartyBasicChatBean partyBasicBean = new PartyBasicChatBean(4);
        partyBasicBean.setContent(getContext().getString(partyType == 2 ? R.string.live_live_room_system_notice : R.string.live_party_system_notice));
        addData(partyBasicBean);
    }

    /**
     * Clears both lists before re-adding the notice, so the history afterwards holds only the
     * notice.
     */
    public void reset() {
        mAdapter.clear();
        chatDataList.clear();
        defaultMessage();
        hideChatTip();
    }

    public PartyChatAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * 重置翻译状态
     */
    public void resetTranslationState() {
        mAdapter.setUseRawContent(false);
    }

    /**
     * 关注成功
     */
    public void followed() {
        // Marks the first follow prompt as followed and removes it from the history; the break
        // ends the loop at once, so removing during the loop is fine. Only one prompt is removed
        // per call.
        if (!ListUtil.isEmpty(chatDataList)) {
            for (int i = 0; i < chatDataList.size(); i++) {
                PartyBasicChatBean chatBean = chatDataList.get(i);
                if (chatBean instanceof PartyChatFollowBean) {
                    ((PartyChatFollowBean) chatBean).setFollowed(true);
                    chatDataList.remove(chatBean);
                    break;
                }
            }
        }
        List<PartyBasicChatBean> dataList = mAdapter.getData();
        if (!ListUtil.isEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                PartyBasicChatBean chatBean = dataList.get(i);
                if (chatBean instanceof PartyChatFollowBean) {
                    ((PartyChatFollowBean) chatBean).setFollowed(true);
                    mAdapter.getData().remove(chatBean);
                    // Uses the loop index so the adapter removes just that row instead of
                    // redrawing the whole list.
                    mAdapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    /**
     * 是否在列表底部
     */
    private boolean isToBottom() {
        return mState == STATE_BOTTOM;
    }

    private void addChatTip(int tipNum) {
        if (mBinding.tvChatNewCount.getVisibility() == GONE) {
            mBinding.tvChatNewCount.setVisibility(VISIBLE);
        }
        mNewMessageCount += tipNum; // 累计新消息数目
        // The shown count is capped: 120 unread messages show "99+".
        String messageCountText = mNewMessageCount > 99 ? "99+" : String.valueOf(mNewMessageCount);
        String chatTipText = String.format(Locale.getDefault(), getContext().getString(R.string.live_room_new_message), messageCountText);
        mBinding.tvChatNewCount.setText(chatTipText);
    }

    private void hideChatTip() {
        // The visibility must be GONE before setState runs below: setState calls back into
        // hideChatTip, which then returns here instead of looping.
        if (mBinding.tvChatNewCount.getVisibility() == GONE) {
            return;
        }
        mBinding.tvChatNewCount.setVisibility(GONE);
        mNewMessageCount = 0;
        setState(STATE_BOTTOM);
    }

    private void setState(int state) {
        // Repeated states are ignored, so the tip is hidden only when the state actually changes
        // to bottom.
        if (mState == state) {
            return;
        } else {
            mState = state;
        }
        switch (mState) {
            case STATE_BOTTOM:
                hideChatTip();
                break;
        }
    }

    private void scrollToPosition(final int position) {
        mBinding.partyChatRecyclerView.scrollToPosition(position);
    }

    private void smoothScrollToPosition(final int position) {
        mBinding.partyChatRecyclerView.smoothScrollToPosition(position);
    }

    public void setObjectId(String objectId) {
        mAdapter.setObjectId(objectId);
    }

    public void setGameSourceType(int gameSourceType) {
        mAdapter.setSourceType(gameSourceType);
    }
}
