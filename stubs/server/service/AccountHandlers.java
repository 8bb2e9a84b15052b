package server.service;

import com.google.gson.JsonObject;

import server.ApiException;
import server.Handler;
import server.Store;

/**
 * The account endpoints of the API server stand-in: password recovery (PUT v1/user/find),
 * binding a phone number to the caller's account (POST v1/user/binding) and deleting the
 * caller's account (DELETE v1/user/logout). Recovery and binding take the SMS code last sent to
 * the number (v1/user/sms/send); passwords are kept as the app sends them (Base64).
 */
public final class AccountHandlers {

    private final Store store;

    public AccountHandlers(Store store) {
        this.store = store;
    }

    /** A new password for the account of a phone number, given the code texted to it. */
    public Handler recoverPassword() {
        return call -> {
            String phone = call.str("phoneNumber");
            String password = call.str("password");
            checkSmsCode(phone, call.str("verifyCode"));
            if (password == null || password.isEmpty()) {
                throw new ApiException(400, "Password is required");
            }
            synchronized (store) {
                JsonObject user = byPhone(phone);
                if (user == null) {
                    throw new ApiException(1003, "This phone number is not registered");
                }
                user.addProperty("password", password);
            }
            return null;
        };
    }

    /** The caller's account gets the phone number (and a password to sign in with it). */
    public Handler bindPhone() {
        return call -> {
            JsonObject me = store.requireUser(call);
            String phone = call.str("phoneNumber");
            String password = call.str("password");
            checkSmsCode(phone, call.str("verifyCode"));
            if (password == null || password.isEmpty()) {
                throw new ApiException(400, "Password is required");
            }
            synchronized (store) {
                JsonObject owner = byPhone(phone);
                if (owner != null && owner != me) {
                    throw new ApiException(1002, "This phone number is already registered");
                }
                me.addProperty("phoneNumber", phone);
                me.addProperty("areaCode", call.str("areaCode"));
                me.addProperty("password", password);
            }
            return null;
        };
    }

    /** The caller's account is gone: its sessions end and no login finds it again. */
    public Handler deleteAccount() {
        return call -> {
            JsonObject me = store.requireUser(call);
            store.removeUser(me.get("userId").getAsLong());
            return null;
        };
    }

    private void checkSmsCode(String phone, String code) throws ApiException {
        if (phone == null || phone.isEmpty()) {
            throw new ApiException(400, "Phone number is required");
        }
        String sent = store.smsCode(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ApiException(1004, "Wrong verification code");
        }
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : store.users()) {
            if (u.has("phoneNumber") && phone.equals(u.get("phoneNumber").getAsString())) {
                return u;
            }
        }
        return null;
    }
}
