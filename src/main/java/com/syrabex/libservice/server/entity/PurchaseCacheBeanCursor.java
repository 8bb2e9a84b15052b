/*
 * Writes PurchaseCacheBean objects into ObjectBox. The nested Factory creates one cursor per
 * transaction, and put passes every property to the native cursor using property ids copied from
 * PurchaseCacheBean_. Ids are read through PurchaseCacheBean_'s id getter. put writes the id the
 * store returns back into the entity's tableId.
 */
package com.syrabex.libservice.server.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class PurchaseCacheBeanCursor extends Cursor<PurchaseCacheBean> {
    @Internal
    static final class Factory implements CursorFactory<PurchaseCacheBean> {
        @Override
        public Cursor<PurchaseCacheBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PurchaseCacheBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final PurchaseCacheBean_.PurchaseCacheBeanIdGetter ID_GETTER = PurchaseCacheBean_.__ID_GETTER;

    /**
     * Copied once at class load from the Property constants in PurchaseCacheBean_, so they always
     * match the ids declared there.
     */
    private static final int __ID_userId = PurchaseCacheBean_.userId.id;
    private static final int __ID_packageName = PurchaseCacheBean_.packageName.id;
    private static final int __ID_sku = PurchaseCacheBean_.sku.id;
    private static final int __ID_purchaseToken = PurchaseCacheBean_.purchaseToken.id;
    private static final int __ID_purchaseTime = PurchaseCacheBean_.purchaseTime.id;
    private static final int __ID_purchaseState = PurchaseCacheBean_.purchaseState.id;
    private static final int __ID_orderId = PurchaseCacheBean_.orderId.id;
    private static final int __ID_developerPayload = PurchaseCacheBean_.developerPayload.id;
    private static final int __ID_originData = PurchaseCacheBean_.originData.id;

    public PurchaseCacheBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PurchaseCacheBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PurchaseCacheBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the entity (setId, if absent) given.
     */
    @Override
    public final long put(PurchaseCacheBean entity) {
        String packageName = entity.getPackageName();
        // A null string is given id 0 instead of its property id, so the collect call skips it
        // rather than storing a value.
        int __id4 = packageName != null ? __ID_packageName : 0;
        String sku = entity.getSku();
        int __id6 = sku != null ? __ID_sku : 0;
        String purchaseToken = entity.getPurchaseToken();
        int __id7 = purchaseToken != null ? __ID_purchaseToken : 0;
        String orderId = entity.getOrderId();
        int __id9 = orderId != null ? __ID_orderId : 0;
        // The write is split over two collect calls. This first one passes id 0 instead of the
        // entity id and carries the first four strings.
        collect400000(cursor, 0, 1, __id4, packageName, __id6, sku, __id7, purchaseToken, __id9, orderId);
        String developerPayload = entity.getDeveloperPayload();
        int __id10 = developerPayload != null ? __ID_developerPayload : 0;
        String originData = entity.getOriginData();
        int __id11 = originData != null ? __ID_originData : 0;
        // The second call carries the entity's tableId, the last two strings and the three numeric
        // fields, with unused slots given id 0. It returns the id under which the row was stored.
        long tableId = collect313311(cursor, entity.tableId, 2, __id10, developerPayload, __id11, originData,
                0, null, 0, null,
                __ID_userId, entity.getUserId(), __ID_purchaseTime, entity.getPurchaseTime(), __ID_purchaseState, entity.getPurchaseState(),
                0, 0, 0,
                0, 0, 0,
                0,
                0f, 0, 0d);
        // Writing the id back means a new object (tableId 0) receives its assigned id. A later put
        // of the same object then updates that row instead of adding another.
        entity.tableId = tableId;
        return tableId;
    }
}
