package com.syrabex.applive.helper

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syrabex.applive.server.api.LiveApiRepo
import com.syrabex.applive.server.request.RechargePackageRequest
import com.syrabex.applive.server.result.RechargePackageBean
import com.syrabex.libbase.utils.KVUtil
import io.reactivex.disposables.Disposable

/**
 * The recharge package offered in a room. loadRechargePackage fetches it: when the offer is on
 * (deal) and the dialog has not been shown yet, a Success asks for the dialog; then the room's
 * banner gets it as a Success without the dialog flag. While the offer is on, its countdown
 * (seconds left) ticks every second; at 0 the offer is gone. reload fetches it again for the same
 * source. Once the user has paid for it, nothing more is offered.
 */
class RechargePackageTipsViewModel : ViewModel() {

    private val result = MutableLiveData<RechargeResult2>()
    private val countdown = MutableLiveData<Int>()
    private val handler = Handler(Looper.getMainLooper())
    private var request: Disposable? = null
    private var sourceType = 0
    private var selectedPackage: RechargePackageBean? = null
    private var dialogShown = false
    private var recharged = false
    private var secondsLeft = 0

    /** The gift kind of the offered package, for tracking. */
    @JvmField
    var giftType: Int = 0

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            // the package handed to the banner and the dialog keeps the seconds it has left
            selectedPackage?.countdown = secondsLeft.toLong()
            countdown.value = secondsLeft
            if (secondsLeft > 0) {
                handler.postDelayed(this, 1000)
            } else {
                selectedPackage = null
            }
        }
    }

    fun getRechargeResult(): LiveData<RechargeResult2> = result

    fun getPackageResult(): LiveData<RechargeResult2> = result

    fun getCountdown(): LiveData<Int> = countdown

    fun countdownLiveData(): LiveData<Int> = countdown

    fun getSelectedPackage(): RechargePackageBean? = selectedPackage

    fun getGiftType(): Int = giftType

    fun loadRechargePackage(sourceType: Int) {
        this.sourceType = sourceType
        if (recharged) return
        request?.dispose()
        request = LiveApiRepo.get().getLiveRechargeDetail(RechargePackageRequest(sourceType))
            .subscribe({ onPackage(it) }, { result.value = RechargeResult2.Error(it) })
    }

    fun reload() {
        loadRechargePackage(sourceType)
    }

    fun onCountdownEnd() {
        reload()
    }

    fun onDialogDismiss() {
        dialogShown = true
    }

    fun setPaySuccess(paid: Boolean) {
        setRecharged(paid)
    }

    fun isPaySuccess(): Boolean = recharged

    fun setRecharged(paid: Boolean) {
        recharged = paid
        if (paid) {
            request?.dispose()
            stopCountdown()
            selectedPackage = null
            result.value = RechargeResult2.Success(null)
        }
    }

    fun isRecharged(): Boolean = recharged

    private fun onPackage(bean: RechargePackageBean) {
        stopCountdown()
        val on = bean.deal == true && bean.countdown > 0
        selectedPackage = if (on) bean else null
        giftType = bean.giftType
        if (on && !dialogShown) {
            // this showing is the room's last-hour reminder too (recharge_package_last_key)
            if (bean.countdown <= 3600) KVUtil.putUser("recharge_package_last_key", true)
            result.value = RechargeResult2.Success(bean, true)
        }
        // the banner's value comes last: it is the one an observer that comes later gets
        result.value = RechargeResult2.Success(if (on) bean else null)
        if (on) {
            secondsLeft = bean.countdown.toInt()
            countdown.value = secondsLeft
            handler.postDelayed(tick, 1000)
        }
    }

    private fun stopCountdown() {
        handler.removeCallbacks(tick)
    }

    override fun onCleared() {
        stopCountdown()
        request?.dispose()
    }
}
