package rtcevent;

import app.rtc.listener.AgoraEventListener;

/**
 * Stand-in for the AgoraFu SDK's RtcEventHandler: the engine callbacks (Agora's plus the beauty
 * extension's) that an app handler overrides.
 */
public abstract class RtcEventHandler extends AgoraEventListener {
}
