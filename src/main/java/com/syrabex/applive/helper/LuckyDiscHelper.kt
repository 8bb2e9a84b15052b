/*
 * Keeps a party room's lucky-disc icon and dialog in step with the room's turntable data and
 * passes user actions out through the callbacks. refresh compares the room's turntable with the
 * last copy via updateTurntable, then either hides the icon or shows progress and reconfigures the
 * dialog in setupDialog. startGame either acts like an icon click, shows a toast that a game is
 * running, or opens a creation dialog. The dialog exists only from showDialog until its dismissal,
 * so each use null-checks it.
 */
package com.syrabex.applive.helper

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.syrabex.applive.R
import com.syrabex.applive.ui.dialog.LuckyDiscDialog
import com.syrabex.applive.ui.widget.LuckDiscIcon
import com.syrabex.libservice.component.dialog.RechargeDialog
import com.syrabex.libservice.server.entity.PartyRoomBean
import com.syrabex.libservice.server.entity.TurntableBean
import com.syrabex.libservice.utils.UserUtil

/**
 * joinTime is compared with settlementTime so that a disc in status 9 which settled before it is
 * hidden.
 */
class LuckDiscHelper(
    private val mContext: Context,
    private val luckDiscIcon: LuckDiscIcon,
    private val mPartyRoomBean: PartyRoomBean?,
    private val isAnchor: Boolean,
    private val joinTime: Long
) {

    /**
     * Last turntable seen by refresh; updateTurntable replaces it on every call, changed or not.
     */
    private var turntable: TurntableBean? = null
    /**
     * Set by showDialog and cleared by onDialogDismiss.
     */
    private var luckyDiscDialog: LuckyDiscDialog? = null
    /**
     * Keeps repeated refreshes in state 5 from restarting startAnimation; cleared when the disc is
     * hidden or setupDialog picks another state.
     */
    private var wasAnimationStarted = false


    /**
     * Called from startGame's creation dialog, only when the token balance covers the chosen
     * price.
     */
    var createCallback: ((amount: Int, price: Int) -> Unit)? = null

    var startCallback: ((id: Long) -> Unit)? = null

    /**
     * Join, start and close all receive the current turntable id; join fires only when the balance
     * covers turntable.price, otherwise a RechargeDialog opens.
     */
    var joinCallback: ((id: Long) -> Unit)? = null

    var closeCallback: ((id: Long) -> Unit)? = null

    /** The party room's names for the same callbacks: open joins the disc, result creates it. */
    fun setOnOpenListener(listener: (id: Long) -> Unit) {
        joinCallback = listener
    }

    fun setOnStartListener(listener: (id: Long) -> Unit) {
        startCallback = listener
    }

    fun setOnCloseListener(listener: (id: Long) -> Unit) {
        closeCallback = listener
    }

    fun setOnResultListener(listener: (amount: Int, price: Int) -> Unit) {
        createCallback = listener
    }


    /**
     * Example: status 9 with settlementTime 100 and joinTime 150 hides the icon and dismisses the
     * dialog; with joinTime 50 the icon stays and shows details.size/amount, e.g. 3/5.
     */
    fun refresh() {
        val currentTurntable = mPartyRoomBean?.turntable

        if (!updateTurntable(currentTurntable)) {
            return
        }

        // Returns while the dialog animates, but the new value is already stored, so this change
        // is not replayed later.
        if ((luckyDiscDialog?.isAnimating) == true) {
            return
        }
        if (currentTurntable == null
            || currentTurntable.status == 1L
            || currentTurntable.status == 3L
            || currentTurntable.status == 4L
            || (currentTurntable.status == 9L && joinTime > currentTurntable.settlementTime)
        ) {
            luckDiscIcon.visibility = View.GONE
            luckyDiscDialog?.dismiss()
            wasAnimationStarted = false
            return
        }
        luckDiscIcon.visibility = View.VISIBLE
        luckDiscIcon.mBinding.tvLuckyDiscPro.text =
            "${currentTurntable.details.size}/${currentTurntable.amount}"
        // Re-set on each refresh so a click uses the latest turntable.
        luckDiscIcon.setOnClickListener { onIconClick(currentTurntable, it) }
        // Passes false, so the dialog opens unprompted only for the anchor's full disc or a drawn
        // one.
        setupDialog(currentTurntable, false)
    }

    /**
     * Status 0, 2 or 9 with no running animation only gets a toast; the create button checks the
     * balance before createCallback.
     */
    fun startGame() {
        val currentTurntable = mPartyRoomBean?.turntable

        if (luckDiscIcon.visibility == View.VISIBLE) {
            luckDiscIcon.callOnClick()
        } else if (currentTurntable != null
            && (currentTurntable.status == 0L || currentTurntable.status == 2L || currentTurntable.status == 9L)
            && (luckyDiscDialog?.isAnimating) != true
        ) {
            ToastUtils.showShort(mContext.getString(R.string.live_game_repeat))
        } else {
            // showDialog uses the id only when it builds a new dialog; without a turntable it
            // passes 0.
            showDialog(currentTurntable?.id?.toInt() ?: 0)
            luckyDiscDialog?.setLayoutState(1, 2, 0, 100)
            luckyDiscDialog?.setOnCreateGame { amount, price ->
                if (UserUtil.getTokenBalance() >= price) {
                    createCallback?.invoke(amount, price)
                } else {
                    RechargeDialog(mContext).show()
                }
            }
        }
    }

    /**
     * 检查幸运转盘是否有更新
     *
     * 比较 [turntable] 当前值和  [remote] 远程拉取到的值
     */
    private fun updateTurntable(remote: TurntableBean?): Boolean {
        // Only status, winner and details count are compared, so other field changes do not
        // trigger a refresh.
        val changed = when {
            // 如果两个对象都为 null,或者内容相等
            turntable == remote -> false

            // 如果任一对象为 null,则认为不同
            turntable == null || remote == null -> true

            // 逐字段比较 TurntableBean 对象
            turntable?.status != remote.status -> true
            turntable?.winner != remote.winner -> true

            turntable!!.details.size != remote.details.size -> true

            else -> false
        }
        turntable = remote
        return changed
    }

    /**
     * 判断当前用户是否已经加入转盘
     */
    private fun isUserJoined(turntable: TurntableBean): Boolean {
        // Matches the current user's id against every details entry.
        return turntable.details.any { it.userId == UserUtil.getUserId() }
    }

    /**
     * 设置幸运转盘对话框的状态和回调,根据幸运转盘的当前状态更新UI显示。
     *
     * @param turntable 当前的幸运转盘数据
     */
    private fun setupDialog(turntable: TurntableBean, showAniming: Boolean) {
        // Example: an audience member whose id is in details gets 4 before the draw; after the
        // draw everyone, the anchor included, gets 5.
        val dialogState = when {
            turntable.status == 9L -> 5 // 已开奖,播放开奖动画
            isAnchor -> {
                wasAnimationStarted = false
                2 // 主播
            }

            else -> {
                wasAnimationStarted = false
                if (isUserJoined(turntable)) 4 else 3 // 观众:根据是否已加入区分状态
            }
        }

        // Opens for the anchor when details.size equals amount, when called from an icon click, or
        // in state 5.
        if ((isAnchor && dialogState == 2 && turntable.details.size.toLong() == turntable.amount)
            || showAniming || dialogState == 5
        ) {
            showDialog(turntable.id.toInt())
        }

        // Without a dialog there is nothing to update; a later icon click rebuilds it.
        if (luckyDiscDialog == null) {
            return
        }

        // Each handler captures this turntable and is replaced on every setupDialog call.
        luckyDiscDialog?.setOnJoinGame {
            if (UserUtil.getTokenBalance() >= turntable.price) {
                joinCallback?.invoke(turntable.id)
            } else {
                RechargeDialog(mContext).show()
            }
        }

        luckyDiscDialog?.setOnStartGame { startCallback?.invoke(turntable.id) }

        luckyDiscDialog?.setOnCloseGame { closeCallback?.invoke(turntable.id) }

        // The progress text is recomputed from the dialog's own user list, not from details.
        luckyDiscDialog?.setOnAnimationOut {
            // 出局动画结束,如果是自己则重新显示弹窗
            if (it.component1() == UserUtil.getUserId()) luckyDiscDialog?.show()
            luckDiscIcon.mBinding.tvLuckyDiscPro.text =
                "${luckyDiscDialog!!.userList.size}/${turntable.amount}"
        }

        luckyDiscDialog?.setOnAnimationWin {
            // 中奖动画结束,重新显示弹窗
            luckyDiscDialog?.show()
            // 关闭转盘图标
            luckDiscIcon.visibility = View.GONE
        }

        // Layout and user list are pushed on every call, even when the dialog was already open.
        luckyDiscDialog?.setLayoutState(dialogState, turntable.details.size, turntable.amount, turntable.price)
        luckyDiscDialog?.setUserList(turntable.details, turntable.userId, turntable.amount)

        if (dialogState == 5 && !wasAnimationStarted) {
            wasAnimationStarted = true
            luckyDiscDialog?.startAnimation(turntable.winner)
        }


    }

    /*** 当幸运转盘图标被点击时的回调*/
    private fun onIconClick(turntable: TurntableBean, view: View) {
        // An existing dialog is shown again; otherwise setupDialog with showAniming true builds
        // and opens it.
        luckyDiscDialog?.show() ?: run {
            setupDialog(turntable, true)
        }
    }

    /**
     * Builds at most one dialog until it is dismissed and registers the listener that drops the
     * reference.
     */
    private fun showDialog(turntableId: Int) {
        if (luckyDiscDialog == null) {
            luckyDiscDialog = LuckyDiscDialog(mContext, turntableId)
            luckyDiscDialog?.setOnDismissListener(::onDialogDismiss)
        }
        luckyDiscDialog?.show()
    }

    /**
     * After this, the next show builds a fresh dialog, and until then setupDialog skips its
     * updates.
     */
    private fun onDialogDismiss(dialog: DialogInterface) {
        luckyDiscDialog = null
    }


}
