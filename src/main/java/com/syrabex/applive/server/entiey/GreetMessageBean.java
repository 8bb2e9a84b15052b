/*
 * Moves through a Parcel by writing content, then pic, then isSelect as one byte; the Parcel
 * constructor reads them back in that same order.
 */
package com.syrabex.applive.server.entiey;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A greeting template: its text, an optional picture, and whether it is the selected one. Passed
 * between screens as the "greetMessage" extra.
 */
public class GreetMessageBean implements Parcelable {
    private String content;
    private String pic;
    private boolean isSelect;

    public GreetMessageBean() {
    }

    protected GreetMessageBean(Parcel in) {
        content = in.readString();
        pic = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isSelect = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; it forwards
     * to the Parcel constructor.
     */
    public static final Creator<GreetMessageBean> CREATOR = new Creator<GreetMessageBean>() {
        @Override
        public GreetMessageBean createFromParcel(Parcel in) {
            return new GreetMessageBean(in);
        }

        @Override
        public GreetMessageBean[] newArray(int size) {
            return new GreetMessageBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor; swapping writes would swap content
        // and pic on read or misread the flag byte.
        dest.writeString(content);
        dest.writeString(pic);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
