/*
 * Shows one chat's messages in a reversed vertical list, with the newest message at position 0 at
 * the bottom. The adapter's data list holds the rows, and a parallel list of msgIds is used to
 * skip duplicates. Pages of kept messages come from HistoryMessageLoader: onLoader, through
 * MessageHelper, loads the newest page with a null cursor, and scrolling to the oldest row loads
 * the page before that row's stored message. A stored ChatMessage becomes a row only through the
 * ChatHandleListener, so that listener must be set before loading or no rows appear. Live changes
 * arrive through addMsg, the update methods and RxBus events received while the view is attached.
 */
package com.syrabex.appmessage.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;
import com.syrabex.appmessage.server.result.TranslateChangeResult;
import com.syrabex.appmessage.ui.adapter.ChatMessageAdapter;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatImagePremiumMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatTextMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatVoiceMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import chathandler.ChatHandleListener;
import history.HistoryMessageCallback;
import history.HistoryMessageLoader;

/**
 * The message list of one chat: the kept messages of the chat with the recipient, newest at the
 * bottom (position 0), and the rows added, updated and acknowledged while the chat is open.
 */
public class ChatView extends FrameLayout {

    /**
     * A page shorter than this sets noMore, which stops loadMore until the newest page is loaded
     * again.
     */
    private static final int PAGE_SIZE = 20;

