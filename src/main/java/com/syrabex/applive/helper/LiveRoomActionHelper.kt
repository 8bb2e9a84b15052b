/*
 * Runs the live-room actions for a LiveRoomFragment. Each method sends either a REST request
 * through the LiveApiRepo, ServiceApiRepo or InfoApiRepo singletons, or a party command that is
 * wrapped as a PartyMessage and sent through MessageManager. Nearly every subscription is composed
 * with the fragment's bindUntilEventDestroy, which ties it to the fragment's destroy event.
 * Results go back through caller lambdas, while errors are printed or shown as toasts. startParty
 * and joinParty store the session in PartyManager, and saveSnapshot later reads the party id from
 * there. loadGameMenu fills menuList asynchronously, using isAnchor to choose which buttons
 * appear.
 */
package com.syrabex.applive.helper

import android.annotation.SuppressLint
import com.blankj.utilcode.util.ToastUtils
import com.syrabex.applive.R
import com.syrabex.applive.server.api.LiveApiRepo
import com.syrabex.applive.server.entiey.message.LiveRoomDisturbBean
import com.syrabex.applive.server.request.InitLuckyDiscGameRequest
import com.syrabex.applive.server.request.JoinLuckyDiscGameRequest
import com.syrabex.applive.server.request.LiveMyGiftRequest
import com.syrabex.applive.server.result.PartySendGiftResult
import com.syrabex.applive.ui.activity.LiveRoomFragment
import com.syrabex.libbase.utils.gson.GsonUtil
import com.syrabex.libbase.utils.logger.L
import com.syrabex.libservice.manager.call.CallManager
import com.syrabex.libservice.manager.database.entity.GiftBean
import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage
import com.syrabex.libservice.manager.message.im.MessageManager
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage
import com.syrabex.libservice.manager.party.PartyManager
import com.syrabex.libservice.manager.upload.UploadFileInfo
import com.syrabex.libservice.manager.upload.VideoNameGenerator
import com.syrabex.libservice.server.api.InfoApiRepo
import com.syrabex.libservice.server.api.ServiceApiRepo
import com.syrabex.libservice.server.entity.BannerBean
import com.syrabex.libservice.server.entity.CallAnswerRequest
import com.syrabex.libservice.server.entity.CallBean
import com.syrabex.libservice.server.entity.LiveRoomMenuBean
import com.syrabex.libservice.server.entity.PartyBasicChatBean
import com.syrabex.libservice.server.entity.PartyBasicUserBean
import com.syrabex.libservice.server.entity.PartyNoticeChatBean
import com.syrabex.libservice.server.entity.ShortVideoBean
import com.syrabex.libservice.server.entity.UserPhotoBean
import com.syrabex.libservice.server.impl.bean.ListResult
import com.syrabex.libservice.server.request.BannerRequestEnum
import com.syrabex.libservice.server.request.GameListRequest
import com.syrabex.libservice.server.request.LiveRoomAliveRequest
import com.syrabex.libservice.server.request.LiveRoomCmdRequest
import com.syrabex.libservice.server.request.SnapshotReportRequest
import com.syrabex.libservice.server.request.UpdateRelationRequest
import com.syrabex.libservice.server.request.UserPhotoQueryRequest
import com.syrabex.libservice.server.request.VideoListRequest
import com.syrabex.libservice.server.result.PartyStartResult
import com.syrabex.libservice.utils.UserUtil
import com.psd.tracker.HcTracker
import com.psd.tracker.bean.TrackExtBean
import com.psd.tracker.utils.TrackUtils
import com.dalrivel.rxbus.RxBus
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * describe : 直播间请求
 */
@SuppressLint("CheckResult", "WrongConstant")
class LiveRoomActionHelper(lifecycle: LiveRoomFragment, private val isAnchor: Boolean) {

