package com.syrabex.applive.business.fakecall

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.dalrivel.rxbus.RxBus
import com.syrabex.applive.server.api.LiveApiRepo
import com.syrabex.applive.server.result.FakeCallUserBean
import com.syrabex.libbase.utils.gson.GsonUtil
import com.syrabex.libservice.server.entity.CallBean
import com.syrabex.libservice.server.request.FakeCallUserRequest
import com.syrabex.libservice.utils.UserUtil
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The "sweet" incoming call a man gets: the server names a user to ring him, the ringing page
 * (/live/callingFake) shows her, and picking up places a real call to her. [startInScope] runs
 * one such call: onEnter when he picks up, onComplete when it is over either way. None rings
 * while a real call is connected, or while another one rings.
 */
object FakeCallManager {

    /** A real call is connected (from tagCallConnectionSuccess to tagCallFinish). */
    private var inCall = false

    /** The ringing page's answer: true picked up, false closed. */
    private var ringing: CancellableContinuation<Boolean>? = null

    init {
        RxBus.get().register(this)
    }

    @JvmStatic
    fun startInActivity(send: Int, activity: AppCompatActivity, onEnter: () -> Unit, onComplete: () -> Unit): Job =
        startInScope(send, activity.lifecycleScope, onEnter, onComplete)

    /**
     * @param send the "from" type of the real call placed when he picks up
     */
    @JvmStatic
    fun startInScope(send: Int, scope: CoroutineScope, onEnter: () -> Unit, onComplete: () -> Unit): Job =
        scope.launch {
            try {
                if (inCall || ringing != null || !UserUtil.isMale()) return@launch
                val user = fetchUser() ?: return@launch
                if (ring(user, send)) {
                    onEnter()
                }
            } finally {
                onComplete()
            }
        }

    private suspend fun fetchUser(): FakeCallUserBean? = suspendCancellableCoroutine { cont ->
        val disposable = LiveApiRepo.get().getFakeCallUser(FakeCallUserRequest(UserUtil.getUserId()))
            .subscribe({ cont.resume(it) }, { cont.resume(null) })
        cont.invokeOnCancellation { disposable.dispose() }
    }

    private suspend fun ring(user: FakeCallUserBean, send: Int): Boolean = suspendCancellableCoroutine { cont ->
        ringing = cont
        cont.invokeOnCancellation { ringing = null }
        ARouter.getInstance().build("/live/callingFake")
            .withString("fakeCallUser", GsonUtil.toJson(user))
            .withInt("type", send)
            .navigation()
    }

    /**
     * The ringing page ends: picked up or not.
     */
    @JvmStatic
    fun onRingEnd(pickedUp: Boolean) {
        val cont = ringing
        ringing = null
        if (cont != null && cont.isActive) {
            cont.resume(pickedUp)
        }
    }

    fun onBusUserRegister(info: String?) {
        inCall = false
    }

    fun onBusUserLogin(info: String?) {
        inCall = false
    }

    fun onBusUserLogout(info: String?) {
        inCall = false
        onRingEnd(false)
    }

    fun onBusCallConnectionSuccess(callBean: CallBean?) {
        inCall = true
    }

    fun onBusCallFinish(callBean: CallBean?) {
        inCall = false
    }
}
