package com.syrabex.applive.business.fakecall

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.mvp.contract.DiscoverContract
import app.mvp.contract.MainListContract
import com.dalrivel.rxbus.RxBus
import com.syrabex.applive.server.api.LiveApiRepo
import com.syrabex.libservice.server.entity.UserCommonBean
import com.syrabex.libservice.utils.UserUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The incoming "fake" call a male user gets while he stays on a list: after a while on a page
 * the server is asked for a user to ring him, and the page shows that call. Each page (key) gets
 * at most one until it is reset, and none comes within [MIN_INTERVAL_MILLIS] of the last one.
 * A new login or sign-up starts over.
 */
object FakeCallHelper {

    /** How long the user stays on a page before the call is asked for. */
    private const val WAIT_MILLIS = 15_000L

    /** The least time between two fake calls. */
    private const val MIN_INTERVAL_MILLIS = 5 * 60_000L

    private val fakeCalled = HashSet<String>()
    private val requested = HashSet<String>()
    private var lastFakeCallTime = 0L

    init {
        RxBus.get().register(this)
    }

    @JvmStatic
    fun hasFakeCalled(key: String?): Boolean = fakeCalled.contains(key ?: "")

    @JvmStatic
    fun resetFakeCall(key: String?) {
        fakeCalled.remove(key ?: "")
    }

    @JvmStatic
    fun hasRequested(key: String?): Boolean = requested.contains(key ?: "")

    @JvmStatic
    fun clearRequest(key: String?) {
        requested.remove(key ?: "")
    }

    /** Only male users get fake calls, and none within the interval after the last one. */
    @JvmStatic
    fun isDisabled(): Boolean =
        !UserUtil.isMale() || System.currentTimeMillis() - lastFakeCallTime < MIN_INTERVAL_MILLIS

    /** Records that a fake call was shown now. */
    @JvmStatic
    fun onFakeCall() {
        lastFakeCallTime = System.currentTimeMillis()
    }

    /**
     * Waits on the page, then asks the server for the user to ring with and hands it to the page
     * (its iViewFakeCalled). The job ends with the page's view, or when cancelled.
     */
    @JvmStatic
    fun requestFakeCall(fragment: Fragment, key: String?): Job {
        requested.add(key ?: "")
        return fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(WAIT_MILLIS)
            if (isDisabled()) return@launch
            val user = fetchFakeCallUser() ?: return@launch
            fakeCalled.add(key ?: "")
            onFakeCall()
            when (fragment) {
                is MainListContract.MainListView -> fragment.iViewFakeCalled(user)
                is DiscoverContract.DiscoverView -> fragment.iViewFakeCalled(user)
            }
        }
    }

    private suspend fun fetchFakeCallUser(): UserCommonBean? = suspendCancellableCoroutine { cont ->
        val disposable = LiveApiRepo.get().queryFakeCall()
            .subscribe({ cont.resume(it) }, { cont.resume(null) })
        cont.invokeOnCancellation { disposable.dispose() }
    }

    fun onBusUserRegister(info: String?) {
        startOver()
    }

    fun onBusUserLogin(info: String?) {
        startOver()
    }

    private fun startOver() {
        fakeCalled.clear()
        requested.clear()
        lastFakeCallTime = 0L
    }
}
