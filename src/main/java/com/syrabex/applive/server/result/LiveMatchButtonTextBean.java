/*
 * Holds the texts of a button: a main content string, a smaller content string, an icon string and
 * an icon count. Nothing links the icon count to the icon, and both are set separately.
 */
package com.syrabex.applive.server.result;

public class LiveMatchButtonTextBean {
    private String content;
    private String smallContent;
    private int iconCount;
    private String icon;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSmallContent() {
        return smallContent;
    }

    public void setSmallContent(String smallContent) {
        this.smallContent = smallContent;
    }

    public int getIconCount() {
        return iconCount;
    }

    public void setIconCount(int iconCount) {
        this.iconCount = iconCount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
