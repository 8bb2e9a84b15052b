package com.syrabex.libservice.manager.message.core.entity.message;

/**
 * A server command to refresh something (its name is the content).
 */
public class UpdateMessage implements IMessage {

    private String content;
    private String ext;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

}
