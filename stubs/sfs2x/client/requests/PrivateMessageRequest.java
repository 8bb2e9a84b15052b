package sfs2x.client.requests;

import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * Stand-in for the SmartFox client's PrivateMessageRequest: a message to one user, the one whose
 * user name is the recipient id.
 */
public class PrivateMessageRequest extends BaseRequest {

    private final String message;
    private final int recipientId;
    private final ISFSObject params;

    public PrivateMessageRequest(String message, int recipientId, ISFSObject params) {
        this.message = message;
        this.recipientId = recipientId;
        this.params = params;
    }

    public String getMessage() {
        return message;
    }

    public int getRecipientId() {
        return recipientId;
    }

    public ISFSObject getParams() {
        return params;
    }
}
