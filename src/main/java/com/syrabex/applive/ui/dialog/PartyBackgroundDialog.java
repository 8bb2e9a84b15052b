/*
 * Lets the user pick a party background from a horizontal list and reports each pick through a
 * listener given at construction. The caller supplies the items and the current selection with
 * setData. A tap forwards the item, then moves the checked mark to it and redraws the list. The
 * adapter is created in the constructor, so setData only touches an object that already exists,
 * even before the dialog is shown.
 */
package com.syrabex.applive.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogPartyBackgroundBinding;
import com.syrabex.applive.ui.adapter.PartyBackgroundAdapter;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libbase.utils.view.DialogUtil;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.server.entity.PartyBgBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PartyBackgroundDialog extends BaseDialog<LiveDialogPartyBackgroundBinding> {

    private final PartyBackgroundAdapter mAdapter;

    private final OnPartyBgSelectedListener onPartyBgSelectedListener;

    public PartyBackgroundDialog(@NonNull @NotNull Context context, OnPartyBgSelectedListener onPartyBgSelectedListener) {
        super(context, R.style.transparentDialogStyle);
        this.onPartyBgSelectedListener  = onPartyBgSelectedListener;
        mAdapter = new PartyBackgroundAdapter(getContext());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item by position from the adapter's current data, so the position must
                // be within the list last given to setData.
                PartyBgBean bean = mAdapter.getData().get(position);
                // A null listener is allowed; the checked mark still moves.
                if (onPartyBgSelectedListener != null) {
                    onPartyBgSelectedListener.onSelected(bean);
                }
                mAdapter.setCheckedId(bean.getId());
                // Redraws every row so the previously checked item loses its mark as well.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        DialogUtil.bottomToUp(getWindow());
        mBinding.recyclerBackground.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL));
        mBinding.recyclerBackground.setAdapter(mAdapter);
    }


    public interface OnPartyBgSelectedListener {
        /**
         * 选中
         */
        void onSelected(PartyBgBean bean);
    }

    public void setData(long id, List<PartyBgBean> data) {
        // The checked id is set before the data, so the first bind of the new items already shows
        // the selection.
        mAdapter.setCheckedId(id);
        mAdapter.setNewData(data);
    }
}
