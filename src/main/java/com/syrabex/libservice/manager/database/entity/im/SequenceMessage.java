/*
 * Stores a seqId for each signed-in user (belongUid), action and recipient. The class enforces no
 * uniqueness of that triple, so keeping one row per triple is up to the code that writes it.
 */
package com.syrabex.libservice.manager.database.entity.im;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The last sequence number seen for an action and recipient of a user.
 */
@Entity
public class SequenceMessage {

    /**
     * The row id, which ObjectBox assigns on put when it is 0.
     */
    @Id
    private long id;
    private long belongUid;
    private String action;
    /**
     * A String here, while ChatMessage and SessionMessage keep recipient as a long.
     */
    private String recipient;
    private long seqId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBelongUid() {
        return belongUid;
    }

    public void setBelongUid(long belongUid) {
        this.belongUid = belongUid;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public long getSeqId() {
        return seqId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

}
