// Stands in for ObjectBox's Box (io.objectbox), whose native code cannot run here, with the 2.x
// members the app calls. A Box holds the rows of one entity class by id, keeps them in its BoxStore
// (which saves them to the store's folder), and hands out new objects built from the rows.
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public class Box<T> {

    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    /** Rows by id; each row maps a property name to its stored value. */
    final TreeMap<Long, Map<String, Object>> rows = new TreeMap<>();
    long lastId;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public Class<T> getEntityClass() {
        return entityInfo.getEntityClass();
    }

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    public BoxStore getStore() {
        return store;
    }

    /**
     * Inserts (id 0: a new id is given and set on the entity) or overwrites the entity's
     * row, and returns its id.
     */
    public long put(T entity) {
        synchronized (store) {
            long id = putInternal(entity);
            store.save(this);
            return id;
        }
    }

    /**
     * put(Collection): every entity in one write.
     */
    public void put(Collection<T> entities) {
        synchronized (store) {
            for (T entity : entities) {
                putInternal(entity);
            }
            store.save(this);
        }
    }

    private long putInternal(T entity) {
        CursorFactory<T> factory = entityInfo.getCursorFactory();
        if (factory != null) {
            Cursor<T> cursor = factory.createCursor(new Transaction(store), store.nextCursorHandle(), store);
            cursor.box = this;
            try {
                return cursor.put(entity);
            } finally {
                cursor.close();
            }
        }
        // No generated cursor: the property fields are read directly.
        Map<String, Object> row = new HashMap<>();
        for (Property<T> property : entityInfo.getAllProperties()) {
            row.put(property.name, readProperty(entity, property));
        }
        Property<T> idProperty = entityInfo.getIdProperty();
        long id = toLong(row.get(idProperty.name));
        id = writeRow(id, row);
        writeProperty(entity, idProperty, id);
        return id;
    }

    /** Called by a cursor with the values it collected, keyed by property id. */
    long writeCollected(long keyId, Map<Integer, Object> byPropertyId) {
        Map<String, Object> row = new HashMap<>();
        for (Property<T> property : entityInfo.getAllProperties()) {
            if (byPropertyId.containsKey(property.id)) {
                row.put(property.name, byPropertyId.get(property.id));
            }
        }
        return writeRow(keyId, row);
    }

    private long writeRow(long id, Map<String, Object> row) {
        if (id == 0) {
            id = ++lastId;
        } else if (id > lastId) {
            lastId = id;
        }
        row.put(entityInfo.getIdProperty().name, id);
        rows.put(id, row);
        return id;
    }

    /** get(long): the entity with this id, or null. */
    public T get(long id) {
        synchronized (store) {
            Map<String, Object> row = rows.get(id);
            return row == null ? null : toEntity(row);
        }
    }

    /** getAll(): every entity, by ascending id. */
    public List<T> getAll() {
        return find(row -> true);
    }

    public long count() {
        synchronized (store) {
            return rows.size();
        }
    }

    /**
     * Removes the row with this id, if there is one.
     */
    public void remove(long id) {
        synchronized (store) {
            if (rows.remove(id) != null) {
                store.save(this);
            }
        }
    }

    /** remove(Collection): the rows of these entities, by their ids. */
    public void remove(Collection<T> entities) {
        synchronized (store) {
            for (T entity : entities) {
                rows.remove(toLong(readProperty(entity, entityInfo.getIdProperty())));
            }
            store.save(this);
        }
    }

    /** removeAll() */
    public void removeAll() {
        synchronized (store) {
            rows.clear();
            store.save(this);
        }
    }

    /**
     * A builder of conditions on this box's properties.
     */
    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** The entities whose rows match, by ascending id. */
    @Internal
    public List<T> find(Predicate<Map<String, Object>> condition) {
        synchronized (store) {
            List<T> result = new ArrayList<>();
            for (Map<String, Object> row : rows.values()) {
                if (condition.test(row)) {
                    result.add(toEntity(row));
                }
            }
            return result;
        }
    }

    /** Removes the rows that match and returns how many. */
    @Internal
    public long remove(Predicate<Map<String, Object>> condition) {
        synchronized (store) {
            long removed = 0;
            for (java.util.Iterator<Map<String, Object>> it = rows.values().iterator(); it.hasNext(); ) {
                if (condition.test(it.next())) {
                    it.remove();
                    removed++;
                }
            }
            if (removed > 0) {
                store.save(this);
            }
            return removed;
        }
    }

    /* ---------------- rows and objects ---------------- */

    private T toEntity(Map<String, Object> row) {
        try {
            Constructor<T> constructor = entityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                if (row.containsKey(property.name)) {
                    writeProperty(entity, property, row.get(property.name));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + entityInfo.getEntityName(), e);
        }
    }

    private static Object readProperty(Object entity, Property<?> property) {
        try {
            Field field = findField(entity.getClass(), property.name);
            if (field != null) {
                return field.get(entity);
            }
            String suffix = Character.toUpperCase(property.name.charAt(0)) + property.name.substring(1);
            for (String prefix : new String[]{"get", "is"}) {
                try {
                    Method getter = entity.getClass().getMethod(prefix + suffix);
                    return getter.invoke(entity);
                } catch (NoSuchMethodException ignored) {
                    // try the next form
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + property, e);
        }
        throw new IllegalStateException("No field for " + property);
    }

    private static void writeProperty(Object entity, Property<?> property, Object value) {
        try {
            Field field = findField(entity.getClass(), property.name);
            if (field != null) {
                Object converted = convert(value, field.getType());
                if (converted != null || !field.getType().isPrimitive()) {
                    field.set(entity, converted);
                }
                return;
            }
            String setterName = "set" + Character.toUpperCase(property.name.charAt(0)) + property.name.substring(1);
            for (Method method : entity.getClass().getMethods()) {
                if (method.getName().equals(setterName) && method.getParameterTypes().length == 1) {
                    Class<?> type = method.getParameterTypes()[0];
                    Object converted = convert(value, type);
                    if (converted != null || !type.isPrimitive()) {
                        method.invoke(entity, converted);
                    }
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot write " + property, e);
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    /**
     * Brings a stored value to a field's type: numbers between the number types, booleans as
     * 0 / 1 (as the generated cursors store them).
     */
    static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (type == long.class || type == Long.class) {
            return toLong(value);
        } else if (type == int.class || type == Integer.class) {
            return (int) toLong(value);
        } else if (type == short.class || type == Short.class) {
            return (short) toLong(value);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) toLong(value);
        } else if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : toLong(value) != 0;
        } else if (type == float.class || type == Float.class) {
            return ((Number) value).floatValue();
        } else if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        } else if (type == char.class || type == Character.class) {
            return value instanceof Character ? value : (char) toLong(value);
        } else if (type == java.util.Date.class && value instanceof Number) {
            return new java.util.Date(((Number) value).longValue());
        }
        return value;
    }

    static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        } else if (value instanceof Character) {
            return (Character) value;
        } else if (value instanceof java.util.Date) {
            return ((java.util.Date) value).getTime();
        }
        return 0;
    }
}
