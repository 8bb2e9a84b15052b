package com.syrabex.libservice.manager.message.core.entity.message;

import com.smartfoxserver.v2.entities.data.SFSObject;

/**
 * The receipt the IM server returns for a sent message.
 */
public class ImReceipt implements IMessage {

    public SFSObject params;
    
    public ImReceipt(SFSObject params) {
        this.params = params;
    }
}
