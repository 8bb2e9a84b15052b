/*
 * Carries a text message's content, the coins charged for it, whether it is translated and the
 * translated text, and fromType. Every field has a getter, and all but fromType have a setter.
 */
package com.syrabex.libservice.manager.message.im.entity.chat;

import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;

/**
 * A text message.
 */
public class ChatTextMessage extends ChatUserMessage {

    private String content;
    private int chargeCoin;
    private boolean translate;
    private String translateContent;
    /** 1: an evaluation (rating) text. */
    private int fromType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getChargeCoin() {
        return chargeCoin;
    }

    public void setChargeCoin(int chargeCoin) {
        this.chargeCoin = chargeCoin;
    }

    /**
     * fromType has no setter here, so it stays 0 unless a value reaches it some other way.
     */
    public int getFromType() {
        return fromType;
    }

    /**
     * This flag and translateContent are set separately; nothing here keeps them consistent.
     */
    public boolean isTranslate() {
        return translate;
    }

    public void setTranslate(boolean translate) {
        this.translate = translate;
    }

    public String getTranslateContent() {
        return translateContent;
    }

    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
    }
}