    /**
     * The fragment serves two roles. It is the lifecycle source for every bindUntilEventDestroy
     * call, and it is the UI target for loading indicators, string lookups for toasts, and
     * finish() when a party request fails.
     */
    private val mFragment: LiveRoomFragment = lifecycle

    /**
     * Stays null until the first loadGameMenu result arrives, so readers must handle null. Each
     * successful load replaces the whole list rather than merging into it.
     */
    var menuList: List<LiveRoomMenuBean>? = null
    /**
     * Declines the incoming call rather than accepting it. A CallBean is copied field by field
     * from the message, and CallManager is notified of the refusal locally first. The server is
     * then told with an answer flag of false. The local refusal happens whatever the server
     * returns, and a server error is only printed.
     */
    fun answerCall(message: ChatCallMessage) {
        // 1. 本地通知拒接
        CallManager.getInstance().notifyRefuse(CallBean(
                message.callId,
                message.callType,
                message.price,
                message.earnings,
                message.userToken,
                message.channelId,
                message.isFree,
                message.discount,
                message.otherUser
        ))

        // 2. 告诉后台，不接听
        ServiceApiRepo.get()
                .callAnswer(CallAnswerRequest(message.callId, false))
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({ }, { it.printStackTrace() })
    }

    /**
     * 浮动框广告
     */
    fun requestFloatBanners(onSuccess: (List<BannerBean>) -> Unit) {
        // onSuccess runs only if the banner list arrives while the fragment binding is still
        // active. On failure the stack trace is printed and the callback is never called, so
        // callers get no signal for errors.
        ServiceApiRepo.get()
                .requestBanners(BannerRequestEnum.FloatLiveRoom)
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({ banners ->
                    onSuccess(banners)
                }, { it.printStackTrace() })
    }

    /**
     * 浮动框游戏广告
     */
    fun requestFloatGameBanners(onSuccess: (List<BannerBean>) -> Unit) {
        // Same pattern as requestFloatBanners, but it requests the FloatLiveRoomGame banner slot.
        ServiceApiRepo.get()
                .requestBanners(BannerRequestEnum.FloatLiveRoomGame)
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({
                    onSuccess(it)
                }, { it.printStackTrace() })
    }

