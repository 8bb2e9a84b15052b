/*
 * Shows the party games in a four-column grid in a window set up by DialogUtil.bottomToUp; tapping
 * a game passes its GameBean to the item listener.
 */
package com.syrabex.applive.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogPartyGameBinding;
import com.syrabex.applive.ui.adapter.PartyGameDialogAdapter;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libbase.utils.view.DialogUtil;
import com.syrabex.libservice.server.entity.GameBean;

import java.util.List;

/**
 * The party room's game list, from the bottom; tapping a game hands it to the item listener.
 */
public class PartyGameDialog extends BaseDialog<LiveDialogPartyGameBinding> {

    /**
     * Built in the constructor, so setPartyGameData can fill it before the dialog is shown.
     */
    private final PartyGameDialogAdapter mAdapter;
    private OnItemClickListener itemClickListener;

    public PartyGameDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
        mAdapter = new PartyGameDialogAdapter(context);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The listener is looked up at tap time, so it can be set before or after the data.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(mAdapter.getItem(position));
            }
        });
    }

    @Override
    protected void initView() {
        DialogUtil.bottomToUp(getWindow());
        mBinding.recyclerGame.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mBinding.recyclerGame.setAdapter(mAdapter);
    }

    public void setPartyGameData(List<GameBean> games) {
        mAdapter.setNewData(games);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(GameBean gameBean);
    }
}
