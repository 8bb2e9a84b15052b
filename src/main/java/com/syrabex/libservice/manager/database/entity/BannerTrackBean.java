/*
 * This ObjectBox entity holds an id, a type and an object id. BannerTrackBean_ describes these
 * three fields to the store.
 */
package com.syrabex.libservice.manager.database.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A banner show or click waiting to be uploaded in a batch.
 */
@Entity
public class BannerTrackBean {

    /**
     * ObjectBox treats an id of 0 as a new object and assigns the id when it is put.
     */
    @Id
    private long id;
    private int type;
    private String objectId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

}