    /**
     * 截图是本地路径，需要先上传文件，再上报给服务器
     */
    fun saveSnapshot(filePath: String) {

        // Every stage of this pipeline tracks and logs the same event name with a numbered suffix:
        // none, then 1, 2, 3 on success, or 4 on failure. The last suffix in a trace shows how far
        // a given snapshot got.
        HcTracker.get().track("LiveRoomFragment","saveAndUploadSnapshot","null",-1,
            TrackUtils.getTrackExtJsonStr(
                    TrackExtBean("filePath",filePath),
                    TrackExtBean("roomId",mFragment.roomId)))
        L.d("LiveRoomFragment","saveAndUploadSnapshot : filePath=${filePath} roomId=${mFragment.roomId}")

        // The party id is read once, when the method is called. It is used both in the remote file
        // path and in the report, so both still name the party that was current at that moment.
        val snapshotId = PartyManager.get().getPartyId()
        // The local path is wrapped as a single item so that the upload and the report run as one
        // chain starting on the io scheduler.
        Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                // 2. 上传截图文件
                .flatMap {
                    HcTracker.get().track("LiveRoomFragment","saveAndUploadSnapshot1","null",-1,
                            TrackUtils.getTrackExtJsonStr(
                                    TrackExtBean("filePath",it),
                                    TrackExtBean("roomId",mFragment.roomId)))
                    L.d("LiveRoomFragment","saveAndUploadSnapshot1 : filePath=${it} roomId=${mFragment.roomId}")
                    // The remote id depends only on the party id. For example, party 42 gives
                    // "/party/snapshot/42", so repeated snapshots in the same party target the
                    // same remote path.
                    val fileId = "/party/snapshot/$snapshotId"
                    // 上传文件
                    val uploadFileInfo = UploadFileInfo(it, fileId)
                    // Failed upload results are dropped by the filter. In that case no URL reaches
                    // the report step, and the chain completes without calling either the success
                    // or the error handler. Only the step-1 trace shows that the attempt happened.
                    VideoNameGenerator
                            .getInstance()
                            .upload(uploadFileInfo)
                            .filter{it.isSuccess()} // 上传成功
                            .map{uploadFileInfo.getUploadUrl()} // 上传后的地址
                }
                // 3. 鉴黄
                .subscribeOn(Schedulers.io())
                .flatMap { remoteUrl ->
                    HcTracker.get().track("LiveRoomFragment","saveAndUploadSnapshot2","null",-1,
                            TrackUtils.getTrackExtJsonStr(
                                    TrackExtBean("remoteUrl",remoteUrl),
                                    TrackExtBean("roomId",mFragment.roomId)))
                    L.d("LiveRoomFragment","saveAndUploadSnapshot2 : remoteUrl=${remoteUrl} roomId=${mFragment.roomId}")
                    // The uploaded URL is reported together with the party id and the constant 7.
                    // This runs only for uploads that passed the success filter.
                    ServiceApiRepo
                            .get()
                            .screenshotReport(SnapshotReportRequest.createPorn(snapshotId, remoteUrl, 7))
                }
                .subscribeOn(Schedulers.io())
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({
                    // Reached only after the screenshot report emits a result.
                    HcTracker.get().track("LiveRoomFragment","saveAndUploadSnapshot3","null",-1,
                            TrackUtils.getTrackExtJsonStr(
                                    TrackExtBean("result","success"),
                                    TrackExtBean("roomId",mFragment.roomId)))
                    L.d("LiveRoomFragment","saveAndUploadSnapshot3 : result=success roomId=${mFragment.roomId}")
                }, {
                    // Any error thrown by the upload or by the report ends up here. It is logged
                    // with the party id as detailId so the failure can be matched to its party.
                    it.printStackTrace()
                    L.print("鉴黄上报失败: " + it.message)
                    HcTracker.get().track("LiveRoomFragment","saveAndUploadSnapshot4","null",-1,
                            TrackUtils.getTrackExtJsonStr(
                                    TrackExtBean("detailId",snapshotId),
                                    TrackExtBean("exception",it.message),
                                    TrackExtBean("roomId",mFragment.roomId)))
                    L.d("LiveRoomFragment","saveAndUploadSnapshot4 : detailId=${snapshotId} exception=${it.message} roomId=${mFragment.roomId}")
                })
    }

    /**
     * 获取我的礼物
     */
    fun loadMyGifts(onSuccess: (ArrayList<GiftBean>) -> Unit) {
        // Builds the owned-gift query with source type 23.
        val request = LiveMyGiftRequest()
        request.setSourceType(23)
        LiveApiRepo
                .get()
                .partyMyGift(request)
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({
                    // Turns each entry into its giftVo, marks it as owned and copies the entry's
                    // count onto it. The giftVo objects are changed in place. An empty response
                    // still calls onSuccess, with an empty list.
                    val list = ArrayList<GiftBean>()
                    for (i in it.indices) {
                        val giftBean = it[i].giftVo
                        giftBean.isMyGift = true
                        giftBean.count = it[i].count
                        list.add(giftBean)
                    }
                    onSuccess(list)
                }, { it.printStackTrace() })
    }

