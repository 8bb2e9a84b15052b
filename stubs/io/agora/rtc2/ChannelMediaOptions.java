package io.agora.rtc2;

/**
 * Stand-in for Agora's ChannelMediaOptions: what a connection publishes, and in which role. A
 * null field leaves that setting as it was.
 */
public class ChannelMediaOptions {

    public Boolean publishMicrophoneTrack;
    public Boolean publishCameraTrack;
    public Integer clientRoleType;
}
