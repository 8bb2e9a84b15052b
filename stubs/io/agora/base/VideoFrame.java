package io.agora.base;

/**
 * Stand-in for Agora's VideoFrame: one captured video frame. No camera runs here, so the frame
 * carries only its size and time.
 */
public class VideoFrame {

    private final int width;
    private final int height;
    private final long timestampNs;

    public VideoFrame(int width, int height, long timestampNs) {
        this.width = width;
        this.height = height;
        this.timestampNs = timestampNs;
    }

    public int getRotatedWidth() {
        return width;
    }

    public int getRotatedHeight() {
        return height;
    }

    public long getTimestampNs() {
        return timestampNs;
    }
}
