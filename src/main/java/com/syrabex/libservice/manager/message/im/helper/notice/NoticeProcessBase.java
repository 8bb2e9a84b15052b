package com.syrabex.libservice.manager.message.im.helper.notice;

/**
 * Processes one kind of notice: convert prepares it (null drops it), handle acts on it.
 */
public abstract class NoticeProcessBase<T> {

    public void process(T message) {
        T converted = convert(message);
        if (converted == null) {
            return;
        }
        handle(converted);
    }

    protected T convert(T message) {
        return message;
    }

    protected abstract void handle(T message);
}
