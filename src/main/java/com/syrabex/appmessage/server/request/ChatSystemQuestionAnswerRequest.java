package com.syrabex.appmessage.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks for the answers to one of customer service's suggested questions.
 */
public class ChatSystemQuestionAnswerRequest implements IReq {

    private final Long questionId;
    private final long userId;

    public ChatSystemQuestionAnswerRequest(Long questionId, long userId) {
        this.questionId = questionId;
        this.userId = userId;
    }
}
