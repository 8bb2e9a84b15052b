/*
 * Carries a response's answer list; the getter returns it as held, null if never set.
 */
package com.syrabex.appmessage.server.result;

import java.util.List;

/**
 * The answers to a suggested question.
 */
public class ChatSystemQuestionAnswerResult {

    private List<CustomerAnswerResp> customerAnswerVoList;

    public List<CustomerAnswerResp> getCustomerAnswerVoList() {
        return customerAnswerVoList;
    }
}