    /**
     * 修改聊天禁言
     */
    fun setChatMuted(roomId: Long, basicUserBean: PartyBasicUserBean, muted: Boolean) {
        // Muting gives operator 4 and mute type 1; unmuting gives operator 5 and mute type 0. The
        // operator becomes the notice's subType, and the mute type goes into the mute command.
        val (operator, muteType) = if (muted) 4 to 1 else 5 to 0

        // A public notice about the target user is built and sent first. This send is not bound to
        // the fragment's lifecycle, and only its errors are handled, by printing them.
        val bean = PartyBasicChatBean.create(basicUserBean)
        val chatBean = PartyNoticeChatBean()
        chatBean.from(bean)
        chatBean.subType = operator

        LiveRoomCmdRequest.createPublicMessageRequest(GsonUtil.toJson(chatBean))
                .let {
                    sendPartyCmd(it)
                            .subscribe({}, { it.printStackTrace() })
                }

        // The mute command is sent independently of the notice, so the two results can arrive in
        // either order. The toast text depends on the muted flag, not on the server reply. A
        // failure shows the error message instead.
        LiveRoomCmdRequest.createChatMuteRequest(roomId, basicUserBean.userId, muteType)
                .let {
                    sendPartyCmd(it)
                            .compose(mFragment.bindUntilEventDestroy())
                            .subscribe({
                                if (muted) {
                                    ToastUtils.showShort(mFragment.getString(R.string.live_room_ban_msg))
                                } else {
                                    ToastUtils.showShort(mFragment.getString(R.string.live_room_resend_ban))
                                }
                            }, {
                                ToastUtils.showShort(it.message)
                            })
                }
    }

    /**
     * 主播回到房间
     */
    fun checkAnchorBackRoom(roomId: Long) {
        // Tells the server that the anchor has returned to the room. The result is ignored and
        // errors are only printed.
        LiveApiRepo.get()
                .anchorBackListRoom(LiveRoomAliveRequest(roomId))
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({},
                        {
                            it.printStackTrace()
                        })
    }

    /**
     * 发送聊天信息
     */
    fun sendChatMessage(content: String?, otherUser: PartyBasicUserBean?): PartyBasicChatBean {
        // Builds the chat bean with type 2. The same bean is serialized into the command and
        // returned at once, before sending finishes, so the caller can show it locally. A send
        // failure only shows a toast; the returned bean is not withdrawn.
        val bean = PartyBasicChatBean.create(2, content, otherUser)
        LiveRoomCmdRequest
                .createChatRequest(content, GsonUtil.toJson(bean))
                .let {
                    sendPartyCmd(it)
                            .compose(mFragment.bindUntilEventDestroy())
                            .subscribe({}, {
                                ToastUtils.showShort(it.message)
                            })
                }
        return bean
    }

    /**
     * 房间免打扰
     */
    fun requestDoNotDisturb() {
        // Sends a request with no room id. Success is ignored and errors are printed.
        ServiceApiRepo.get()
                .doNotDisturbRoom()
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({ }, { it.printStackTrace() })
    }

    /**
     * 获取房间免打扰
     */
    fun getRoomDisturb(roomId: Long, onSuccess: (LiveRoomDisturbBean) -> Unit) {
        // Reads the room's current do-not-disturb state. onSuccess is skipped on error.
        LiveApiRepo.get()
                .getLiveRoomDisturb(LiveRoomAliveRequest(roomId))
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({
                    onSuccess(it)
                }, { it.printStackTrace() })
    }

    /**
     * 发送礼物
     */
    fun sendGift(giftBean: GiftBean, countVal: Int, collectIds: List<Long>, broadcastPush: Int, onSuccess: (GiftBean) -> Unit) {
        // Uses the typed command path so the reply arrives as a PartySendGiftResult. For owned
        // gifts, the gift's count is replaced with the count the server returns, converted with
        // toInt(), and only when that count is non-null. onSuccess receives the same giftBean
        // object, possibly changed.
        LiveRoomCmdRequest
                .createSendGiftRequest(giftBean.id, countVal, collectIds, broadcastPush)
                .let {
                    sendPartyCmdTyped(it, PartySendGiftResult::class.java)
                            .compose(mFragment.bindUntilEventDestroy())
                            .subscribe({
                                if (giftBean.isMyGift) {
                                    // 我的礼物
                                    if (it.count != null) {
                                        giftBean.count = it.count.toInt()
                                    }
                                }
                                onSuccess(giftBean)
                            }, {
                                ToastUtils.showShort(it.message)
                            })
                }
    }

