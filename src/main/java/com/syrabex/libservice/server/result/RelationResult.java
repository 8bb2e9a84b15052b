package com.syrabex.libservice.server.result;

/**
 * Relation between the user and another: whether the user follows or blocks the other.
 */
public class RelationResult {

    private boolean follow;
    private boolean block;

    public boolean isFollow() {
        return follow;
    }

    public boolean isBlock() {
        return block;
    }
}
