package com.syrabex.libservice.server.entity;

/**
 * One question the customer service offers in a chat.
 */
public class CustomerQuestionItemEntity {

    private Long questionId;
    private String questionContent;

    public Long getQuestionId() {
        return questionId;
    }

    public String getQuestionContent() {
        return questionContent;
    }
}
