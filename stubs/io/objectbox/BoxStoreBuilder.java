// Stands in for ObjectBox's BoxStoreBuilder (io.objectbox): entities and the folder of a BoxStore.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BoxStoreBuilder {

    public static final String DEFAULT_NAME = "objectbox";

    final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    File directory;
    private String name = DEFAULT_NAME;
    private Context context;

    public BoxStoreBuilder() {
    }

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
        return this;
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    /** The store lives in <files dir>/objectbox/<name>. */
    public BoxStoreBuilder androidContext(Object context) {
        this.context = ((Context) context).getApplicationContext() != null
                ? ((Context) context).getApplicationContext() : (Context) context;
        return this;
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    /** Without androidContext or directory the store is kept in memory only. */
    public BoxStore build() {
        if (directory == null && context != null) {
            directory = new File(new File(context.getFilesDir(), DEFAULT_NAME), name);
        }
        return new BoxStore(this);
    }
}
