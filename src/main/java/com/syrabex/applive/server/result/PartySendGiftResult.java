/*
 * Holds a single count as a Long, which is null until set.
 */
package com.syrabex.applive.server.result;

public class PartySendGiftResult {
    private Long count;

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