    /**
     * 房间消息开关
     */
    fun setRoomDisturb(roomId: Long, onSuccess: (LiveRoomDisturbBean) -> Unit) {
        // Sends the same kind of room request as getRoomDisturb but calls the setter endpoint. The
        // bean returned by the server is passed to onSuccess.
        LiveApiRepo.get()
                .setLiveRoomDisturb(LiveRoomAliveRequest(roomId))
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({
                    onSuccess(it)
                }, { it.printStackTrace() })
    }

    /**
     * 开启转盘
     */
    fun initLuckyDiscGame2(roomId: Long, source: Int, type: Int) {
        // The four lucky-disc calls share one pattern. Each sends the room id with a trailing
        // constant 2, ignores success, and shows failures as both a printed trace and a toast.
        // This call also sends source and type.
        LiveApiRepo
                .get()
                .initLuckyDiscGame(
                        InitLuckyDiscGameRequest(
                        roomId,
                        source,
                        type,
                        2
                )
                )
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({

                }, {
                    it.printStackTrace()
                    ToastUtils.showShort(it.message)
                })
    }

    /**
     * 参加转盘
     */
    fun joinLuckyDiscGame2(roomId: Long) {
        // Same pattern as initLuckyDiscGame2, with only the room id and the constant 2.
        LiveApiRepo
                .get()
                .joinLuckyDiscGame(
                        JoinLuckyDiscGameRequest(
                        roomId,
                        2
                )
                )
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({

                }, {
                    it.printStackTrace()
                    ToastUtils.showShort(it.message)
                })
    }

    /**
     * 开始转盘
     */
    fun startLuckyDiscGame2(roomId: Long) {
        // Reuses JoinLuckyDiscGameRequest for the start endpoint.
        LiveApiRepo.get().startLuckyDiscGame(JoinLuckyDiscGameRequest(roomId, 2))
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({

                }, {
                    it.printStackTrace()
                    ToastUtils.showShort(it.message)
                })
    }

    /**
     * 结束转盘
     */
    fun endLuckyDiscGame2(roomId: Long) {
        // Reuses JoinLuckyDiscGameRequest for the end endpoint.
        LiveApiRepo.get().endLuckyDiscGame(JoinLuckyDiscGameRequest(roomId, 2))
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({

                }, {
                    it.printStackTrace()
                    ToastUtils.showShort(it.message)
                })
    }

    /**
     * 加载直播间菜单（游戏入口 + 功能按钮）
     */
    fun loadGameMenu(livePartyType: Int) {
        // Builds the menu after the game list arrives. Each game becomes an item of kind 0. Kind 1
        // (mic) is added for anchors; kind 2 (recharge) always; kind 3 (disturb) only for anchors
        // when livePartyType is 0; kind 4 (beauty) for anchors; kind 5 (message) always. For
        // example, a viewer with two games gets kinds 0, 0, 2, 5, while an anchor in party type 0
        // gets the games followed by 1, 2, 3, 4, 5.
        LiveApiRepo
                .get()
                .requestGameList(GameListRequest.LIVE_ENTER)
                .compose(mFragment.bindUntilEventDestroy())
                .map {
                    val list = ArrayList<LiveRoomMenuBean>()
                    for (gameEntranceVo in it) {
                        // Null entries in the game list are skipped, so the number of kind-0 items
                        // can be smaller than the list size.
                        gameEntranceVo?.let {
                            list.add(LiveRoomMenuBean(0, it))
                        }
                    }
                    if (isAnchor) {
                        list.add(LiveRoomMenuBean(1, drawableRes = R.drawable.live_room_mic_on))
                    }
                    list.add(LiveRoomMenuBean(2, drawableRes = R.drawable.live_room_recharge))
                    if (isAnchor && livePartyType == 0) {
                        list.add(LiveRoomMenuBean(3, drawableRes = R.drawable.live_room_disturb_off))
                    }

                    if (isAnchor) {
                        list.add(LiveRoomMenuBean(4, drawableRes = R.drawable.live_room_beauty))
                    }

                    list.add(LiveRoomMenuBean(5, drawableRes = R.drawable.live_room_message))
                    list
                }
                .subscribe {
                    menuList = it
                }
    }

