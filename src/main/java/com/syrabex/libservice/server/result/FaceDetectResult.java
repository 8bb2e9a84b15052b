package com.syrabex.libservice.server.result;

/**
 * Face check of a host snapshot: whether a face was seen and whether calls stay allowed (1 = yes).
 */
public class FaceDetectResult {

    private int result;
    private int allowCall;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getAllowCall() {
        return allowCall;
    }

    public void setAllowCall(int allowCall) {
        this.allowCall = allowCall;
    }

}
