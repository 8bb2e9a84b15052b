/*
 * Shows the room's audience as a list in a sheet that slides up from the bottom. Users are copied
 * from the PartyManager singleton into a private list that backs the adapter. findView builds the
 * list and the adapter, initView attaches them, and show either refreshes the copy or switches to
 * an empty state. Tapping a user opens a user info dialog on top when roomType is 0, which is its
 * default. For any other value it posts the user over RxBus and closes this dialog.
 */
package com.syrabex.applive.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogPartyAudienceBinding;
import com.syrabex.applive.ui.adapter.PartyAudienceDialogAdapter;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libbase.utils.view.DialogUtil;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.entity.PartyRoomUserBean;
import com.dalrivel.rxbus.RxBus;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间观众的弹窗
 */
public class PartyAudienceDialog extends BaseDialog<LiveDialogPartyAudienceBinding> {

    private int roomType;
    private List<PartyRoomUserBean> mList;
    private PartyAudienceDialogAdapter mAdapter;

    public PartyAudienceDialog(@NonNull @NotNull Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void findView() {
        super.findView();
        // The adapter keeps a reference to this list, so later refreshes change it in place
        // instead of replacing it.
        mList = new ArrayList<>();
        mList.addAll(PartyManager.getInstance().getRoomUserList());
        mAdapter = new PartyAudienceDialogAdapter(getContext(), mList);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PartyRoomUserBean bean = mAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            // Only 0 takes the party path; every other value takes the live path.
            if (roomType == 0) {
                // 派对
                PartyUserInfoDialog dialog = new PartyUserInfoDialog(getContext());
                dialog.setBasicData(bean);
                // Host status is read when the row is tapped, not when the dialog opens.
                if (PartyManager.getInstance().isHost()) {
                    dialog.setPartyHost(true);
                }
                dialog.show();
            } else {
                // 直播
                RxBus.get().post(bean, "tag_live_room_user_info_dialog");
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        DialogUtil.bottomToUp(getWindow());
        setDialogHeight(421);

        mBinding.recyclerAudience.setLayoutManager(new MyLinearLayoutManager(getContext()));
        mBinding.recyclerAudience.setAdapter(mAdapter);
    }

    /**
     * 房间类型
     */
    public void setRoomType(int roomType) {
        // Uses mAdapter, which only exists after findView has run, so this must be called after
        // that.
        this.roomType = roomType;
        mAdapter.displayMode = roomType;
    }

    @Override
    public void show() {
        super.show();
        List<PartyRoomUserBean> list = PartyManager.getInstance().getRoomUserList();
        // An empty room only toggles visibility; the adapter's list is not touched in this branch.
        if (list.size() == 0) {
            // 如果没有用户
            mBinding.recyclerAudience.setVisibility(View.GONE);
            mBinding.emptyData.llEmptyData.setVisibility(View.VISIBLE);
        } else {
            mBinding.recyclerAudience.setVisibility(View.VISIBLE);
            mBinding.emptyData.llEmptyData.setVisibility(View.GONE);

            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
