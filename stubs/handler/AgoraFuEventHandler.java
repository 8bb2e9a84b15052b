package handler;

import rtcevent.RtcEventHandler;

/**
 * Stand-in for the AgoraFu SDK's AgoraFuEventHandler: the handler type given to joinChannelEx.
 */
public abstract class AgoraFuEventHandler extends RtcEventHandler {
}
