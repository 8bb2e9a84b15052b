/*
 * Shows the chat with the fixed peer mRecipient as a list and keeps it current. findView must run
 * before the other hooks, since it creates the adapter and history loader they use. Older messages
 * come in pages of 30 through HistoryMessageLoader, which reports back through onLoadMessage or
 * onLoadFailure; loadMore anchors each next request on an item already shown. Live messages arrive
 * through the ack handler listener in onMessage, are filtered to this conversation and inserted at
 * position 0. Chat tracking and the listener are registered while the view is set up and released
 * together in onDestroy.
 */
package com.syrabex.appmessage.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.databinding.MessageFragmentSystemBinding;
import com.syrabex.appmessage.helper.MessageConvertHelper;
import com.syrabex.appmessage.ui.adapter.SystemMessageAdapter;
import com.syrabex.libbase.base.fragment.BaseRxFragment;
import com.syrabex.libbase.helper.StackFromEndHelper;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.text.TUtils;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.manager.app.SensorsManager;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatShareMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.manager.message.im.helper.ChatAckHandler;
import com.syrabex.libservice.utils.UserUtil;

import java.util.List;

import history.HistoryMessageCallback;
import history.HistoryMessageLoader;

@Route(path = "/message/systemMsgFragment")
public class SystemMessageFragment extends BaseRxFragment<MessageFragmentSystemBinding> implements HistoryMessageCallback<ChatMessage>, ChatAckHandler.AckMessageListener {

    /**
     * Set by ARouter injection under the key isDialogStyle; findView reads it to choose between
     * the rounded dialog look and the full-screen look.
     */
    @Autowired(name = "isDialogStyle")
    boolean isDialogStyle;

    /**
     * The one peer this screen shows; the loader, the onMessage filter and enterChat/leaveChat all
     * use this same value.
     */
    private final long mRecipient = 99999L;
    private HistoryMessageLoader mMessageHelper;
    /**
     * Read once when the fragment is constructed, so a later change of user is not seen by this
     * instance.
     */
    private final long mUserId = UserUtil.getUserId();
    private MessageConvertHelper mHandleMessageHelper;
    private SystemMessageAdapter mAdapter;
    private StackFromEndHelper mStackFromEndHelper;
    /**
     * Holds whether the previous page came back full; onLoadMessage reads it before overwriting
     * it.
     */
    private boolean mIsPullLoadEnable;


    // 加载更多
    private void loadMore() {
        // 加载更多 => 过滤
        if (mAdapter.getState() == 100) {
            // State 100 is set just below before a request and reset to 0 in onLoadMessage or set
            // to 200 on failure, so this stops a second request while one is in flight.
            return;
        }
        // The item two from the end is the anchor; its timestamp and seqId tell the loader where
        // the next page starts.
        ChatUserMessage item = (ChatUserMessage) mAdapter.getItem(mAdapter.getItemCount() - 2);
        if (item == null) {
            // With no anchor the state is left untouched, so a later tap can try again.
            return;
        }

        // 正在加载
        mAdapter.setStateAndRefresh(100);
        ChatMessage message = new ChatMessage();
        message.setTimestamp(item.getTimestamp());
        message.setSeqId(item.getSeqId());
        mMessageHelper.load(message);
    }

    @Override
    protected void findView() {
        super.findView();
        mAdapter = new SystemMessageAdapter(mContext);
        // Page size 30 must match the full-page check at the end of onLoadMessage.
        mMessageHelper = new HistoryMessageLoader(mRecipient, 30, this);
        mHandleMessageHelper = new MessageConvertHelper();
        mStackFromEndHelper = new StackFromEndHelper(mBinding.recycler);
        // Dialog style gets a rounded top background and no left bar image; otherwise the bar is
        // pushed below the status bar on a white background.
        if (isDialogStyle) {
            mBinding.getRoot().setBackgroundResource(R.drawable.round_top_white_16);
            mBinding.barView.isShowLeftImage(false);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(mBinding.barView);
            mBinding.getRoot().setBackgroundResource(R.color.white);
        }
    }

