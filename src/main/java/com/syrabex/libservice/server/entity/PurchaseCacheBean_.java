/*
 * Describes the PurchaseCacheBean entity to ObjectBox: its name, entity id and class, the ten
 * properties with their ids and types, which property is the id, the cursor factory and how to
 * read an object's id. Every interface getter returns one of the static constants, so the store
 * and PurchaseCacheBeanCursor share one description.
 */
package com.syrabex.libservice.server.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PurchaseCacheBean_ implements EntityInfo<PurchaseCacheBean> {
    /**
     * Used as the database name and, through __ENTITY_NAME, as the entity name.
     */
    public static final String __DB_NAME = "PurchaseCacheBean";
    public static final int __ENTITY_ID = 32;
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<PurchaseCacheBean> __ENTITY_CLASS = PurchaseCacheBean.class;
    public static final CursorFactory<PurchaseCacheBean> __CURSOR_FACTORY = new PurchaseCacheBeanCursor.Factory();
    @Internal
    static final PurchaseCacheBeanIdGetter __ID_GETTER = new PurchaseCacheBeanIdGetter();
    /**
     * Must stay above the Property fields. Static fields initialize from top to bottom and every
     * Property receives __INSTANCE, so moving this line lower would hand them null.
     */
    public static final PurchaseCacheBean_ __INSTANCE = new PurchaseCacheBean_();

    /**
     * The first number runs from 0 to 9 in the same order as __ALL_PROPERTIES. The second is the
     * property id that the cursor copies through .id. Only tableId passes true, and it is also
     * __ID_PROPERTY.
     */
    public static final Property<PurchaseCacheBean> tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");
    public static final Property<PurchaseCacheBean> userId = new Property<>(__INSTANCE, 1, 2, long.class, "userId");
    public static final Property<PurchaseCacheBean> packageName = new Property<>(__INSTANCE, 2, 3, String.class, "packageName");
    public static final Property<PurchaseCacheBean> sku = new Property<>(__INSTANCE, 3, 4, String.class, "sku");
    public static final Property<PurchaseCacheBean> purchaseToken = new Property<>(__INSTANCE, 4, 5, String.class, "purchaseToken");
    public static final Property<PurchaseCacheBean> purchaseTime = new Property<>(__INSTANCE, 5, 6, long.class, "purchaseTime");
    public static final Property<PurchaseCacheBean> purchaseState = new Property<>(__INSTANCE, 6, 7, int.class, "purchaseState");
    public static final Property<PurchaseCacheBean> orderId = new Property<>(__INSTANCE, 7, 8, String.class, "orderId");
    public static final Property<PurchaseCacheBean> developerPayload = new Property<>(__INSTANCE, 8, 9, String.class, "developerPayload");
    public static final Property<PurchaseCacheBean> originData = new Property<>(__INSTANCE, 9, 10, String.class, "originData");

    /**
     * getAllProperties returns this array itself, not a copy, so a caller that changed it would
     * change it for every user.
     */
    public static final Property<PurchaseCacheBean>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            userId,
            packageName,
            sku,
            purchaseToken,
            purchaseTime,
            purchaseState,
            orderId,
            developerPayload,
            originData
    };

    public static final Property<PurchaseCacheBean> __ID_PROPERTY = tableId;

    @Override
    public Property<PurchaseCacheBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PurchaseCacheBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<PurchaseCacheBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<PurchaseCacheBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PurchaseCacheBean> getEntityClass() {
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
    static final class PurchaseCacheBeanIdGetter implements IdGetter<PurchaseCacheBean> {
        @Override
        public long getId(PurchaseCacheBean object) {
            return object.tableId;
        }
    }
}
