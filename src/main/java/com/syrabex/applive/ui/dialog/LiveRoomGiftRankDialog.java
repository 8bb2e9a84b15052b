/*
 * A bottom, full-width sheet holding a list filled by one request for the room's gift ranking. The
 * adapter is made in initView and the request starts in initData; the list is shown in the order
 * it arrives, with an empty-state label when it is empty. Dismissing cancels a request still in
 * flight.
 */
package com.syrabex.applive.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogLiveRoomGiftRankBinding;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.ui.adapter.LiveRoomGiftRankAdapter;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.server.request.LiveRoomAliveRequest;

import io.reactivex.disposables.Disposable;

/**
 * The gift ranking of a live room (tap on the room's income): the users who sent the most gifts
 * in the room, best first, as the server counts them.
 */
public class LiveRoomGiftRankDialog extends BaseDialog<LiveDialogLiveRoomGiftRankBinding> {

    private final long roomId;
    private LiveRoomGiftRankAdapter adapter;
    private Disposable request;

    public LiveRoomGiftRankDialog(@NonNull Context context, long roomId) {
        super(context, R.style.dialogStyle);
        this.roomId = roomId;
    }

    @Override
    protected void initView() {
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity with a full-width, content-high layout makes the dialog sit as a
            // sheet on the screen's bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        adapter = new LiveRoomGiftRankAdapter(mContext);
        mBinding.rvRank.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvRank.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        request = LiveApiRepo.get()
                .requestLiveRoomGiftRank(new LiveRoomAliveRequest(roomId))
                .subscribe(list -> {
                    // An empty list clears the adapter and shows the empty label; a failure is
                    // only logged and leaves the list as it was.
                    adapter.setNewData(list);
                    mBinding.tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> L.e(TAG, e));
    }

    @Override
    public void dismiss() {
        // Disposing here keeps a late response from filling the views of a closed dialog; request
        // is still null if the dialog is dismissed before initData ran.
        if (request != null) {
            request.dispose();
        }
        super.dismiss();
    }
}
