/*
 * Adds ObjectBox storage to the message handler: subclasses name the entity class and its id and
 * status properties, and this class uses them for saving, lookup by message id, deletion and
 * in-place edits. On construction it loads every stored message with status 1, sets each to 2, and
 * writes the batch back asynchronously, logging any error. A second box holds sequence records,
 * looked up for the current user by action, recipient and sequence id.
 */
package com.syrabex.libservice.manager.message.im.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.manager.database.BoxManager;
import com.syrabex.libservice.manager.database.entity.im.ImDbMessage;
import com.syrabex.libservice.manager.database.entity.im.SequenceMessage;
import com.syrabex.libservice.manager.database.entity.im.SequenceMessage_;
import com.syrabex.libservice.manager.message.core.entity.message.ImCount;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.RxBus;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.Query;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import listener.MessageListener;
import v3.RxBox;

public abstract class DbMessageHandler<M extends ImDbMessage, LI extends MessageListener<M>> extends BaseMessageHandler<M, LI> {

    /**
     * Built on the first findMessage call and then reused with only its id parameter changed, so
     * later lookups do not rebuild the query.
     */
    private Query<M> query;

    protected final Box<SequenceMessage> sequenceBox;
    protected final RxBox<M> messageBox;
    protected final MessageManager manager;

    /**
     * getEntityClass and getStatusProperty are called here, before subclass field initializers
     * run, so implementations must return values that do not rely on subclass instance fields.
     */
    public DbMessageHandler(MessageManager manager) {
        this.manager = manager;
        this.messageBox = BoxManager.get().getBoxRx(getEntityClass());
        this.sequenceBox = BoxManager.get().getBox(SequenceMessage.class);

        // 查询状态为 1 的消息，改为状态 2 后保存
        messageBox.query()
                .equal(getStatusProperty(), 1L)
                .build()
                .find()
                .map(DbMessageHandler::markAsSent)
                .flatMap(this::countMessages)
                .subscribe(DbMessageHandler::ignoreResult, this::logError);
    }

    protected abstract Class<M> getEntityClass();

    protected abstract Property<M> getIdProperty();

    protected abstract Property<M> getStatusProperty();

    /**
     * A null result becomes an empty list, which countMessages turns into a count of 0 without
     * writing to the database.
     */
    private static List markAsSent(List list) throws Exception {
        if (list == null) {
            return new ArrayList<>();
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((ImDbMessage) list.get(i)).setStatus(2);
        }
        return list;
    }




    private void logError(Throwable throwable) throws Exception {
        L.e(logTag, throwable);
    }


    /**
     * 删除消息
     */
    public void deleteMessage(String msgId) {
        M message = findMessage(msgId);
        // An id of 0 means the entity was never put into the box, so there is no row to remove.
        if (message == null || message.getId() == 0) {
            return;
        }

        messageBox.getBox().remove(message.getId());
        // The event is posted only after removal and carries the removed message object.
        RxBus.get().post(message, "tagChatItemDelete");
    }

    /**
     * 找到消息进行处理之后保存
     */
    public void processMessage(@NonNull String msgId, @NonNull MessageProcessor<M> processor) {

        M message = findMessage(msgId);
        // The processor is called even when no message matched, so it must accept null; its result
        // is saved only when non-null with a nonzero database id, so a newly created object it
        // returns is not inserted.
        message = processor.onHandleMessage(message);

        if (message != null && message.getId() != 0L) {
            saveMessage(message);
        }
    }


    /**
     * 查询消息
     */
    @Nullable
    public M findMessage(@NonNull String ackMsgId) {
        if (null == query) {
            query = messageBox.getBox().query().equal(getIdProperty(), ackMsgId).build();
        } else {
            query.setParameter(getIdProperty(), ackMsgId);
        }

        // Returns the first match, or null when no row has this id.
        return query.findFirst();
    }

    protected SequenceMessage findSequenceMessage(ImCount count) {
        return sequenceBox.query()
                .equal(SequenceMessage_.belongUid, UserUtil.getUserId())
                .equal(SequenceMessage_.action, count.getAction())
                .equal(SequenceMessage_.recipient, count.getRecipient())
                .equal(SequenceMessage_.seqId, count.getSeqId())
                .build().findFirst();
    }

    /**
     * 保存消息
     */
    public void saveMessage(@NonNull M message) {
        // Nature is set on the object before it is stored, so the row keeps it.
        if (!"singleMessage".equals(message.getAction()) &&
                MessageFlags.hasFlag(message.getType(), 256L)) {
            message.setNature(1);
        }
        // put inserts when the id is 0 and updates otherwise; storing the returned id on the
        // object lets deleteMessage and processMessage act on it later.
        long id = messageBox.getBox().put(message);
        message.setId(id);
    }

    public interface MessageProcessor<M extends ImDbMessage> {
        M onHandleMessage(M message);
    }

    private static Integer countIfEnabled(List list, Boolean bol) throws Exception {
        // A true result from the batch put counts the whole list, for example 3 re-marked messages
        // give 3; anything else gives 0. The constructor ignores this count.
        return bol ? list.size() : 0;
    }

    private ObservableSource<Integer> countMessages(List list) throws Exception {
        if (list.isEmpty()) {
            return Observable.just(0);
        }
        return messageBox.put(list)
                .map(e -> countIfEnabled(list, (Boolean) e));
    }

    private static void ignoreResult(Integer integer) throws Exception {
    }

}
