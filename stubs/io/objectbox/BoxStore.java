// Stands in for ObjectBox's BoxStore (io.objectbox), whose native database cannot run here: it
// hands out one Box per entity class and, when built with a folder (androidContext or directory),
// keeps each box's rows in a JSON file there, so they survive restarts of the app.
package io.objectbox;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BoxStore implements Closeable {

    private final File directory;
    private final Map<Class<?>, EntityInfo<?>> entities;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Gson gson = new Gson();
    private long lastCursorHandle;
    private boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        this.directory = builder.directory;
        this.entities = new HashMap<>(builder.entities);
        if (directory != null) {
            // The result of mkdirs is not checked here, so a folder that cannot be made only shows
            // up when the first save fails; ObjectBox's BoxStore fails at build time instead.
            directory.mkdirs();
        }
    }

    /**
     * The box of an entity class: one registered with the builder, or whose generated Xxx_ class
     * is found beside it.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) {
                info = findEntityInfo(entityClass);
                entities.put(entityClass, info);
            }
            box = new Box<>(this, info);
            load(box);
            boxes.put(entityClass, box);
        }
        return box;
    }

    @SuppressWarnings("unchecked")
    private static <T> EntityInfo<T> findEntityInfo(Class<T> entityClass) {
        try {
            Class<?> infoClass = Class.forName(entityClass.getName() + "_", true, entityClass.getClassLoader());
            return (EntityInfo<T>) infoClass.getField("__INSTANCE").get(null);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException(entityClass + " is not a known entity", e);
        }
    }

    public File getDirectory() {
        return directory;
    }

    synchronized long nextCursorHandle() {
        return ++lastCursorHandle + ((long) System.identityHashCode(this) << 32);
    }

    @Override
    public synchronized void close() {
        // Closing only sets the flag and drops the cached boxes, whereas ObjectBox's BoxStore also
        // releases its native database.
        closed = true;
        boxes.clear();
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    /* ---------------- files ---------------- */

    /**
     * A saved value back in its property's type; numbers and booleans go through Box.convert,
     * since cursors store booleans as 0 / 1.
     */
    private Object fromJson(JsonElement element, Class<?> type) {
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return Box.convert(primitive.getAsBoolean(), type);
            } else if (primitive.isNumber()) {
                boolean decimal = type == float.class || type == Float.class || type == double.class || type == Double.class;
                Object number = decimal ? (Object) primitive.getAsDouble() : (Object) primitive.getAsLong();
                return Box.convert(number, type);
            } else if (type == String.class) {
                return primitive.getAsString();
            }
        }
        return gson.fromJson(element, type);
    }

    private File fileOf(Box<?> box) {
        return new File(directory, box.getEntityInfo().getDbName() + ".json");
    }

    /** Writes all rows of the box to its file (nothing without a folder). */
    synchronized void save(Box<?> box) {
        if (directory == null) {
            return;
        }
        JsonObject root = new JsonObject();
        root.addProperty("lastId", box.lastId);
        JsonArray array = new JsonArray();
        for (Map<String, Object> row : box.rows.values()) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, Object> e : row.entrySet()) {
                object.add(e.getKey(), gson.toJsonTree(e.getValue()));
            }
            array.add(object);
        }
        root.add("rows", array);
        File file = fileOf(box);
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            gson.toJson(root, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save " + file, e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("Cannot save " + file);
        }
    }

    private <T> void load(Box<T> box) {
        if (directory == null) {
            return;
        }
        File file = fileOf(box);
        if (!file.isFile()) {
            return;
        }
        Map<String, Property<T>> properties = new HashMap<>();
        for (Property<T> property : box.getEntityInfo().getAllProperties()) {
            properties.put(property.name, property);
        }
        String idName = box.getEntityInfo().getIdProperty().name;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            box.lastId = root.get("lastId").getAsLong();
            for (JsonElement element : root.getAsJsonArray("rows")) {
                Map<String, Object> row = new HashMap<>();
                for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                    Property<T> property = properties.get(e.getKey());
                    if (property != null && !e.getValue().isJsonNull()) {
                        row.put(e.getKey(), fromJson(e.getValue(), property.type));
                    }
                }
                box.rows.put(Box.toLong(row.get(idName)), row);
            }
        } catch (IOException | RuntimeException e) {
            // An unreadable file starts the box empty.
            box.rows.clear();
        }
    }
}
