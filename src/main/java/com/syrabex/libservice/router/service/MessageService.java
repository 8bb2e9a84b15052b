package com.syrabex.libservice.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The message module's service (/message/service), for modules that cannot see its classes.
 */
public interface MessageService extends IProvider {

    /** A private chat page is open. */
    boolean isPrivateChatOpen();

    /** The user is in a private chat. */
    default boolean isConnected() {
        return isPrivateChatOpen();
    }
}
