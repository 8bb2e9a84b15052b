package sfs2x.client.requests;

import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * Stand-in for the SmartFox client's ExtensionRequest: a command with its parameters for the
 * server's extension.
 */
public class ExtensionRequest extends BaseRequest {

    private final String extCmd;
    private final ISFSObject params;

    public ExtensionRequest(String extCmd, ISFSObject params) {
        this.extCmd = extCmd;
        this.params = params;
    }

    public String getExtCmd() {
        return extCmd;
    }

    public ISFSObject getParams() {
        return params;
    }
}
