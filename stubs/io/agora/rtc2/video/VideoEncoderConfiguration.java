package io.agora.rtc2.video;

/**
 * Stand-in for Agora's VideoEncoderConfiguration: the size, frame rate and bitrate to encode at.
 */
public class VideoEncoderConfiguration {

    public int width = 960;
    public int height = 540;
    public int frameRate = 15;
    public int bitrate = 0;

    public VideoEncoderConfiguration() {
    }

    public VideoEncoderConfiguration(int width, int height, int frameRate, int bitrate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
    }
}
