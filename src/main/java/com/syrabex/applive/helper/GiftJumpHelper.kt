/*
 * Routes a tapped party gift to the room it belongs to, from inside a live room or a party room.
 * `registerLiveRoom`/`registerPartyRoom` must run first; they keep weak activity references and
 * attach an observer that holds the pending target position and gift. `handleGiftClick` sends the
 * gift directly when its room is the current one. Otherwise it asks the server whether the room
 * has started, and then either scrolls the pager/recycler to that room (appending it if absent) or
 * hands off to the caller to open the other room type. Once scrolling settles on the pending
 * position, or after `openLiveRoom`/`openPartyRoom`, the gift id is posted on RxBus with tag
 * "tagShowGiftDialog".
 */
package com.syrabex.applive.helper

import android.annotation.SuppressLint
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.syrabex.applive.databinding.LiveActivityLiveRoomBinding
import com.syrabex.applive.databinding.LiveActivityPartyRoomBinding
import com.syrabex.applive.server.entiey.JoinPartyBean
import com.syrabex.applive.ui.activity.LiveRoomActivity
import com.syrabex.applive.ui.activity.PartyRoomActivity
import com.syrabex.applive.ui.fragments.PartyRoomFragment
import com.syrabex.libbase.base.activity.BaseRxActivity
import com.syrabex.libbase.utils.gson.GsonUtil
import com.syrabex.libservice.manager.party.PartyManager
import com.syrabex.libservice.server.api.ServiceApiRepo
import com.syrabex.libservice.server.entity.PartyGiftBean
import com.syrabex.libservice.server.request.LiveRoomAliveRequest
import com.dalrivel.rxbus.RxBus
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GiftJumpHelper {
    /**
     * Main-thread scope owned by the singleton and not tied to any activity; only `scopeLiveRxBus`
     * launches in it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Weak references let the singleton outlive the rooms without holding them; `get()` returns
     * null after collection, which turns every route below into a no-op.
     */
    private var liveActivityRef: WeakReference<LiveRoomActivity>? = null
    private var partyActivityRef: WeakReference<PartyRoomActivity>? = null

    /**
     * Each registration replaces these with a fresh observer holding empty pending state.
     */
    private var liveLifecycle: LiveActivityLifecycle? = null
    private var partyLifecycle: PartyActivityLifecycle? = null

    /**
     * Delayed dialog post, kept so a newer call can cancel one still waiting.
     */
    private var scopeJob: Job? = null

    /**
     * The reference must be set before `bindRecycler`, which reads it to find the RecyclerView; if
     * the binding is null, no scroll listener is attached.
     */
    fun registerLiveRoom(activity: LiveRoomActivity) {
        liveActivityRef = WeakReference(activity)
        val activityLifecycle = LiveActivityLifecycle()
        activity.lifecycle.addObserver(activityLifecycle)
        liveLifecycle = activityLifecycle
        liveLifecycle?.bindRecycler()
    }

    /**
     * Same order rule as the live room: `bindPager` reads `partyActivityRef` to find the
     * ViewPager2.
     */
    fun registerPartyRoom(activity: PartyRoomActivity) {
        partyActivityRef = WeakReference(activity)
        val partyActivityLifecycle = PartyActivityLifecycle()
        activity.lifecycle.addObserver(partyActivityLifecycle)
        partyLifecycle = partyActivityLifecycle
        partyLifecycle?.bindPager()
    }

    @SuppressLint("CheckResult")
    fun handleGiftClick(giftBean: PartyGiftBean?, startOtherTypeRoom: () -> Unit, send: ((PartyGiftBean) -> Unit)? = null) {
        giftBean?.also {
            routePartyGift(it, startOtherTypeRoom, send)
            routeLiveGift(it, startOtherTypeRoom, send)
        }
    }

    /**
     * 判断是正在直播
     */
    @SuppressLint("CheckResult")
    private fun checkPartyStarted(context: BaseRxActivity<*>?, gitBean: PartyGiftBean, onSuccess: (Boolean) -> Unit) {
        // The loading view is shown on subscribe and hidden in `doFinally`. A request error is
        // passed on as false, so callers treat failure the same as "not started".
        ServiceApiRepo.get().ifStartParty(LiveRoomAliveRequest(gitBean.partyId))
            .doOnSubscribe { showLoading(context, it) }
            .doFinally { hideLoading(context) }
            .compose(context?.bindUntilDestroy())
            .subscribe({
                onSuccess.invoke(it)
            }, {
                onSuccess.invoke(false)
            })
    }

    /**
     * 显示加载动画
     */
    private fun showLoading(act: BaseRxActivity<*>?, d: Disposable) {
        act?.iBaseViewShowLoading()
    }

    /**
     * 隐藏加载动画
     */
    private fun hideLoading(act: BaseRxActivity<*>?) {
        act?.iBaseViewHideLoading()
    }

    /**
     * 处理航海派对房间
     */
    private fun handlePartyGift(giftBean: PartyGiftBean) {
        // `targetPage` records the page shown before the jump.
        partyActivityRef?.get()?.also { partyActivity ->
            val vp = (partyActivity.binding as LiveActivityPartyRoomBinding).partyViewPager
            partyLifecycle?.targetPage = vp.currentItem
            //获取航海列表
            val mNineSeatTypeBeanList = GsonUtil.fromJsonArray(partyActivity.partyListJson, JoinPartyBean::class.java)
            var pos = -1
            for (i in mNineSeatTypeBeanList!!.indices) {
                // The list's `partyId` is widened to Long for the comparison; the first match
                // wins.
                if (giftBean.partyId == mNineSeatTypeBeanList[i].partyId.toLong()) {
                    pos = i
                    break
                }
            }
            // The gift is stored before the page changes so the pager callback can find it when
            // scrolling goes idle.
            partyLifecycle?.pendingBean = giftBean
            if (pos >= 0) {
                partyLifecycle?.pendingPosition = pos
                vp.setCurrentItem(pos)
                return
            }
            //不存在，插入到最后
            val fragment = PartyRoomFragment()
            fragment.userId = giftBean.partyId
            // 9人座位
            fragment.setNineSeatView(giftBean.partyType == 1)
            fragment.setPartyHost(false)
            partyActivity.fragments.add(fragment)
            vp.adapter?.notifyItemInserted(partyActivity.fragments.size - 1)
            partyLifecycle?.pendingPosition = partyActivity.fragments.size - 1
            vp.currentItem = partyActivity.fragments.size - 1
        }
    }

    /**
     * 处理直播房间
     */
    private fun handleLiveGift(giftBean: PartyGiftBean) {
        liveActivityRef?.get()?.also { liveActivity ->
            val rvRoom = (liveActivity.binding as LiveActivityLiveRoomBinding).rvRoom
            // Recorded from the activity's `currentPosition` before any scroll starts.
            liveLifecycle?.targetPage = liveActivity.currentPosition
            var pos = -1
            // No break, so the last match wins: with `roomIdList` [5, 7, 5] and `partyId` 5, pos
            // is 2.
            for ((index, id) in liveActivity.roomIdList.withIndex()) {
                if (giftBean.partyId == id) {
                    pos = index
                }
            }
            liveLifecycle?.pendingBean = giftBean
            if (pos >= 0) {
                liveLifecycle?.pendingPosition = pos
                // The pending gift is delivered by the scroll listener once this smooth scroll
                // reaches idle.
                rvRoom.layoutManager?.smoothScrollToPosition(rvRoom, null, pos)
            } else {
                // Unknown room: its id is appended, the adapter is told about the new last item,
                // and that index becomes the pending position and the scroll target.
                liveActivity.roomIdList.add(giftBean.partyId)
                rvRoom.adapter?.notifyItemInserted(liveActivity.roomIdList.size - 1)
                liveLifecycle?.pendingPosition = liveActivity.roomIdList.size - 1
                rvRoom.layoutManager?.smoothScrollToPosition(rvRoom, null, liveActivity.roomIdList.size - 1)
            }
        }
    }

    /**
     * Holds the pager's jump state; of the lifecycle callbacks, only `onDestroy` does work,
     * clearing everything so no stale gift fires later.
     */
    class PartyActivityLifecycle : DefaultLifecycleObserver {
        private var scrolling = false //是否正在滑动
        var currentBean: PartyGiftBean? = null
        /**
         * -1 means no jump is pending; `targetPage` uses the same sentinel.
         */
        var pendingPosition = -1
        var targetPage = -1
        var pendingBean: PartyGiftBean? = null
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            scrolling = false
            targetPage = -1
            pendingBean = null
            pendingPosition = -1
            currentBean = null
        }

        fun bindPager() {
            (partyActivityRef?.get()?.binding as LiveActivityPartyRoomBinding?)?.partyViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // True only while the user drags; settling or idle states clear it.
                    scrolling = state == ViewPager2.SCROLL_STATE_DRAGGING
                    // Delivers only when the pager is idle on exactly the pending page. The
                    // pending fields are cleared at once, so a later idle cannot repeat it. The
                    // post waits 300 ms inside the activity's lifecycleScope and is dropped if
                    // that activity is destroyed first.
                    if (state == ViewPager2.SCROLL_STATE_IDLE && (partyActivityRef?.get()?.binding as LiveActivityPartyRoomBinding?)?.partyViewPager?.currentItem == pendingPosition) {
                        pendingBean?.let { bean ->
                            partyActivityRef?.get()?.lifecycleScope?.launch {
                                delay(300)
                                RxBus.get().post(bean.giftId.toInt(), "tagShowGiftDialog")
                            }
                            pendingPosition = -1
                            pendingBean = null
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // A page selected during a user drag means the user moved on, so the recorded
                    // `targetPage` is reset.
                    if (scrolling) {
                        targetPage = -1
                    }
                }
            })
        }

    }

    /**
     * The same jump-state holder as the party observer, driven by RecyclerView scroll states
     * instead of pager callbacks.
     */
    class LiveActivityLifecycle : DefaultLifecycleObserver {
        private var scrolling = false //是否正在滑动
        var currentBean: PartyGiftBean? = null
        var pendingPosition = -1
        var targetPage = -1
        var pendingBean: PartyGiftBean? = null
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            scrolling = false
            targetPage = -1
            pendingBean = null
            pendingPosition = -1
            currentBean = null
        }

        fun bindRecycler() {
            (liveActivityRef?.get()?.binding as LiveActivityLiveRoomBinding?)?.rvRoom?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // True only while the user drags the list.
                    scrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
                    // Unlike the pager version, every state change launches a job, and the idle
                    // and position checks run only after the 300 ms delay, against
                    // `currentPosition` at that time. The pending fields are cleared after
                    // posting.
                    liveActivityRef?.get()?.lifecycleScope?.launch {
                        delay(300)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                            liveActivityRef?.get()?.currentPosition == pendingPosition
                        ) {
                            pendingBean?.let { bean ->
                                RxBus.get().post(bean.giftId.toInt(), "tagShowGiftDialog")
                                pendingPosition = -1
                                pendingBean = null
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any scroll step made while dragging resets `targetPage`.
                    if (scrolling) {
                        targetPage = -1
                    }
                }
            })
        }

    }

    /**
     * 打开直播间
     */
    fun openLiveRoom() {
        // Uses the gift that `routePartyGift` stored before calling `startOtherTypeRoom`. It
        // routes to the live room with that id on the top activity, switches the list tab, and
        // then schedules the dialog. `currentBean` is not cleared here.
        if (partyLifecycle?.currentBean != null) {
            val bean = partyLifecycle?.currentBean
            bean?.also {
                val roomId = ARouter.getInstance().build("/live/LiveRoomActivity")
                roomId.withLong("roomId", it.partyId)
                    .navigation(ActivityUtils.getTopActivity())
                RxBus.get().post("", "tagLiveListTab")
                scopeLiveRxBus(it.giftId)
            }
        }
    }

    private fun routePartyGift(giftBean: PartyGiftBean, startOtherTypeRoom: () -> Unit, send: ((PartyGiftBean) -> Unit)? = null) {
        //判断是否在航海直播间
        partyActivityRef?.get()?.also {
            // A gift for the current party, or any gift when the user is the party host, is sent
            // directly without a server check.
            if (giftBean.partyId == PartyManager.get().currentPartyId || PartyManager.get().isPartyHost) {
                send?.invoke(giftBean)
            } else {
                checkPartyStarted(it, giftBean) {
                    if (it) {
                        // Type 2 rooms are handled by the caller's `startOtherTypeRoom` with the
                        // gift remembered for `openLiveRoom`; every other type switches pages
                        // within the party activity.
                        if (giftBean.partyType == 2) {
                            partyLifecycle?.currentBean = giftBean
                            startOtherTypeRoom.invoke()
                        } else {
                            handlePartyGift(giftBean)
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancelling first means that when calls come within one second of each other, only the last
     * one posts. After 1000 ms it posts on Main, then cancels its own job reference.
     */
    private fun scopeLiveRxBus(giftId: Long) {
        scopeJob?.cancel()
        scopeJob = scope.launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                RxBus.get().post(giftId.toInt(), "tagShowGiftDialog")
                scopeJob?.cancel()
            }
        }
    }

    /**
     * 打开派对房间
     */
    fun openPartyRoom() {
        // Needs the live activity to still be alive as well as a gift stored by `routeLiveGift`.
        if (liveActivityRef?.get() != null && liveLifecycle?.currentBean != null) {
            val bean = liveLifecycle?.currentBean
            bean?.also {
                // `partyId` is narrowed with `toInt()`, which keeps only its low 32 bits.
                PartyRoomActivity.enterPartyRoom(it.partyId.toInt(), it.partyType)
                RxBus.get().post("", "tagPartyListTab")
                scopeLiveRxBus(it.giftId)
            }
        }
    }

    private fun routeLiveGift(giftBean: PartyGiftBean, startOtherTypeRoom: () -> Unit, send: ((PartyGiftBean) -> Unit)? = null) {
        //判断是否在直播间
        liveActivityRef?.get()?.also {
            // Unlike the party route, there is no host shortcut; only a matching current party id
            // is sent directly.
            if (giftBean.partyId == PartyManager.get().currentPartyId) {
                send?.invoke(giftBean)
            } else {
                checkPartyStarted(it, giftBean) {
                    if (it) {
                        // This is the inverse of the party route: type 2 rooms stay in this
                        // activity's list, and every other type goes to `openPartyRoom` through
                        // the stored gift.
                        if (giftBean.partyType == 2) {
                            handleLiveGift(giftBean)
                        } else {
                            liveLifecycle?.currentBean = giftBean
                            startOtherTypeRoom.invoke()
                        }
                    }
                }
            }
        }
    }

}