    /**
     * The loading indicator appears when the stop command is subscribed to. doFinally hides it and
     * then runs onFinally whether the command succeeds, fails or is disposed, so callers can rely
     * on onFinally for cleanup.
     */
    fun stopParty(livePartyType: Int, onFinally: () -> Unit) {
        LiveRoomCmdRequest
                .createPartyStopRequest(livePartyType)
                .let {
                    sendPartyCmd(it)
                            .doOnSubscribe { mFragment.iBaseViewShowLoading() } // 发送中
                            .doFinally {
                                mFragment.iBaseViewHideLoading()
                                onFinally()
                            }
                            .compose(mFragment.bindUntilEventDestroy())
                            .subscribe({ }, { it.printStackTrace() })
                }

    }

    /**
     * Sends a join command with the flag set to false and reads the reply as a PartyStartResult.
     * The session is saved in PartyManager before onSuccess runs, so the callback and later calls
     * such as saveSnapshot see the new party id. Any failure shows a toast and closes the
     * fragment.
     */
    fun joinParty(liveRoomId: Long, onSuccess: (PartyStartResult) -> Unit) {
        LiveRoomCmdRequest
                .createPartyJoinRequest(liveRoomId, false)
                .let {
                    sendPartyCmdTyped(it, PartyStartResult::class.java)
                            .doOnSubscribe { mFragment.iBaseViewShowLoading() } // 发送中
                            .doFinally {
                                mFragment.iBaseViewHideLoading()
                            }
                            .compose(mFragment.bindUntilEventDestroy())
                            .subscribe({
                                PartyManager
                                        .get()
                                        .savePartyInfo(it.partyId,
                                                it.agoraToken,
                                                it.channelId,
                                                it.audioRoomToken,
                                                it.audioRoomChannelId,
                                                it.car,
                                                it.partyType,
                                                it.pushUrl,
                                                it.callWaitingId
                                        )
                                onSuccess(it)
                            },
                                    { it ->
                                        it.printStackTrace()
                                        ToastUtils.showShort(it.message)
                                        mFragment.finish()
                                    })
                }
    }

    /**
     * Fetches the given user's photos. onSuccess runs only on success.
     */
    fun loadUserPhotos(userId: Long, onSuccess: (List<UserPhotoBean>) -> Unit) {
        InfoApiRepo
                .get()
                .requestUserPhotoList(UserPhotoQueryRequest(userId))
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({
                    onSuccess(it)
                }, { it.printStackTrace() })
    }

    /**
     * Only the first page of ten videos is requested; there is no paging here.
     */
    fun loadUserVideos(userId: Long, onSuccess: (ListResult<ShortVideoBean>) -> Unit) {
        val request = VideoListRequest()
        request.setOtherId(userId)
        request.setPageNumber(1)
        request.setPageSize(10)

        ServiceApiRepo
                .get()
                .getUserVideoList(request)
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({
                    onSuccess(it)
                }, { it.printStackTrace() })
    }

