/*
 * Opens one ObjectBox store for the app on the first get and hands out typed boxes from it, either
 * plain or wrapped in RxBox.
 */
package com.syrabex.libservice.manager.database;

import com.syrabex.libbase.base.application.BaseApplication;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import v3.RxBox;

/**
 * The app's ObjectBox store, opened at first use, and its boxes.
 */
public class BoxManager {

    /**
     * The field is volatile for the double-checked locking in get, so other threads see a fully
     * built instance.
     */
    private static volatile BoxManager instance;

    private final BoxStore store;

    public static BoxManager get() {
        if (instance == null) {
            synchronized (BoxManager.class) {
                if (instance == null) {
                    instance = new BoxManager();
                }
            }
        }
        return instance;
    }

    private BoxManager() {
        store = new BoxStoreBuilder().androidContext(BaseApplication.getAppContext()).build();
    }

    public <T> Box<T> getBox(Class<T> entityClass) {
        return store.boxFor(entityClass);
    }

    /**
     * Each call makes a new RxBox wrapper around the box that the one shared store gives.
     */
    public <T> RxBox<T> getBoxRx(Class<T> entityClass) {
        return new RxBox<>(store.boxFor(entityClass));
    }
}
