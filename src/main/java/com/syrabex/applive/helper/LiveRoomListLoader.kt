/*
 * Supplies paged live-room list data to a LiveRoomListFragment through the PageRequester
 * interface, along with one-shot loaders for country and language, the rank entrance and user
 * states. refresh and loadMore share pageNumber and both call fetchRoomList, which filters by
 * country, or else by languageCode, and on page 1 merges a banner row into the list. Callers set
 * country or languageCode before refreshing. The one-shot loaders pass their results to callbacks
 * and are bound to the fragment's destroy event.
 */
package com.syrabex.applive.helper

import android.annotation.SuppressLint
import android.text.TextUtils
import com.syrabex.applive.server.api.LiveApiRepo
import com.syrabex.applive.server.entiey.CountryLanguageBean
import com.syrabex.applive.server.entiey.RoomRankEntrance
import com.syrabex.applive.ui.fragments.LiveRoomListFragment
import com.syrabex.libbase.utils.ListUtil
import com.syrabex.libservice.server.api.ServiceApiRepo
import com.syrabex.libservice.server.entity.MainListBean
import com.syrabex.libservice.server.impl.bean.ListResult
import com.syrabex.libservice.server.request.BannerRequestEnum
import com.syrabex.libservice.server.request.BasePagerRequest
import com.syrabex.libservice.server.request.UserStateRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import paging.PageRequester

@SuppressLint("CheckResult")
class LiveRoomListLoader(private val liveRoomListFragment: LiveRoomListFragment) : PageRequester<MainListBean> {
   /**
    * 1-based. refresh resets it to 1, and loadMore increments before requesting, so the first
    * loadMore asks for page 2. It is restored if that request fails.
    */
   var pageNumber = 1

    /**
     * 国家
     */
    var country = ""

    /**
     * 语言
     */
    var languageCode = ""

    override fun refresh(): Observable<ListResult<MainListBean>> {
        pageNumber = 1
        return fetchRoomList()
    }

    override fun loadMore(): Observable<ListResult<MainListBean>> {
        // doOnError undoes the increment only when the loadMore stream itself fails, so a retry
        // asks for the same page again.
        pageNumber++
        return fetchRoomList().doOnError { pageNumber-- }
    }

    /**
     * 加载国家列表和当前国家，语言
     */
    fun loadCountryLanguage(onSuccess: (bean: CountryLanguageBean) -> Unit) {
        LiveApiRepo.get().getCountryLanguage()
                .compose(liveRoomListFragment.bindUntilEventDestroy())
                .subscribe({ onSuccess.invoke(it) }, { it.printStackTrace() })
    }

    /**
     * 拉取排行入口
     */
    fun loadRoomRankEntrance(onSuccess: (bean: RoomRankEntrance) -> Unit) {
        LiveApiRepo.get().requestRoomRankEntrance()
                .compose(liveRoomListFragment.bindUntilEventDestroy())
                .subscribe({
                    onSuccess.invoke(it)
                }, { it.printStackTrace() })
    }

    /**
     * 拉取用户状态
     */

    @SuppressLint("CheckResult")
    fun loadUserStates(userIds: List<Long>, onSuccess: (bean: Map<Long, MainListBean>) -> Unit) {
        ServiceApiRepo.get().requestUserStateList(UserStateRequest(userIds))
                .compose(liveRoomListFragment.bindUntilEventDestroy())
                .observeOn(Schedulers.io())
                .map {
                    // The map runs on the io scheduler. Entries whose userId is 0 are skipped, and
                    // a repeated userId keeps the last bean in the response; the result is then
                    // delivered on the main thread.
                    val result = HashMap<Long, MainListBean>()
                    for (bean in it) {
                        if (bean.userId == 0L) continue
                        result[bean.userId] = bean
                    }
                    result
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { it.printStackTrace() })

    }

    /**
     * 拉取直播间列表
     */
    private fun fetchRoomList(): Observable<ListResult<MainListBean>> {
        val request = BasePagerRequest()
        request.pageNumber = pageNumber
        // country takes precedence, and languageCode is sent only when country is empty, so the
        // request never carries both.
        if (!TextUtils.isEmpty(country)) {
            request.country = country
        } else {
            request.languageCode = languageCode
        }
        var observable = LiveApiRepo.get().requestLiveRoomList(request)
                .compose(liveRoomListFragment.bindUntilEventDestroy())
        // Since zip waits for both streams, a failure of either the room list or the banner
        // request fails the whole first page.
        if (request.pageNumber == 1) {
            // 第一页的时候，多拉一个Banner数据
            observable = Observable.zip(observable,
                    ServiceApiRepo.get().requestBanners(BannerRequestEnum.BannerLiveList)
                            .compose(liveRoomListFragment.bindUntilEventDestroy())) { t1, t2 ->
                if (ListUtil.isEmpty(t2)) {
                    // With no banners, page 1 is returned exactly as the server sent it.
                    return@zip t1
                }

                val bannerBean = MainListBean()
                bannerBean.setBannerBeans(t2)
                if (t1.list == null) {
                    t1.list = ArrayList()
                }
                // The banner row goes first when there are fewer than 4 rooms, and otherwise at
                // index 4. For example, 3 rooms give a banner at position 0 and 4 items in all,
                // while 10 rooms give the banner as the fifth item and 11 items in all.
                if (t1.list.size < 4) {
                    t1.list.add(0, bannerBean)
                } else {
                    t1.list.add(4, bannerBean)
                }
                t1
            }
        }

        return observable
    }
}
