package sfs2x.client.requests;

/**
 * Stand-in for the SmartFox client's LoginRequest: log in to a zone under a user name.
 */
public class LoginRequest extends BaseRequest {

    private final String userName;
    private final String password;
    private final String zoneName;

    public LoginRequest(String userName, String password, String zoneName) {
        this.userName = userName;
        this.password = password;
        this.zoneName = zoneName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getZoneName() {
        return zoneName;
    }
}
