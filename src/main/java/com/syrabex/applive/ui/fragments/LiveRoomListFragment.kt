/*
 * Shows live rooms in a two-column grid with pull-to-refresh, a country or language filter,
 * autoplaying video previews, and a timed refresh of each visible host's call state.
 * LiveRoomListLoader is the request source handed to RecyclerDataHelper, and it also holds the
 * country and languageCode filters. onSelectCountry rewrites those filters and then refreshes, so
 * the next load uses them. Previews are stopped on any scroll movement and on load start, and
 * restarted when scrolling goes idle or a load succeeds; playPosition records what is playing.
 * initView must run before initData, since initData uses the popup, loader and lateinit layout
 * manager that initView creates.
 */
package com.syrabex.applive.ui.fragments

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import refresh.AutoRefreshListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.syrabex.applive.R
import com.syrabex.applive.databinding.LiveFragmentLiveRoomListBinding
import com.syrabex.applive.helper.LiveRoomListLoader
import com.syrabex.applive.server.entiey.CountryBean
import com.syrabex.applive.ui.adapter.LiveRoomListAdapter
import com.syrabex.applive.ui.dialog.CountrySelectPopup
import com.syrabex.libbase.base.fragment.BaseRxFragment
import com.syrabex.libbase.utils.LanguageUtil
import com.syrabex.libbase.utils.rx.RxUtil
import com.syrabex.libbase.widget.layoutManager.MyGridLayoutManager
import com.syrabex.libservice.component.image.CountryFlagManager
import com.syrabex.libservice.component.recycler.helper.RecyclerDataHelper
import com.syrabex.libservice.manager.app.HawkManager
import com.syrabex.libservice.manager.call.LiveRoomNavigator
import com.syrabex.libservice.manager.call.MessageSource
import com.syrabex.libservice.router.RouteNavigator
import com.syrabex.libservice.server.entity.MainListBean
import com.syrabex.libservice.utils.ImageLoader
import com.syrabex.libservice.utils.UserUtil
import com.psd.tracker.HcTracker
import com.dalrivel.rxbus.Subscribe
import recycler.RecyclerStateListener

/**
 * CheckResult is suppressed because the subscription in autoRefreshUserState is discarded;
 * bindUntilEventDestroy ends it instead.
 */
@SuppressLint("CheckResult")
@Route(path = "/live/home/liveRoom")
class LiveRoomListFragment : BaseRxFragment<LiveFragmentLiveRoomListBinding>(), AutoRefreshListener {

    private var liveRoomListHelper: LiveRoomListLoader? = null
    private var mRecyclerDataHelper: RecyclerDataHelper<MainListBean>? = null
    private var mLiveRoomListAdapter: LiveRoomListAdapter? = null
    /**
     * Set in initView; every visible-range query below relies on it, so none of them may run
     * before initView.
     */
    private lateinit var myGridLayoutManager: MyGridLayoutManager
    private lateinit var popup: CountrySelectPopup