    private final RecyclerView recyclerView;
    private final ChatMessageAdapter adapter;
    private final MessageHelper messageHelper = new MessageHelper();
    /** The msgIds of the rows shown, so a message that comes twice is updated, not added again. */
    private final List<String> msgIdList = new ArrayList<>();
    /**
     * Passed to HistoryMessageLoader on every load, so it must be set before onLoader runs.
     */
    private long recipient;
    /**
     * True from the start of load until either callback runs, so scroll events cannot start a
     * second page load in the meantime.
     */
    private boolean loading;
    /**
     * Taken from the size of the last page; only MessageHelper.loadCacheMessages clears it.
     */
    private boolean noMore;
    private ChatHandleListener chatHandleListener;
    private OnLoadMessageListener onLoadMessageListener;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // reverseLayout true puts position 0 at the bottom, so index 0 of the adapter data is the
        // newest message and the last index is the oldest.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatMessageAdapter(context);
        adapter.bindToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Older messages load when the oldest row (the last position) comes into view.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getData().size() - 1) {
                    // This runs on every scroll event while the oldest row is visible; the guards
                    // in loadMore keep it to one load at a time.
                    loadMore();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The @Subscribe methods below receive events only between attach and detach.
        RxBus.get().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        RxBus.get().unregister(this);
        super.onDetachedFromWindow();
    }

    public ChatMessageAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public MessageHelper getMessageHelper() {
        return messageHelper;
    }

    public void setRecipient(long recipient) {
        this.recipient = recipient;
    }

    public void setOnChatHandleListener(ChatHandleListener listener) {
        this.chatHandleListener = listener;
    }

    public void setOnLoadMessageListener(OnLoadMessageListener listener) {
        this.onLoadMessageListener = listener;
    }

    /**
     * A chat with the customer service: its rows do not open user pages.
     */
    public void setServerMessage() {
        // Nothing in this view sets forbidden back to false.
        adapter.forbidden = true;
    }

    /**
     * In the dialog form of the chat the rows do not open user pages.
     */
    public void setDialogStyle(boolean dialogStyle) {
        // false leaves forbidden as it is, so a chat already marked by setServerMessage stays
        // forbidden.
        if (dialogStyle) {
            adapter.forbidden = true;
        }
    }

    public void setAccountBan() {
        adapter.setChatBlocked();
    }

    public void setAccountCancel() {
        adapter.setAccountCancelled();
    }

    public void resetMsgIdList() {
        // Only the ids are cleared; the rows already shown stay in the adapter.
        msgIdList.clear();
    }

    /**
     * Loads the newest page of the chat's kept messages.
     */
    public void onLoader() {
        messageHelper.loadCacheMessages();
    }

    private void loadMore() {
        // An empty list has no oldest row to page from; the first page comes from onLoader
        // instead.
        if (loading || noMore || adapter.getData().isEmpty()) {
            return;
        }
        // The last index holds the oldest row because the list is reversed.
        ChatUserMessage oldest = adapter.getData().get(adapter.getData().size() - 1);
        // The cursor is the stored ChatMessage behind that row. If the row is null or the store no
        // longer has it, nothing loads.
        ChatMessage cursor = oldest == null ? null : messageHelper.findMessage(oldest.getMsgId());
        if (cursor != null) {
            load(cursor);
        }
    }

    private void load(ChatMessage cursor) {
        loading = true;
        // the newest page replaces the rows shown now; a row added while it loads (sent or received) stays
        List<ChatUserMessage> shown = new ArrayList<>(adapter.getData());
        // A null cursor asks for the newest page; otherwise the page before the cursor message is
        // requested.
        new HistoryMessageLoader(recipient, PAGE_SIZE, new HistoryMessageCallback<ChatMessage>() {
            @Override
            public void onLoadMessage(List<ChatMessage> list) {
                loading = false;
                // For example, 20 messages back keeps paging on, while 13 turns it off until
                // loadCacheMessages runs.
                noMore = list.size() < PAGE_SIZE;
                if (cursor == null) {
                    // Only the rows that were shown when this load began are removed, each
                    // together with its id. Rows added since then by addMsg are not in the
                    // snapshot and survive.
                    for (ChatUserMessage row : shown) {
                        if (adapter.getData().remove(row)) {
                            msgIdList.remove(row.getMsgId());
                        }
                    }
                }
                // Rows are appended at the end, which is the older side of the list. A message
                // whose id is already listed is skipped, and so is one the listener turns into
                // null.
                for (ChatMessage message : list) {
                    ChatUserMessage row = convert(message);
                    if (row != null && !msgIdList.contains(row.getMsgId())) {
                        msgIdList.add(row.getMsgId());
                        adapter.getData().add(row);
                    }
                }
                if (cursor == null) {
                    // rows that stayed (or another page's) take their place by time, newest first
                    Collections.sort(adapter.getData(), (a, b) -> Long.compare(b.getTimestamp(), a.getTimestamp()));
                }
                adapter.notifyDataSetChanged();
                if (onLoadMessageListener != null) {
                    onLoadMessageListener.onLoadMessage(list);
                }
            }

            @Override
            public void onLoadFailure(Throwable throwable) {
                loading = false;
            }
        }).load(cursor);
    }

    private ChatUserMessage convert(ChatMessage message) {
        // Without a listener every message converts to null, so load adds nothing and
        // busMessageAck replaces nothing.
        return chatHandleListener == null ? null : chatHandleListener.onHandleMessage(message);
    }

    /**
     * A new row (received or sent); a row with the same msgId is replaced.
     */
    public void addMsg(ChatUserMessage message) {
        if (message == null) {
            return;
        }
        // A msgId already shown means the row is updated in place and keeps its position.
        int index = indexOf(message.getMsgId());
        if (index >= 0) {
            adapter.setItem(message, index);
            adapter.notifyDataSetChanged();
        } else {
            // A row without a msgId is still shown, but indexOf can never find it, so later
            // updates by id cannot reach it.
            if (!TextUtils.isEmpty(message.getMsgId())) {
                msgIdList.add(message.getMsgId());
            }
            // Index 0 is the bottom of the reversed list, where the newest message belongs.
            adapter.getData().add(0, message);
            adapter.notifyDataSetChanged();
        }
        // This runs on both paths, so replacing an older row also scrolls the list to the bottom.
        if (chatHandleListener != null) {
            chatHandleListener.onScrollToBottom();
        }
    }

    public void addCallMsg(ChatUserMessage message) {
        addMsg(message);
    }

    public void updateSendStatus(String msgId, int status, int chargeCoin, int hotLevel, boolean chargeSelf) {
        // With no sent message passed, none of the free-count, original-charge or earning fields
        // change.
        updateSendStatus(msgId, status, chargeCoin, hotLevel, chargeSelf, null);
    }

    /**
     * The send state of a row; a negative chargeCoin leaves the row's price; the sent message's
     * ext (userMessage) brings what the send cost or earned.
     */
    public void updateSendStatus(String msgId, int status, int chargeCoin, int hotLevel, boolean chargeSelf,
                                 @Nullable ChatUserMessage userMessage) {
        // Unknown ids, including empty ones, are ignored.
        int index = indexOf(msgId);
        if (index < 0) {
            return;
        }
        ChatUserMessage item = adapter.getData().get(index);
        item.setStatus(status);
        item.setHotLevel(hotLevel);
        item.setChargeSelf(chargeSelf);
        // Only text rows take a price here. For example, chargeCoin -1 keeps a text row's price
        // while status, hotLevel and chargeSelf still change.
        if (chargeCoin >= 0 && item instanceof ChatTextMessage) {
            ((ChatTextMessage) item).setChargeCoin(chargeCoin);
        }
        if (userMessage != null) {
            item.setRemainFreeCount(userMessage.getRemainFreeCount());
            item.setOrgChargeCoin(userMessage.getOrgChargeCoin());
            item.setPayGainCoin(userMessage.getPayGainCoin());
            item.setOrgPayGainCoin(userMessage.getOrgPayGainCoin());
            // The animator flag follows chargeSelf only when a sent message comes with the update.
            item.setAnimator(chargeSelf);
        }
        adapter.notifyDataSetChanged();
    }

    public void updateNoMoney(String msgId, boolean noMoney) {
        int index = indexOf(msgId);
        if (index < 0) {
            return;
        }
        ChatUserMessage item = adapter.getData().get(index);
        item.setNoMoney(noMoney);
        // Like updateBlock, this sets status to 2 along with its own flag.
        item.setStatus(2);
        adapter.notifyDataSetChanged();
    }

    public void updateBlock(String msgId, int blockCode) {
        int index = indexOf(msgId);
        if (index < 0) {
            return;
        }
        ChatUserMessage item = adapter.getData().get(index);
        item.setBlockState(blockCode);
        item.setStatus(2);
        adapter.notifyDataSetChanged();
    }

    /**
     * The outcome of an ack sent for the row ackMsgId (a paid photo paid for: value is what it
     * earned).
     */
    public void setSendAckMessage(boolean success, String ackMsgId, long type, String value) {
        int index = indexOf(ackMsgId);
        // A failed ack changes nothing, and a successful one for a row that is not a paid photo
        // only redraws.
        if (index < 0 || !success) {
            return;
        }
        ChatUserMessage item = adapter.getData().get(index);
        if (item instanceof ChatImagePremiumMessage) {
            ((ChatImagePremiumMessage) item).setPay(true);
            // A value that is not a whole number leaves the earnings as they were while the photo
            // still counts as paid; for example, "35" sets the earnings to 35.
            try {
                ((ChatImagePremiumMessage) item).setEarnings(Long.parseLong(value));
            } catch (NumberFormatException ignored) {
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks a voice message played, in the list and in the store.
     */
    public void updateVoiceMsg(String msgId) {
        int index = indexOf(msgId);
        // The list is changed only if the row is shown and is a voice row; the store is updated in
        // either case.
        if (index >= 0 && adapter.getData().get(index) instanceof ChatVoiceMessage) {
            ((ChatVoiceMessage) adapter.getData().get(index)).setPlayed(true);
            adapter.notifyDataSetChanged();
        }
        // The stored message keeps the voice data as JSON in ext, which is read, marked played and
        // written back. Ext that does not parse to a voice message is returned as it was.
        MessageManager.getAckHandler().processMessage(msgId, message -> {
            ChatVoiceMessage voice = GsonUtil.fromJson(message.getExt(), ChatVoiceMessage.class);
            if (voice != null) {
                voice.setPlayed(true);
                message.setExt(GsonUtil.toJson(voice));
            }
            return message;
        });
    }

    /**
     * Keeps a message's translation in the store.
     */
    public void updateTranslateMessage(ChatTextMessage text) {
        // Without a msgId there is no stored message to update; this method changes only the
        // store, not the shown row.
        if (TextUtils.isEmpty(text.getMsgId())) {
            return;
        }
        MessageManager.getAckHandler().processMessage(text.getMsgId(), message -> {
            message.setTranslate(text.isTranslate());
            message.setTranslateContent(text.getTranslateContent());
            return message;
        });
    }

    @Subscribe(tag = "tag_chat_translate_text", mode = ThreadMode.MAIN)
    public void busAutoTranslateResult(TranslateChangeResult result) {
        // Only redraws the rows; the event's result object is not read.
        adapter.notifyDataSetChanged();
    }

    /**
     * An ack of the other side changed a kept message: its row is read again.
     */
    @Subscribe(tag = "tagMessageAck", mode = ThreadMode.MAIN)
    public void busMessageAck(ChatMessage ack) {
        // ackMsgId names the row this ack refers to.
        if (ack == null || TextUtils.isEmpty(ack.getAckMsgId())) {
            return;
        }
        int index = indexOf(ack.getAckMsgId());
        // The row is rebuilt from the stored copy of the message, not from the ack itself.
        ChatMessage kept = messageHelper.findMessage(ack.getAckMsgId());
        ChatUserMessage row = kept == null ? null : convert(kept);
        // Nothing changes if the row is not shown, the store has no copy, or the listener gives no
        // row.
        if (index >= 0 && row != null) {
            adapter.setItem(row, index);
            adapter.notifyDataSetChanged();
        }
    }

    private int indexOf(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return -1;
        }
        List<ChatUserMessage> data = adapter.getData();
        // A linear scan from the newest row in which the first match wins and null rows are
        // skipped.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && msgId.equals(data.get(i).getMsgId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The kept messages of the chat.
     */
    public class MessageHelper {

        /** Loads the newest page again. */
        public void loadCacheMessages() {
            // Reset before loading so paging back works again after an earlier short page.
            noMore = false;
            load(null);
        }

        public ChatMessage findMessage(String msgId) {
            // Looks the id up in the store, not among the shown rows.
            return MessageManager.getAckHandler().findMessage(msgId);
        }
    }

    /**
     * Receives each loaded page as stored, including messages that produced no row or were skipped
     * as duplicates.
     */
    public interface OnLoadMessageListener {
        void onLoadMessage(List<ChatMessage> list);
    }
}
