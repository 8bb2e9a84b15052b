/*
 * ObjectBox model data for SequenceMessage: the entity's name and id, one Property per stored
 * field, the id property and a getter for it, all held in static constants that the EntityInfo
 * methods return unchanged.
 */
package com.syrabex.libservice.manager.database.entity.im;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox metadata for SequenceMessage: its properties, queried by name. Rows are read and written by
 * field, so there is no cursor factory.
 */
public final class SequenceMessage_ implements EntityInfo<SequenceMessage> {
    public static final String __DB_NAME = "SequenceMessage";
    public static final int __ENTITY_ID = 34;
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<SequenceMessage> __ENTITY_CLASS = SequenceMessage.class;
    @Internal
    static final SequenceMessageIdGetter __ID_GETTER = new SequenceMessageIdGetter();
    /**
     * Declared before the properties because static fields initialise in source order, and each
     * Property is built with __INSTANCE, which would still be null if it came later.
     */
    public static final SequenceMessage_ __INSTANCE = new SequenceMessage_();

    /**
     * The first number is the property's position in __ALL_PROPERTIES and the second is its model
     * id, one more each time; only id is flagged as the id property (true).
     */
    public static final Property<SequenceMessage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<SequenceMessage> belongUid = new Property<>(__INSTANCE, 1, 2, long.class, "belongUid");
    public static final Property<SequenceMessage> action = new Property<>(__INSTANCE, 2, 3, String.class, "action");
    /**
     * Typed String.class to match SequenceMessage.recipient, which is a String.
     */
    public static final Property<SequenceMessage> recipient = new Property<>(__INSTANCE, 3, 4, String.class, "recipient");
    public static final Property<SequenceMessage> seqId = new Property<>(__INSTANCE, 4, 5, long.class, "seqId");

    /**
     * Lists the properties in ordinal order: entry 3 is recipient, built with ordinal 3.
     */
    public static final Property<SequenceMessage>[] __ALL_PROPERTIES = new Property[]{
            id,
            belongUid,
            action,
            recipient,
            seqId
    };

    public static final Property<SequenceMessage> __ID_PROPERTY = id;

    @Override
    public Property<SequenceMessage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SequenceMessage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<SequenceMessage> getCursorFactory() {
        return null;
    }

    @Override
    public IdGetter<SequenceMessage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SequenceMessage> getEntityClass() {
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
     * Reads the row id straight from SequenceMessage.getId.
     */
    @Internal
    static final class SequenceMessageIdGetter implements IdGetter<SequenceMessage> {
        @Override
        public long getId(SequenceMessage object) {
            return object.getId();
        }
    }
}
