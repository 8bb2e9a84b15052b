/*
 * Takes a video snapshot to a given file path from each Agora channel the app knows of, and
 * reports each attempt to the tracker. It first takes a snapshot through the wrapper engine. If
 * the underlying RtcEngine exists, it then repeats the snapshot per connection for the call
 * channel, the call's extra joined channel, the call's audio room, the party channel and the party
 * audio room. Any id that is null or empty is skipped. Each step logs the channel id and the
 * result code and sends one tracking event carrying the code under a field name unique to that
 * step.
 */
package com.syrabex.libservice.manager.call

import android.text.TextUtils
import com.donglib.lib.agorafu.AgoraFuManager
import com.syrabex.libbase.utils.logger.L
import com.syrabex.libservice.manager.party.PartyManager
import com.syrabex.libservice.utils.UserUtil
import com.psd.tracker.HcTracker
import com.psd.tracker.bean.TrackExtBean
import com.psd.tracker.utils.TrackUtils
import io.agora.rtc2.RtcConnection

/**
 * Holds no state: all inputs are read at call time from CallManager, PartyManager and UserUtil.
 */
object AgoraSnapshotManager {

    private const val TAG = "AgoraTakeSnapshotManager"

    @JvmStatic
    fun takeSnapshot(
        snapshotPath : String
    ) {

        // This event is sent before any engine call, so each attempt leaves a trace even when no
        // result follows.
        HcTracker.get().track("AgoraTakeSnapshotManager", "takeSnapshot", "null", -1 ,
            TrackUtils.getTrackExtJsonStr(
                TrackExtBean("snapshotPath" , snapshotPath),
            ))

        val agoraEngine = AgoraFuManager.getEngine()

        // In the Agora SDK, uid 0 asks for the local user's video. The returned code is 0 on
        // success and negative on failure.
        val takeSnapshotResultCode = agoraEngine.takeSnapshot(0 , snapshotPath)

        L.d("${TAG} takeSnapshot" , "takeSnapshotResultCode = ${takeSnapshotResultCode}")

        HcTracker.get().track("AgoraTakeSnapshotManager", "takeSnapshot", "null", -1 ,
            TrackUtils.getTrackExtJsonStr(
                TrackExtBean("snapshotPath" , snapshotPath),
                TrackExtBean("takeSnapshotResultCode" , takeSnapshotResultCode.toLong()),
            ))

        // Without an RtcEngine only the first snapshot is attempted, and none of the per-channel
        // steps below run.
        val rtcEngine = agoraEngine.getRtcEngine() ?: return

        val callChannelId = CallManager.getInstance().callBean.channelId

        L.d("${TAG} takeSnapshot" , "callChannelId = ${callChannelId}")

        var callChannelId_takeSnapshotExResultCode : Long = takeSnapshotResultCode.toLong()

        //普通聊天音频流频道
        if (!TextUtils.isEmpty(callChannelId)){
            // Each connection is built from the channel id plus the current user's id as an Int.
            // Each call uses uid 0 and the same snapshotPath as every other step.
            val takeSnapshotExResultCode = rtcEngine.takeSnapshotEx(RtcConnection(callChannelId , UserUtil.getUserId().toInt()) , 0 , snapshotPath)

            L.d("${TAG} takeSnapshot" , "callChannelId takeSnapshotExResultCode = ${takeSnapshotExResultCode}")

            callChannelId_takeSnapshotExResultCode = takeSnapshotExResultCode.toLong()

            HcTracker.get().track("AgoraTakeSnapshotManager", "takeSnapshot", "null", -1 ,
                TrackUtils.getTrackExtJsonStr(
                    TrackExtBean("snapshotPath" , snapshotPath),
                    TrackExtBean("callChannelId_takeSnapshotExResultCode" , callChannelId_takeSnapshotExResultCode),
                ))
        }

        val callJoinChannelExId = CallManager.getInstance().callBean.joinChannelExId

        L.d("${TAG} takeSnapshot" , "callJoinChannelExId = ${callJoinChannelExId}")

        var callJoinChannelExId_takeSnapshotExResultCode : Long = callChannelId_takeSnapshotExResultCode

        //聊天分享视频的channel
        if (!TextUtils.isEmpty(callJoinChannelExId)){
            val takeSnapshotExResultCode = rtcEngine.takeSnapshotEx(RtcConnection(callJoinChannelExId , UserUtil.getUserId().toInt()) , 0 , snapshotPath)

            L.d("${TAG} takeSnapshot" , "callJoinChannelExId takeSnapshotExResultCode = ${takeSnapshotExResultCode}")

            callJoinChannelExId_takeSnapshotExResultCode = takeSnapshotExResultCode.toLong()

            HcTracker.get().track("AgoraTakeSnapshotManager", "takeSnapshot", "null", -1 ,
                TrackUtils.getTrackExtJsonStr(
                    TrackExtBean("snapshotPath" , snapshotPath),
                    TrackExtBean("callJoinChannelExId_takeSnapshotExResultCode" , callJoinChannelExId_takeSnapshotExResultCode),
                ))
        }

        val callAudioRoomChannelId = CallManager.getInstance().callBean.audioRoomChannelId

        L.d("${TAG} takeSnapshot" , "callAudioRoomChannelId = ${callAudioRoomChannelId}")

        var callAudioRoomChannelId_takeSnapshotExResultCode : Long = callJoinChannelExId_takeSnapshotExResultCode

        // This step follows the same pattern for the call's audio room channel.
        if (!TextUtils.isEmpty(callAudioRoomChannelId)){
            val takeSnapshotExResultCode = rtcEngine.takeSnapshotEx(RtcConnection(callAudioRoomChannelId , UserUtil.getUserId().toInt()) , 0 , snapshotPath)

            L.d("${TAG} takeSnapshot" , "callAudioRoomChannelId takeSnapshotExResultCode = ${takeSnapshotExResultCode}")

            callAudioRoomChannelId_takeSnapshotExResultCode = takeSnapshotExResultCode.toLong()

            HcTracker.get().track("AgoraTakeSnapshotManager", "takeSnapshot", "null", -1 ,
                TrackUtils.getTrackExtJsonStr(
                    TrackExtBean("snapshotPath" , snapshotPath),
                    TrackExtBean("callAudioRoomChannelId_takeSnapshotExResultCode" , callAudioRoomChannelId_takeSnapshotExResultCode),
                ))
        }



        // Party ids are checked independently of the call ids, so a user who is in both a call and
        // a party gets snapshots from each.
        val partyChannelId = PartyManager.getInstance().channelId

        L.d("${TAG} takeSnapshot" , "partyChannelId = ${partyChannelId}")

        var partyChannelId_takeSnapshotExResultCode : Long = callAudioRoomChannelId_takeSnapshotExResultCode

        if (!TextUtils.isEmpty(partyChannelId)){
            val takeSnapshotExResultCode = rtcEngine.takeSnapshotEx(RtcConnection(partyChannelId , UserUtil.getUserId().toInt()) , 0 , snapshotPath)

            L.d("${TAG} takeSnapshot" , "partyChannelId takeSnapshotExResultCode = ${takeSnapshotExResultCode}")

            partyChannelId_takeSnapshotExResultCode = takeSnapshotExResultCode.toLong()

            HcTracker.get().track("AgoraTakeSnapshotManager", "takeSnapshot", "null", -1 ,
                TrackUtils.getTrackExtJsonStr(
                    TrackExtBean("snapshotPath" , snapshotPath),
                    TrackExtBean("partyChannelId_takeSnapshotExResultCode" , partyChannelId_takeSnapshotExResultCode),
                ))
        }


        //聚会房间音频流channel
        val partyAudioRoomChannelId = PartyManager.getInstance().audioRoomChannelId
        L.d("${TAG} takeSnapshot" , "partyAudioRoomChannelId = ${partyAudioRoomChannelId}")
        // This last step keeps no result variable; its code goes straight into the tracking event.
        if (!TextUtils.isEmpty(partyAudioRoomChannelId)){
            val takeSnapshotExResultCode = rtcEngine.takeSnapshotEx(RtcConnection(partyAudioRoomChannelId , UserUtil.getUserId().toInt()) , 0 , snapshotPath)

            L.d("${TAG} takeSnapshot" , "partyAudioRoomChannelId takeSnapshotExResultCode = ${takeSnapshotExResultCode}")

            HcTracker.get().track("AgoraTakeSnapshotManager", "takeSnapshot", "null", -1 ,
                TrackUtils.getTrackExtJsonStr(
                    TrackExtBean("snapshotPath" , snapshotPath),
                    TrackExtBean("partyAudioRoomChannelId_takeSnapshotExResultCode" , takeSnapshotExResultCode.toLong()),
                ))
        }


    }
}
