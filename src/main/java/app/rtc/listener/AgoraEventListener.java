package app.rtc.listener;

import io.agora.base.VideoFrame;
import io.agora.rtc2.IRtcEngineEventHandler;

/**
 * The RTC engine's event callbacks as the app listens to them (AgoraCallbackEngine.addEventListener),
 * plus the wrapper's own events and captured frames. Override what is needed.
 */
public abstract class AgoraEventListener extends IRtcEngineEventHandler {

    /**
     * An event of the RTC wrapper itself (not of the engine).
     */
    public void onEvent(String event, String callDataID, String callParam, String returndata) {
    }

    /**
     * A captured video frame; answering true passes it on unchanged.
     */
    public boolean onCaptureVideoFrame(int sourceType, VideoFrame frame) {
        return true;
    }
}
