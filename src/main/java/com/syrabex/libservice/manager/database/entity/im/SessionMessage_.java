/*
 * ObjectBox model data for SessionMessage, held as static constants that the EntityInfo methods
 * return as they are: the entity name and id, one Property per stored column, the id property and
 * an IdGetter. The inherited ImDbMessage columns come first here, then SessionMessage's own
 * fields. The transient fields (state, topUserLabel, showStrangerSession and lastUpdateTime) have
 * no Property, because ObjectBox does not store transient fields.
 */
package com.syrabex.libservice.manager.database.entity.im;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox metadata for SessionMessage: its properties, queried by name. Rows are read and written by
 * field, so there is no cursor factory.
 */
public final class SessionMessage_ implements EntityInfo<SessionMessage> {
    public static final String __DB_NAME = "SessionMessage";
    /**
     * Entity id 36 in the ObjectBox model, distinct from ChatMessage_'s 35 and SequenceMessage_'s
     * 34.
     */
    public static final int __ENTITY_ID = 36;
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<SessionMessage> __ENTITY_CLASS = SessionMessage.class;
    @Internal
    static final SessionMessageIdGetter __ID_GETTER = new SessionMessageIdGetter();
    /**
     * Declared ahead of the Property fields because static fields initialise in source order and
     * every Property takes __INSTANCE; declared later, the properties would be built with null.
     */
    public static final SessionMessage_ __INSTANCE = new SessionMessage_();

    /**
     * The arguments are the entity info, the ordinal (the position in __ALL_PROPERTIES), the model
     * property id (ordinal + 1 throughout), the Java type and the name; only id also passes the id
     * flag and a database name.
     */
    public static final Property<SessionMessage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<SessionMessage> status = new Property<>(__INSTANCE, 1, 2, int.class, "status");
    public static final Property<SessionMessage> action = new Property<>(__INSTANCE, 2, 3, String.class, "action");
    /**
     * Ordinals belong to one entity: type has ordinal 3 and id 4 here, but ordinal 4 and id 5 in
     * ChatMessage_, where msgId comes before the base columns rather than after them.
     */
    public static final Property<SessionMessage> type = new Property<>(__INSTANCE, 3, 4, long.class, "type");
    public static final Property<SessionMessage> nature = new Property<>(__INSTANCE, 4, 5, int.class, "nature");
    public static final Property<SessionMessage> msgId = new Property<>(__INSTANCE, 5, 6, String.class, "msgId");
    public static final Property<SessionMessage> sender = new Property<>(__INSTANCE, 6, 7, long.class, "sender");
    /**
     * recipient is the other user of the session, as SessionMessage.getOtherId returns it; unlike
     * ChatMessage_, there is no separate otherId column.
     */
    public static final Property<SessionMessage> recipient = new Property<>(__INSTANCE, 7, 8, long.class, "recipient");
    public static final Property<SessionMessage> belongUid = new Property<>(__INSTANCE, 8, 9, long.class, "belongUid");
    public static final Property<SessionMessage> content = new Property<>(__INSTANCE, 9, 10, String.class, "content");
    public static final Property<SessionMessage> ext = new Property<>(__INSTANCE, 10, 11, String.class, "ext");
    public static final Property<SessionMessage> timestamp = new Property<>(__INSTANCE, 11, 12, long.class, "timestamp");
    public static final Property<SessionMessage> newCount = new Property<>(__INSTANCE, 12, 13, int.class, "newCount");
    public static final Property<SessionMessage> draft = new Property<>(__INSTANCE, 13, 14, String.class, "draft");
    public static final Property<SessionMessage> nickname = new Property<>(__INSTANCE, 14, 15, String.class, "nickname");
    public static final Property<SessionMessage> headUrl = new Property<>(__INSTANCE, 15, 16, String.class, "headUrl");
    public static final Property<SessionMessage> sex = new Property<>(__INSTANCE, 16, 17, int.class, "sex");
    public static final Property<SessionMessage> senderCharms = new Property<>(__INSTANCE, 17, 18, long.class, "senderCharms");
    public static final Property<SessionMessage> senderRichs = new Property<>(__INSTANCE, 18, 19, long.class, "senderRichs");
    public static final Property<SessionMessage> avatarFrame = new Property<>(__INSTANCE, 19, 20, String.class, "avatarFrame");
    /**
     * chatToll and stranger are stored as boolean.class columns, so each row keeps whether it is a
     * stranger's session; the stranger entry flag itself is transient and has no column.
     */
    public static final Property<SessionMessage> chatToll = new Property<>(__INSTANCE, 20, 21, boolean.class, "chatToll");
    public static final Property<SessionMessage> stranger = new Property<>(__INSTANCE, 21, 22, boolean.class, "stranger");

    /**
     * Lists all 22 properties in ordinal order: entry 12 is newCount, built with ordinal 12 and
     * model id 13.
     */
    public static final Property<SessionMessage>[] __ALL_PROPERTIES = new Property[]{
            id,
            status,
            action,
            type,
            nature,
            msgId,
            sender,
            recipient,
            belongUid,
            content,
            ext,
            timestamp,
            newCount,
            draft,
            nickname,
            headUrl,
            sex,
            senderCharms,
            senderRichs,
            avatarFrame,
            chatToll,
            stranger
    };

    /**
     * Points at id, the only property built with the id flag.
     */
    public static final Property<SessionMessage> __ID_PROPERTY = id;

    @Override
    public Property<SessionMessage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SessionMessage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<SessionMessage> getCursorFactory() {
        return null;
    }

    @Override
    public IdGetter<SessionMessage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SessionMessage> getEntityClass() {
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

    @Internal
    static final class SessionMessageIdGetter implements IdGetter<SessionMessage> {
        /**
         * Returns the row id that SessionMessage inherits from ImDbMessage.
         */
        @Override
        public long getId(SessionMessage object) {
            return object.getId();
        }
    }
}