    @Override
    protected void initData() {
        SensorsManager.Companion.track(100005, "");

        // A null anchor asks the loader for the first page.
        mMessageHelper.load(null);
    }


    @Override
    protected void initListener() {
        MessageManager.getAckHandler().addMessageListener(this);
        mAdapter.setLoadMoreClickListener(view -> loadMore());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object obj = adapter.getItem(position);
            if (obj instanceof ChatShareMessage) {
                final ChatShareMessage data = (ChatShareMessage) obj;
                // Linkage event 2 returns before both the link and the tracking event, so such
                // taps do nothing.
                if (data.getLinkageEvent() == 2) {
                    return;
                }
                String url = data.getExtLink();
                if (null != url && !TUtils.isEmpty(url)) {
                    ARouter.getInstance().build("/service/web")
                            .withString("url", url)
                            .withInt("type", 0)
                            .withLong("clickSource", 7)
                            .navigation();
                }

                // Tracked whether or not a link was opened.
                SensorsManager.Companion.track(100006, data.getMsgId());
            }

        });
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(false);
        mBinding.recycler.setLayoutManager(layoutManager);
        mBinding.recycler.setItemAnimator(null);
        mBinding.recycler.setAdapter(mAdapter);
        // Paired with leaveChat in onDestroy using the same key and recipient.
        MessageManager.getChatTracker().enterChat("singleMessage", mRecipient);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initListener so no messages reach a destroyed fragment.
        MessageManager.getAckHandler().removeMessageListener(this);
        MessageManager.getChatTracker().leaveChat("singleMessage", mRecipient);
    }


    @Override
    public void onLoadFailure(Throwable throwable) {
        if (mAdapter.isDataEmpty()) {
            // With nothing shown yet the failure becomes a toast; with items shown, state 200 lets
            // the adapter mark the failed load instead.
            ToastUtils.showShort(getResources().getString(R.string.error_server_request_date_fail));
        } else {
            mAdapter.setStateAndRefresh(200);
        }
        L.e(TAG, throwable);
    }

    @Override
    public void onLoadMessage(List<ChatMessage> list) {
        final int size = list.size();
        if (mAdapter.isDataEmpty()) {
            // A null first entry is added only for the first batch, so later pages add no extra
            // entry.
            mAdapter.addItem(null);
        }
        for (ChatMessage chat : list) {
            mAdapter.addItem(mHandleMessageHelper.convert(chat));
        }
        mAdapter.setState(0);
        // Start of the newly added range, for example 61 items after adding 30 gives 61 - 1 - 30 =
        // 30.
        int scrollDistance = mAdapter.getItemCount() - 1 - size;
        mAdapter.notifyItemRangeChanged(scrollDistance, size);
        // The first batch, or one after a short page, scrolls to position 0; after a full page the
        // helper keeps the view at the start of the new range.
        if (!mIsPullLoadEnable) {
            toPositionBottom();
        } else {
            mStackFromEndHelper.scrollToPosition(scrollDistance);
        }

        // A full page of 30 means more may follow; fewer means the history is used up.
        mIsPullLoadEnable = (size >= 30);
    }


    @Override
    public void onMessage(ChatMessage chat) {

        // Only messages between this user and mRecipient pass; all others are dropped.
        if (mUserId != chat.getSender()) {
            // 不是自己的消息
            if (mUserId != chat.getRecipient() || mRecipient != chat.getSender()) {
                return;
            }
        } else if (mRecipient != chat.getRecipient()) {
            return;
        }

        // Messages the converter cannot turn into a ChatUserMessage come back null and are
        // dropped.
        ChatUserMessage message = mHandleMessageHelper.convert(chat);
        if (null == message) {
            return;
        }
        mAdapter.addData(0, message);
        toPositionBottom();
    }

    private void toPositionBottom() {
        // Posted so the scroll runs after the pending adapter change is laid out.
        mBinding.recycler.post(() -> {
            mBinding.recycler.scrollToPosition(0);
        });
    }




}
