package com.syrabex.appmessage.server.result;

/**
 * One answer of customer service: a text or a picture.
 */
public class CustomerAnswerResp {

    private String answerContent;
    private String answerPic;

    public String getAnswerContent() {
        return answerContent;
    }

    public String getAnswerPic() {
        return answerPic;
    }
}
