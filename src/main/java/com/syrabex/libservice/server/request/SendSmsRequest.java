package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks the server to text a verification code to a phone number, for the given purpose
 * (for example "LOGIN").
 */
public class SendSmsRequest implements IReq {

    private final String areaCode;
    private final String language;
    private final String phoneNumber;
    private final String type;
    private final String recaptchaToken;

    public SendSmsRequest(String areaCode, String language, String phoneNumber, String type, String recaptchaToken) {
        this.areaCode = areaCode;
        this.language = language;
        this.phoneNumber = phoneNumber;
        this.type = type;
        this.recaptchaToken = recaptchaToken;
    }
}
