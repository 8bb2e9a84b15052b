package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * The questions the customer service offers, under a title.
 */
public class CustomerQuestionRespResult {

    private String title;
    private List<CustomerQuestionItemEntity> customerQuestionVoList;

    public String getTitle() {
        return title;
    }

    public List<CustomerQuestionItemEntity> getCustomerQuestionVoList() {
        return customerQuestionVoList;
    }
}