    /**
     * -1 means no preview is playing; the playback triggers compare against it so an already
     * playing position is not restarted.
     */
    private var playPosition = -1

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.clTitle)
        liveRoomListHelper = LiveRoomListLoader(this)
        popup = CountrySelectPopup(mContext)

        mLiveRoomListAdapter = LiveRoomListAdapter(mContext)
        myGridLayoutManager = MyGridLayoutManager(mContext, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val list = mLiveRoomListAdapter?.data
                    val data = list?.getOrNull(position)
                    // A row that carries banners spans both columns and an ordinary room takes
                    // one. An index outside the data comes back null from getOrNull and gets span
                    // 1 instead of throwing. For example, if position 0 has non-empty bannerBeans
                    // it returns 2 and fills the first row alone.
                    return if (data?.bannerBeans.isNullOrEmpty()) 1 else 2
                }
            }
        }
        mRecyclerDataHelper = RecyclerDataHelper.Builder<MainListBean>()
                .setView(mBinding.rvLive)
                .setLayoutManager(myGridLayoutManager)
                .setAdapter(mLiveRoomListAdapter)
                .setRequest(liveRoomListHelper)
                .setEmptyText(getString(R.string.data_empty))
                .setEmptyImage(R.drawable.live_empty_discover)
                .setRefreshEnabled(true)
                .setStateListener(object : RecyclerStateListener {
                    // The items behind the current holders are about to be replaced, so every
                    // preview is stopped first.
                    override fun onStart() {
                        stopVideo()
                    }

                    override fun onSuccess() {
                        // The post defers the position lookup until the new data has been laid
                        // out. stopVideo resets playPosition to -1, so any valid position passes
                        // the check that follows.
                        mBinding.rvLive.post {
                            stopVideo()
                            val position = myGridLayoutManager.findLastCompletelyVisibleItemPosition()
                            if (position >= 0 && position != playPosition) {
                                playVideo(position)
                            }
                        }
                    }

                })
                .build()

        mBinding.rvLive.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Plays only once scrolling settles, starting from the last fully visible cell;
                // playVideo also starts the cell before it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = myGridLayoutManager.findLastCompletelyVisibleItemPosition()
                    if (position >= 0 && position != playPosition) {
                        playVideo(position)
                    }
                }
            }

            // Any movement, even a single pixel, stops every visible preview; playback resumes on
            // the next idle state.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                stopVideo()
            }
        })

        (mBinding.rvLive.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Only clicks on clContent are handled, and nothing happens if the position has no item.
        mLiveRoomListAdapter?.setOnItemChildClickListener { _, view, position ->
            val item = mLiveRoomListAdapter?.getItem(position)
            if (item != null) {
                when (view.id) {
                    R.id.clContent -> {
                        // The current filter values go along with the host id. The first lambda
                        // records the list position as the call source and sends a tracking event;
                        // the two trailing lambdas both open the host's home page.
                        LiveRoomNavigator.joinLiveRoom(item.userId, liveRoomListHelper?.country, liveRoomListHelper?.languageCode, {
                            LiveRoomNavigator.setCallState(MessageSource.LiveList(position))
                            HcTracker.get().track("live", "enter", "click", -1L, null)
                        }, {
                            RouteNavigator.navigateToUserHome(item.userId)
                        }) {
                            RouteNavigator.navigateToUserHome(item.userId)
                        }
                    }
                }
            }
        }

        mBinding.imgCountry.setOnClickListener {
            showSelectPopup()
        }
    }

    override fun initData() {
        super.initData()

        liveRoomListHelper?.loadCountryLanguage {
            // onSelectCountry ignores any bean whose showType is not 3.
            popup.setCountryList(it, 3)
            popup.setSharpMarginEnd(70, mBinding.imgCountry.measuredHeight)
        }
        // The rank entrance shows only when view is true and the URL is non-empty; a null view or
        // an empty URL hides it.
        liveRoomListHelper?.loadRoomRankEntrance { bean ->
            if (bean.view == true && !TextUtils.isEmpty(bean.partyRankUrl)) {
                mBinding.avRoomRank.visibility = View.VISIBLE
                mBinding.avRoomRank.setLoop(true)
                mBinding.avRoomRank.loadAsset("live_anim_room_rank.webp")
                mBinding.avRoomRank.setOnClickListener {
                    // Opens the web route with the rank URL and click source 1001.
                    ARouter.getInstance().build("/service/web")
                            .withString("url", bean.partyRankUrl)
                            .withLong("clickSource", 1001L)
                            .navigation()
                }
            } else {
                mBinding.avRoomRank.visibility = View.GONE
            }
        }

        // The first page load; later loads come from pull-to-refresh, onAutoRefresh and filter
        // changes.
        mRecyclerDataHelper?.refresh()

        autoRefreshUserState()
    }

    private fun autoRefreshUserState() {
        // Female users never start the timer. The stream lasts until the fragment is destroyed.
        if (UserUtil.isFemale()) return
        RxUtil.countUp(3).compose<Long>(bindUntilEventDestroy()).subscribe {
            if (isFragmentShowing() && mBinding.rvLive.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                // The timer skips ticks while hidden or scrolling. An adapter that exists but is
                // empty is also skipped.
                if (mLiveRoomListAdapter == null || mLiveRoomListAdapter!!.itemCount != 0) {
                    refreshUserState()
                }
            }
        }
    }

    /**
     * Collects the host ids for the visible range and requests their current state. For example,
     * if positions 2 to 5 are visible, four ids are sent. If the layout reports positions past the
     * list end, the call returns without a request.
     */
    private fun refreshUserState() {
        val list = mRecyclerDataHelper?.adapter?.data
        if (list.isNullOrEmpty()) return

        val indexFirst = myGridLayoutManager.findFirstVisibleItemPosition()
        val indexLast = myGridLayoutManager.findLastVisibleItemPosition()
        if (indexFirst < 0 || indexLast > list.size - 1) return

        val userIds: MutableList<Long> = mutableListOf()
        for (i in indexFirst..indexLast) {
            val item = list[i]
            userIds.add(item.userId)
        }
        if (userIds.isEmpty()) return

        liveRoomListHelper?.loadUserStates(userIds) {
            refreshUserStateListSuccess(it)
        }
    }

    /**
     * The response can arrive after the user has scrolled. So the method checks the scroll state
     * again and recomputes the visible range instead of reusing the request's range. Only
     * isShowCall, state and callVideoPrice are copied, and hosts missing from the map keep their
     * old values.
     */
    private fun refreshUserStateListSuccess(userMap: Map<Long, MainListBean>) {
        val list = mRecyclerDataHelper?.adapter?.data
        if (list.isNullOrEmpty() || mBinding.rvLive.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return

        val indexFirst = myGridLayoutManager.findFirstVisibleItemPosition()
        val indexLast = myGridLayoutManager.findLastVisibleItemPosition()
        // The range is bounded by itemCount, and getOrNull below skips any index that is still
        // past the data.
        if (indexFirst < 0 || indexLast > (mLiveRoomListAdapter?.itemCount ?: -1)) return

        for (i in indexFirst..indexLast) {
            val item = list.getOrNull(i) ?: continue
            val data = userMap[item.userId] ?: continue
            item.isShowCall = data.isShowCall
            item.state = data.state
            item.callVideoPrice = data.callVideoPrice
        }

        // Rebinds only the visible span. With positions 2 to 5 visible, this is
        // notifyItemRangeChanged(2, 4).
        mRecyclerDataHelper?.adapter?.notifyItemRangeChanged(indexFirst, indexLast - indexFirst + 1)
    }

    override fun onAutoRefresh() {
        // Automatic refreshes are dropped while the fragment is not showing.
        if (isFragmentShowing()) {
            mRecyclerDataHelper?.refresh()
        }
    }

    override fun getCallSource(): Int {
        return 41
    }

    @Subscribe(tag = "tagLiveSelectCountry")
    fun onSelectCountry(bean: CountryBean) {
        // The selection layout replaces the globe icon on the first accepted pick, and its click
        // listener is set only then. Type 0 filters by country and type 1 by language, each
        // clearing the other filter. Type 2 clears both and restores the icon. Any other type
        // still refreshes with the filters unchanged.
        if (bean.showType != 3) return

        if (mBinding.layoutSelectCountry.visibility == View.GONE) {
            mBinding.layoutSelectCountry.visibility = View.VISIBLE
            mBinding.imgCountry.visibility = View.GONE
            mBinding.layoutSelectCountry.setOnClickListener {
                showSelectPopup()
            }
        }

        when (bean.type) {
            0 -> {
                ImageLoader.load(mBinding.tvCountryIcon, CountryFlagManager.getInstance().getFlagResId(bean.country))
                mBinding.tvCountryIcon.visibility = View.VISIBLE
                mBinding.tvCountryCode.text = bean.country
                liveRoomListHelper?.country = bean.country
                liveRoomListHelper?.languageCode = ""
            }
            1 -> {
                mBinding.tvCountryIcon.visibility = View.GONE
                mBinding.tvCountryCode.text = bean
                        .languageCode
                liveRoomListHelper?.country = ""
                liveRoomListHelper?.languageCode = bean.languageCode
            }
            2 -> {
                mBinding.layoutSelectCountry.visibility = View.GONE
                mBinding.imgCountry.visibility = View.VISIBLE
                liveRoomListHelper?.country = ""
                liveRoomListHelper?.languageCode = ""
            }
        }

        mRecyclerDataHelper?.refresh()
    }

    private fun showSelectPopup() {
        HcTracker.get().trackClick(this, "popular_country")
        // The popup sits 33dp below the status bar. For example, a 24px status bar at density 3
        // gives 24 + 99 = 123px.
        val top = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(33f)
        // For Arabic the popup is anchored to START, otherwise to END.
        if (LanguageUtil.isCurrentAr()) {
            popup.showAtLocation(mBinding.imgCountry, Gravity.START or Gravity.TOP, 0, top)
        } else {
            popup.showAtLocation(mBinding.imgCountry, Gravity.END or Gravity.TOP, 0, top)
        }
    }

    override fun onFragmentAppear() {
        super.onFragmentAppear()
        // isTrackedA is true only while this fragment is visible and is cleared again in
        // onFragmentDisappear.
        HawkManager.getInstance().isTrackedA = true
    }

    override fun onFragmentDisappear() {
        super.onFragmentDisappear()
        HawkManager.getInstance().isTrackedA = false
    }

    private fun playVideo(position: Int) {
        // The cell before the target also plays, so in the two-column grid the neighbour of the
        // last fully visible cell usually runs as well. Position 0 has no predecessor. Holders
        // that are not LiveRoomViewHolder, such as banner rows, are skipped. Items with a null
        // playUrl are skipped too.
        if (position > 0) {
            val indexFirstHolder = mBinding.rvLive.recyclerView.findViewHolderForAdapterPosition(position - 1)
            if (indexFirstHolder is LiveRoomListAdapter.LiveRoomViewHolder) {
                val item = mLiveRoomListAdapter?.data?.get(position - 1)
                item?.playUrl?.apply {
                    indexFirstHolder.binding.liveItemView.playVideo(this)
                }
            }
        }
        val holder = mBinding.rvLive.recyclerView.findViewHolderForAdapterPosition(position)
        if (holder is LiveRoomListAdapter.LiveRoomViewHolder) {
            val item = mLiveRoomListAdapter?.data?.get(position)
            item?.playUrl?.apply {
                holder.binding.liveItemView.playVideo(this)
            }
        }
        // Recorded even if neither holder could play, so the same position is not retried until
        // stopVideo resets it.
        playPosition = position
    }

    private fun stopVideo() {
        // When nothing is laid out, both indices are -1. The single lookup for -1 finds no holder,
        // so the loop does nothing.
        val indexFirst = myGridLayoutManager.findFirstVisibleItemPosition()
        val indexLast = myGridLayoutManager.findLastVisibleItemPosition()
        for (i in indexFirst..indexLast) {
            val holder = mBinding.rvLive.recyclerView.findViewHolderForAdapterPosition(i)
            if (holder is LiveRoomListAdapter.LiveRoomViewHolder) {
                holder.binding.liveItemView.stopVideo()
            }
        }
        playPosition = -1
    }
}
