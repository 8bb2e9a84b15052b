package server.start;

import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * POST v1/user/login, the app's sign-up/login call (its SignUpRequest). By what is sent:
 * a session token alone logs that token's user in (auto-login); loginForm 0/5 makes a visitor;
 * 1 registers a phone number with a password (and the SMS code sent to it); 2 logs in by phone
 * number and password; 3 logs in (or signs up) with a third-party account id; 4 logs in by phone
 * number and the SMS code sent to it. Passwords are compared as the app sends them (Base64).
 * Each login issues a new token and keeps the app's build ("buildVersion") on the user.
 */
public class LoginHandler implements Handler {

    public static final int FORM_VISITOR = 0;
    public static final int FORM_REGISTER = 1;
    public static final int FORM_NORMAL = 2;
    public static final int FORM_API = 3;
    public static final int FORM_AUTH = 4;
    public static final int FORM_QUICK = 5;

    private final Store store;

    public LoginHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        Integer form = call.str("loginForm") == null ? null : call.integer("loginForm", -1);
        JsonObject user;
        if (form == null) {
            user = store.requireUser(call);
        } else if (form == FORM_VISITOR || form == FORM_QUICK) {
            user = newVisitor(store, call);
        } else if (form == FORM_REGISTER) {
            user = register(call);
        } else if (form == FORM_NORMAL) {
            user = byPhone(call);
        } else if (form == FORM_API) {
            user = byAccount(call);
        } else if (form == FORM_AUTH) {
            user = bySmsCode(call);
        } else {
            throw new ApiException(400, "Unknown login form " + form);
        }
        if (call.str("buildVersion") != null) {
            user.addProperty("buildVersion", call.integer("buildVersion", 0));
        }
        store.issueToken(user);
        return Store.ownView(user);
    }

    /** A new visitor account; its profile is not completed yet (sex 0). */
    static JsonObject newVisitor(Store store, Call call) {
        JsonObject fields = new JsonObject();
        fields.addProperty("visitor", true);
        fields.addProperty("sex", 0);
        fields.addProperty("platformModel", call.str("platformModel"));
        JsonObject user = store.createUser(fields);
        user.addProperty("nickname", "Guest" + user.get("userId").getAsLong());
        return user;
    }

    private JsonObject register(Call call) throws ApiException {
        String phone = call.str("phoneNumber");
        String password = call.str("password");
        if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) {
            throw new ApiException(400, "Phone number and password are required");
        }
        if (findByPhone(phone) != null) {
            throw new ApiException(1002, "This phone number is already registered");
        }
        checkSmsCode(phone, call.str("authCode"));
        JsonObject fields = new JsonObject();
        fields.addProperty("phoneNumber", phone);
        fields.addProperty("areaCode", call.str("areaCode"));
        fields.addProperty("password", password);
        fields.addProperty("sex", 0);
        fields.addProperty("visitor", false);
        return store.createUser(fields);
    }

    private JsonObject byPhone(Call call) throws ApiException {
        JsonObject user = findByPhone(call.str("phoneNumber"));
        String password = call.str("password");
        if (user == null || !user.has("password") || !user.get("password").getAsString().equals(password)) {
            throw new ApiException(1001, "Wrong phone number or password");
        }
        return user;
    }

    private JsonObject bySmsCode(Call call) throws ApiException {
        String phone = call.str("phoneNumber");
        checkSmsCode(phone, call.str("authCode"));
        JsonObject user = findByPhone(phone);
        if (user == null) {
            throw new ApiException(1003, "This phone number is not registered");
        }
        return user;
    }

    private void checkSmsCode(String phone, String code) throws ApiException {
        String sent = phone == null ? null : store.smsCode(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ApiException(1004, "Wrong verification code");
        }
    }

    private JsonObject byAccount(Call call) throws ApiException {
        String apiId = call.str("apiId");
        String loginType = call.str("loginType");
        if (apiId == null || apiId.isEmpty()) {
            throw new ApiException(400, "Account id is required");
        }
        for (JsonObject u : store.users()) {
            if (u.has("apiId") && apiId.equals(u.get("apiId").getAsString())
                    && u.has("loginType") && u.get("loginType").getAsString().equals(loginType)) {
                return u;
            }
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("apiId", apiId);
        fields.addProperty("loginType", loginType);
        fields.addProperty("sex", 0);
        fields.addProperty("visitor", false);
        return store.createUser(fields);
    }

    private JsonObject findByPhone(String phone) {
        if (phone == null) {
            return null;
        }
        for (JsonObject u : store.users()) {
            if (u.has("phoneNumber") && phone.equals(u.get("phoneNumber").getAsString())) {
                return u;
            }
        }
        return null;
    }
}
