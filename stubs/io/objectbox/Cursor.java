// Stands in for ObjectBox's Cursor (io.objectbox), whose native code cannot run here: the base of
// the generated XxxCursor classes. Their put(T) hands the property values to the collect* calls
// (pairs of property id and value, id 0 = left out); the call flagged PUT_FLAG_COMPLETE writes the
// collected row into the entity's Box and returns the row's id (a new one when the key is 0).
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Cursor<T> implements Closeable {

    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    private static final Map<Long, Cursor<?>> OPEN_CURSORS = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    private final Map<Integer, Object> collected = new HashMap<>();
    Box<T> box;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        OPEN_CURSORS.put(cursor, this);
    }

    protected abstract long getId(T entity);

    /**
     * Writes the entity and returns its id.
     */
    public abstract long put(T entity);

    public Transaction getTx() {
        return tx;
    }

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    @Override
    public void close() {
        // Closing only removes the handle from the open-cursor map, whereas ObjectBox's Cursor
        // also destroys its native cursor.
        OPEN_CURSORS.remove(cursor);
    }

    /**
     * These collect methods are plain Java that gathers values into a map, whereas in ObjectBox
     * they are native calls into the database.
     */
    protected static long collect400000(long cursor, long keyId, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Cursor<?> c = open(cursor, flags);
        c.collect(idStr1, valueStr1);
        c.collect(idStr2, valueStr2);
        c.collect(idStr3, valueStr3);
        c.collect(idStr4, valueStr4);
        return c.finish(keyId, flags);
    }

    protected static long collect313311(long cursor, long keyId, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Cursor<?> c = open(cursor, flags);
        c.collect(idStr1, valueStr1);
        c.collect(idStr2, valueStr2);
        c.collect(idStr3, valueStr3);
        c.collect(idBA1, valueBA1);
        c.collect(idLong1, valueLong1);
        c.collect(idLong2, valueLong2);
        c.collect(idLong3, valueLong3);
        c.collect(idInt1, valueInt1);
        c.collect(idInt2, valueInt2);
        c.collect(idInt3, valueInt3);
        c.collect(idFloat1, valueFloat1);
        c.collect(idDouble1, valueDouble1);
        return c.finish(keyId, flags);
    }

    private static Cursor<?> open(long handle, int flags) {
        Cursor<?> c = OPEN_CURSORS.get(handle);
        if (c == null || c.box == null) {
            throw new IllegalStateException("Cursor " + handle + " is not open");
        }
        if ((flags & PUT_FLAG_FIRST) != 0) {
            c.collected.clear();
        }
        return c;
    }

    private void collect(int propertyId, Object value) {
        if (propertyId != 0) {
            collected.put(propertyId, value);
        }
    }

    private long finish(long keyId, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return keyId;
        }
        Map<Integer, Object> row = new HashMap<>(collected);
        collected.clear();
        return box.writeCollected(keyId, row);
    }
}
