/*
 * Holds the customer service's question list and its title. The JSON constructor parses the
 * questions and leaves content null until setContent runs, while the no-argument constructor
 * leaves both null.
 */
package com.syrabex.libservice.manager.message.im.entity.chat;

import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;
import com.syrabex.libservice.server.entity.CustomerQuestionItemEntity;

import java.util.List;

/**
 * The customer service's list of questions, shown in the chat under a title (content); built from
 * the questions' JSON.
 */
public class ChatCustomerQuestionMessage extends ChatUserMessage {

    private String content;
    private List<CustomerQuestionItemEntity> customerQuestionVoList;

    public ChatCustomerQuestionMessage() {
    }

    public ChatCustomerQuestionMessage(String questionsJson) {
        // GsonUtil.fromJsonArray turns the JSON array into question items; what comes back for
        // empty or malformed JSON is decided by that helper.
        this.customerQuestionVoList = GsonUtil.fromJsonArray(questionsJson, CustomerQuestionItemEntity.class);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, so callers share it with this message.
     */
    public List<CustomerQuestionItemEntity> getCustomerQuestionVoList() {
        return customerQuestionVoList;
    }
}
