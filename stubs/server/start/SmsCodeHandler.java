package server.start;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * Sends a verification code to a phone number: the stand-in has no SMS gateway, so the code is
 * kept in the store (and written to the server's output) for the login or sign-up that checks it.
 * While the config's smsVerifySwitch is on, a request without a reCAPTCHA token is refused.
 */
public class SmsCodeHandler implements Handler {

    private final Store store;

    public SmsCodeHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        String phone = call.str("phoneNumber");
        if (phone == null || phone.isEmpty()) {
            throw new ApiException(400, "Phone number is required");
        }
        com.google.gson.JsonElement config = store.seed("config");
        boolean verify = config != null && config.getAsJsonObject().has("smsVerifySwitch")
                && config.getAsJsonObject().get("smsVerifySwitch").getAsInt() != 0;
        if (verify && (call.str("recaptchaToken") == null || call.str("recaptchaToken").isEmpty())) {
            throw new ApiException(1005, "Verification failed, please try again");
        }
        String code = store.issueSmsCode(phone);
        System.out.println("SMS to +" + call.str("areaCode") + " " + phone + ": " + code);
        return null;
    }
}
