/*
 * Declares the RTC engine contract the app codes against, built on Agora rtc2 types, covering
 * lifecycle, channel join and leave, audio and video switches, view binding, stream publishing and
 * snapshots. Methods ending in Ex act on the RtcConnection passed to them instead of the default
 * connection. Most methods return an Int result produced by the implementation.
 */
package app.rtc

import android.view.View
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.LeaveChannelOptions
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.internal.RtcEngineImpl
import io.agora.rtc2.video.VideoEncoderConfiguration
import app.rtc.view.IAgoraView
import app.rtc.listener.AgoraEventListener

interface AgoraEngine {
    fun initialize()

    fun leaveChannel(): Int

    fun leaveChannelEx(connection: RtcConnection): Int

    fun addEventListener(eventListener: AgoraEventListener)

    fun removeEventListener(eventListener: AgoraEventListener)

    fun release(): Int

    fun joinChannel(token: String?, channelId: String, uid: Int): Int

    fun leaveChannel(options: LeaveChannelOptions): Int

    fun muteLocalAudioStream(enable: Boolean): Int

    fun setClientRole(role: Int): Int

    fun setBroadcaster(isBroadcaster: Boolean): Int

    fun setLogLevel(level: Int): Int

    fun enableVideo(enable: Boolean): Int

    /**
     * The deprecation message directs callers to enableLocalVideo() for switching video instead.
     */
    @Deprecated("废弃，仅通过enableLocalVideo()来开启关闭视频")
    fun enableVideoLegacy(enable: Boolean): Int

    /**
     * Likewise, audio is meant to be switched through enableLocalAudio().
     */
    @Deprecated("废弃，仅通过enableLocalAudio()来开启关闭音频")
    fun enableAudioLegacy(enable: Boolean): Int

    fun setVideoEncoderConfiguration(config: VideoEncoderConfiguration): Int

    /**
     * Implementations inherit the renderMode default of 1, because Kotlin overrides cannot
     * redeclare default values.
     */
    fun setupLocalVideo(view: View, renderMode: Int = 1, uid: Int): Int

    fun setupRemoteVideo(view: View, renderMode: Int = 1, uid: Int): Int

    fun setRemoteRenderViewWithCallback(uid: Int, iAgoraView: IAgoraView): Int

    fun setRemoteRenderView(view: View, uid: Int): Int

    fun setRemoteViewWithCallback(uid: Int, iAgoraView: IAgoraView): Int

    fun setRemoteVideoView(view: View, uid: Int): Int

    fun startPreview(): Int

    fun stopPreview(): Int

    fun addPublishStreamUrl(url: String): Int

    fun removePublishStreamUrl(url: String): Int

    fun updateChannelMediaOptions(options: ChannelMediaOptions): Int

    /**
     * Only interval is required; smooth defaults to 3 and reportVad to false.
     */
    fun enableAudioVolumeIndication(interval: Int, smooth: Int = 3, reportVad: Boolean = false): Int

    val version: String

    fun joinChannelWithOptions(token: String?, channelId: String, uid: Int, options: ChannelMediaOptions): Int

    /**
     * Each call supplies its own event handler for the connection being joined.
     */
    fun joinChannelEx(token: String?, connection: RtcConnection, options: ChannelMediaOptions, eventHandler: IRtcEngineEventHandler): Int

    /**
     * May return null, so callers must check before using the underlying engine.
     */
    fun getRtcEngineImpl(): RtcEngineImpl?

    fun addPublishStreamUrlEx(url: String, connection: RtcConnection): Int

    fun bindConnection(connection: RtcConnection): Int

    fun removePublishStreamUrlEx(url: String, connection: RtcConnection): Int

    fun updateChannelMediaOptionsEx(options: ChannelMediaOptions, connection: RtcConnection): Int

    fun setupRemoteVideoEx(view: View, uid: Int, connection: RtcConnection): Int

    fun setRemoteVideoViewEx(uid: Int, iAgoraView: IAgoraView, connection: RtcConnection): Int

    fun getCallId(): Int

    fun takeSnapshot(uid: Int, filePath: String): Int
}
