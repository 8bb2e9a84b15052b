/*
 * Scans stored users for an exact phoneNumber match, answering booleanResult; a missing or empty
 * number gets error 400.
 */
package server.start;

import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * Whether a phone number is registered: {"booleanResult": true} when a user has it.
 */
public class PhoneRegisteredHandler implements Handler {

    private final Store store;

    public PhoneRegisteredHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        String phone = call.str("phoneNumber");
        if (phone == null || phone.isEmpty()) {
            throw new ApiException(400, "Phone number is required");
        }
        boolean registered = false;
        for (JsonObject user : store.users()) {
            if (user.has("phoneNumber") && phone.equals(user.get("phoneNumber").getAsString())) {
                registered = true;
                break;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("booleanResult", registered);
        return result;
    }
}
