/*
 * ObjectBox model data for ChatMessage, held in static constants that the EntityInfo methods
 * return as they are: the entity name and id, one Property per stored column (including the
 * columns inherited from ImDbMessage), the id property and an IdGetter.
 */
package com.syrabex.libservice.manager.database.entity.im;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox metadata for ChatMessage: its properties, queried by name. Rows are read and written by
 * field, so there is no cursor factory.
 */
public final class ChatMessage_ implements EntityInfo<ChatMessage> {
    /**
     * The database name and the entity name are the same string, because __ENTITY_NAME is set from
     * __DB_NAME.
     */
    public static final String __DB_NAME = "ChatMessage";
    /**
     * Entity id in the ObjectBox model; SequenceMessage_ uses 34 and SessionMessage_ uses 36, so
     * each entity keeps its own.
     */
    public static final int __ENTITY_ID = 35;
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<ChatMessage> __ENTITY_CLASS = ChatMessage.class;
    @Internal
    static final ChatMessageIdGetter __ID_GETTER = new ChatMessageIdGetter();
    /**
     * Declared before every Property field because static fields initialise top-down and each
     * Property is built with __INSTANCE; if this line moved below them, the properties would be
     * built with null.
     */
    public static final ChatMessage_ __INSTANCE = new ChatMessage_();

    /**
     * The arguments are the entity info, the ordinal (the position in __ALL_PROPERTIES), the model
     * property id (ordinal + 1 in every row here), the Java type and the name; only id also passes
     * the id flag and a database name.
     */
    public static final Property<ChatMessage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ChatMessage> msgId = new Property<>(__INSTANCE, 1, 2, String.class, "msgId");
    public static final Property<ChatMessage> status = new Property<>(__INSTANCE, 2, 3, int.class, "status");
    public static final Property<ChatMessage> action = new Property<>(__INSTANCE, 3, 4, String.class, "action");
    /**
     * Typed long.class to match ImDbMessage.type; the ChatMessage constructor's int type argument
     * is widened into it.
     */
    public static final Property<ChatMessage> type = new Property<>(__INSTANCE, 4, 5, long.class, "type");
    public static final Property<ChatMessage> nature = new Property<>(__INSTANCE, 5, 6, int.class, "nature");
    public static final Property<ChatMessage> sender = new Property<>(__INSTANCE, 6, 7, long.class, "sender");
    public static final Property<ChatMessage> recipient = new Property<>(__INSTANCE, 7, 8, long.class, "recipient");
    public static final Property<ChatMessage> otherId = new Property<>(__INSTANCE, 8, 9, long.class, "otherId");
    public static final Property<ChatMessage> belongUid = new Property<>(__INSTANCE, 9, 10, long.class, "belongUid");
    public static final Property<ChatMessage> content = new Property<>(__INSTANCE, 10, 11, String.class, "content");
    public static final Property<ChatMessage> ext = new Property<>(__INSTANCE, 11, 12, String.class, "ext");
    public static final Property<ChatMessage> extra = new Property<>(__INSTANCE, 12, 13, String.class, "extra");
    public static final Property<ChatMessage> timestamp = new Property<>(__INSTANCE, 13, 14, long.class, "timestamp");
    public static final Property<ChatMessage> seqId = new Property<>(__INSTANCE, 14, 15, long.class, "seqId");
    public static final Property<ChatMessage> ackMsgId = new Property<>(__INSTANCE, 15, 16, String.class, "ackMsgId");
    public static final Property<ChatMessage> msgChannelType = new Property<>(__INSTANCE, 16, 17, int.class, "msgChannelType");
    public static final Property<ChatMessage> chargeCoin = new Property<>(__INSTANCE, 17, 18, int.class, "chargeCoin");
    public static final Property<ChatMessage> translate = new Property<>(__INSTANCE, 18, 19, boolean.class, "translate");
    public static final Property<ChatMessage> translateContent = new Property<>(__INSTANCE, 19, 20, String.class, "translateContent");

    /**
     * Holds all 20 properties in ordinal order: entry 4 is type, built with ordinal 4 and model id
     * 5.
     */
    public static final Property<ChatMessage>[] __ALL_PROPERTIES = new Property[]{
            id,
            msgId,
            status,
            action,
            type,
            nature,
            sender,
            recipient,
            otherId,
            belongUid,
            content,
            ext,
            extra,
            timestamp,
            seqId,
            ackMsgId,
            msgChannelType,
            chargeCoin,
            translate,
            translateContent
    };

    /**
     * The same object as id, the only property built with the id flag set.
     */
    public static final Property<ChatMessage> __ID_PROPERTY = id;

    @Override
    public Property<ChatMessage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ChatMessage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ChatMessage> getCursorFactory() {
        return null;
    }

    /**
     * Returns the one shared static ChatMessageIdGetter rather than a new getter on each call.
     */
    @Override
    public IdGetter<ChatMessage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ChatMessage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the row id that ChatMessage inherits from ImDbMessage.
     */
    @Internal
    static final class ChatMessageIdGetter implements IdGetter<ChatMessage> {
        @Override
        public long getId(ChatMessage object) {
            return object.getId();
        }
    }
}
