/*
 * Carries one string holding a behaviour list already turned into JSON; nothing here builds or
 * checks that JSON, and the string stays null until set.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A batch of banner behaviours as JSON.
 */
public class BehaviorSaveRequest implements IReq {

    private String behaviorListJson;

    public String getBehaviorListJson() {
        return behaviorListJson;
    }

    public void setBehaviorListJson(String behaviorListJson) {
        this.behaviorListJson = behaviorListJson;
    }

}
