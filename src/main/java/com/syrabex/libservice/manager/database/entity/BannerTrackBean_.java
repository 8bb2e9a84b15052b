/*
 * Describes BannerTrackBean to ObjectBox as entity 33 with three properties. Each getter returns
 * one of the static fields, so every call gives the same objects. __ID_GETTER reads an object's id
 * through its getId.
 */
package com.syrabex.libservice.manager.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox metadata for BannerTrackBean: its properties, queried by name. Rows are read and written by
 * field, so there is no cursor factory.
 */
public final class BannerTrackBean_ implements EntityInfo<BannerTrackBean> {
    public static final String __DB_NAME = "BannerTrackBean";
    public static final int __ENTITY_ID = 33;
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<BannerTrackBean> __ENTITY_CLASS = BannerTrackBean.class;
    @Internal
    static final BannerTrackBeanIdGetter __ID_GETTER = new BannerTrackBeanIdGetter();
    /**
     * __INSTANCE has to be created before the Property fields below, which take it as their
     * entity. Static fields start in textual order, so moving it lower would hand them null.
     */
    public static final BannerTrackBean_ __INSTANCE = new BannerTrackBean_();

    /**
     * The arguments are the entity info, the ordinal, the property id, the Java type and the field
     * name. For id they also include the primary-key flag and the database name.
     */
    public static final Property<BannerTrackBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<BannerTrackBean> type = new Property<>(__INSTANCE, 1, 2, int.class, "type");
    public static final Property<BannerTrackBean> objectId = new Property<>(__INSTANCE, 2, 3, String.class, "objectId");

    /**
     * The order follows the ordinals 0, 1 and 2 given to the properties above.
     */
    public static final Property<BannerTrackBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            objectId
    };

    public static final Property<BannerTrackBean> __ID_PROPERTY = id;

    @Override
    public Property<BannerTrackBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BannerTrackBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<BannerTrackBean> getCursorFactory() {
        return null;
    }

    @Override
    public IdGetter<BannerTrackBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BannerTrackBean> getEntityClass() {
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
    static final class BannerTrackBeanIdGetter implements IdGetter<BannerTrackBean> {
        @Override
        public long getId(BannerTrackBean object) {
            // The id is read through the getter, so for an object that has not been put yet it is
            // 0.
            return object.getId();
        }
    }
}
