/*
 * Keeps its own copy of the host's list in data so that setListData can be called before or after
 * initView. initView hands the adapter whatever is already stored. Later calls push the new data
 * straight to the adapter once it exists.
 */
package com.syrabex.appuser.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.databinding.UserFragmentMeGuideBinding;
import com.syrabex.appuser.server.entity.UserGuideBean;
import com.syrabex.appuser.ui.adapter.UserGuideAdapter;
import com.syrabex.libbase.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One week of the host's statistics, a day a row. The data comes from the host screen through
 * setListData, also before the view exists.
 */
@Route(path = "/user/fragment/meGuide")
public class UserGuideFragment extends BaseFragment<UserFragmentMeGuideBinding> {

    /**
     * The stored list is cleared and refilled in place, never replaced, so it survives until the
     * view is built.
     */
    private final List<UserGuideBean> data = new ArrayList<>();
    private UserGuideAdapter adapter;

    @Override
    protected void initView() {
        adapter = new UserGuideAdapter(requireContext());
        mBinding.guideRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.guideRecyclerView.setAdapter(adapter);
        // The adapter always gets a fresh copy, so the clear in setListData never empties a list
        // the adapter is holding.
        adapter.setNewData(new ArrayList<>(data));
    }

    public void setListData(List<UserGuideBean> list) {
        data.clear();
        // A null list just leaves the stored data empty, which shows an empty page.
        if (list != null) {
            data.addAll(list);
        }
        if (adapter != null) {
            adapter.setNewData(new ArrayList<>(data));
        }
    }
}
