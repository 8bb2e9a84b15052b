/*
 * Base class whose fields both ChatMessage and SessionMessage inherit. The ObjectBox metadata of
 * each subclass lists id, status, action, type and nature as columns of that subclass's own
 * entity, and each subclass's id getter reads getId from here.
 */
package com.syrabex.libservice.manager.database.entity.im;

import com.syrabex.libservice.manager.message.core.entity.message.IMessage;

import io.objectbox.annotation.Id;

/**
 * A message kept in the local store: its row id, send status (0 sent, 1 sending, 2 failed), action, type flags and nature.
 */
public abstract class ImDbMessage implements IMessage {

    /**
     * The ObjectBox row id: an object with id 0 is treated as new and is given an id when it is
     * put.
     */
    @Id
    private long id;
    private int status;
    private String action;
    private long type;
    private int nature;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public int getNature() {
        return nature;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

}
