/*
 * Shows a menu of LiveRoomMenuBean entries that slides up from the bottom in a four-column grid,
 * and keeps an unread-message count on the adapter current. Tapping an entry passes it and its
 * holder to onItemClick, then closes the dialog. The count reaches the adapter two ways: a
 * MessageManager stream bound to the dialog's destroy event, and a bus method tagged for session
 * totals. Both write msgCount and redraw the whole grid.
 */
package com.syrabex.libservice.component.gift

import android.annotation.SuppressLint
import android.content.Context
import com.syrabex.libbase.base.dialog.BaseDialog2
import com.syrabex.libbase.utils.view.DialogUtil
import com.syrabex.libbase.widget.layoutManager.MyGridLayoutManager
import com.syrabex.libservice.R
import com.syrabex.libservice.databinding.LiveDialogLiveRoomMenuBinding
import com.syrabex.libservice.manager.message.im.MessageManager
import com.syrabex.libservice.manager.message.im.session.entity.SessionCount
import com.syrabex.libservice.server.entity.LiveRoomMenuBean
import com.syrabex.libservice.ui.adapter.LiveRoomMenuAdapter
import com.dalrivel.rxbus.Subscribe
import com.dalrivel.rxbus.ThreadMode
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
class LiveRoomMenuDialog(
    context: Context,
    val dataList: List<LiveRoomMenuBean>,
    val disturbState: Int,
    val roomAudioOpen: Boolean,
    val onItemClick: (LiveRoomMenuBean, LiveRoomMenuAdapter.ViewHolder) -> Unit

) :
    BaseDialog2<LiveDialogLiveRoomMenuBinding>(context, R.style.dialogNotBgStyle) {

    /**
     * Nullable because it is only created in initView; the safe calls drop any update that arrives
     * before then.
     */
    private var liveRoomMenuAdapter: LiveRoomMenuAdapter? = null

    override fun initView() {
        DialogUtil.bottomToUp(window)

        mBinding.rvGame.layoutManager = MyGridLayoutManager(mContext, 4)
        liveRoomMenuAdapter = LiveRoomMenuAdapter(mContext, disturbState, roomAudioOpen)
        mBinding.rvGame.adapter = liveRoomMenuAdapter
        liveRoomMenuAdapter?.addItems(dataList)
        liveRoomMenuAdapter?.notifyDataSetChanged()

        //点击
        liveRoomMenuAdapter?.clickListener = { liveRoomMenuBean, viewHolder ->
            onItemClick(liveRoomMenuBean, viewHolder)
            dismiss()
        }

        // observeOn moves each new count to the main thread before the adapter is touched, because
        // RecyclerView updates must run there.
        MessageManager.getInstance().newCountObservable()
            .compose(bindUntilEventDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                liveRoomMenuAdapter?.msgCount = it
                liveRoomMenuAdapter?.notifyDataSetChanged()
            }
    }

    /**
     * 总数变化
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagMessageSessionNumber")
    fun busSessionNewCount(sessionCount: SessionCount) {
        liveRoomMenuAdapter?.msgCount = sessionCount.newCount
        liveRoomMenuAdapter?.notifyDataSetChanged()
    }
}