    /**
     * 关注用户
     */
    fun updateFollowRelation(beFollowed: Boolean, otherId: Long) {
        // relationOption is 1 to follow and 0 to unfollow. On success a toast is shown. A follow
        // also posts otherId on RxBus under "tagPartyFollowSuccess"; an unfollow posts nothing.
        val request = UpdateRelationRequest()
        // The current user is taken from UserUtil.getUserId(), not passed in by the caller.
        request.userId = UserUtil.getUserId()
        request.otherId = otherId
        if (beFollowed) {
            // 关注
            request.relationOption = 1
        } else {
            // 取消关注
            request.relationOption = 0
        }
        ServiceApiRepo
                .get()
                .updateRelation(request)
                .compose(mFragment.bindUntilEventDestroy())
                .subscribe({
                    ToastUtils.showShort(mFragment.getString(R.string.success))
                    if (beFollowed) {
                        // 关注
                        RxBus
                                .get()
                                .post(otherId, "tagPartyFollowSuccess")
                    }
                }, { it.printStackTrace() })
    }

    /**
     * Mirrors joinParty but starts a party in the given mode. PartyManager is updated before
     * onSuccess, and a failure closes the fragment after showing a toast.
     */
    fun startParty(liveMode: Int, onSuccess: (PartyStartResult) -> Unit) {
        LiveRoomCmdRequest
                .createPartyStartRequest(liveMode)
                .let {
                    sendPartyCmdTyped(it, PartyStartResult::class.java)
                            .doOnSubscribe { mFragment.iBaseViewShowLoading() } // 发送中
                            .doFinally {
                                mFragment.iBaseViewHideLoading()
                            }
                            .compose(mFragment.bindUntilEventDestroy())
                            .subscribe({
                                PartyManager
                                        .get()
                                        .savePartyInfo(it.partyId,
                                                it.agoraToken,
                                                it.channelId,
                                                it.audioRoomToken,
                                                it.audioRoomChannelId,
                                                it.car,
                                                it.partyType,
                                                it.pushUrl,
                                                it.callWaitingId
                                        )
                                onSuccess(it)
                            },
                                    {
                                        it.printStackTrace()
                                        ToastUtils.showShort(it.message)
                                        mFragment.finish()
                                    })
                }
    }

    /**
     * As in stopParty, loading is shown on subscribe, and doFinally hides it and runs onFinally on
     * any outcome. Here the lifecycle binding is applied before those hooks.
     */
    fun quitParty(roomId: Long, onFinally: () -> Unit) {
        LiveRoomCmdRequest
                .createPartyQuitRequest(roomId)
                .let {
                    sendPartyCmd(it)
                            .compose(mFragment.bindUntilEventDestroy())
                            .doOnSubscribe { mFragment.iBaseViewShowLoading() }
                            .doFinally {
                                mFragment.iBaseViewHideLoading()
                                onFinally()
                            }
                            .subscribe({ }, { it.printStackTrace() })
                }
    }

    /**
     * Delegates to MessageManager.release() without changing any state held in this class.
     */
    fun releaseMessages() {
        MessageManager.get().release()
    }

    // ================= private ====================
    private fun sendPartyCmd(request: LiveRoomCmdRequest): Observable<PartyMessage> {
        // Wraps the request as a PartyMessage built from its requestType, cmd, the request itself
        // and its type. The stream emits the PartyMessage returned by MessageManager, so callers
        // that need a typed reply use sendPartyCmdTyped instead.
        return MessageManager
                .get()
                .sendPartyMessage(
                        PartyMessage.createMessage(
                                request.requestType,
                                request.cmd,
                                request,
                                request.type)
                )
    }

    /**
     * Unlike sendPartyCmd, this leaves out request.type when building the message and passes
     * typeClass to sendPartyMessage. Callers receive the Observable<T> it returns, such as
     * PartyStartResult or PartySendGiftResult.
     */
    private fun <T> sendPartyCmdTyped(request: LiveRoomCmdRequest, typeClass: Class<T>): Observable<T> {
        return MessageManager
                .get()
                .sendPartyMessage(
                        PartyMessage.createMessage(
                                request.requestType,
                                request.cmd,
                                request),
                        typeClass
                )
    }
}
