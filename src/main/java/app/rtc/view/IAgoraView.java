package app.rtc.view;

/**
 * A view that a remote user's video is rendered into (AgoraEngine.setRemoteViewWithCallback).
 */
public interface IAgoraView {
}
