/*
 * Lists gifts for the user whose id arrives in the userId route extra, shown in a five-column
 * grid. The adapter is built in initBaseComponents. initData then gives the id to the presenter,
 * wires the RecyclerView, layout manager, adapter and presenter into a RecyclerDataHelper, and
 * calls refresh for the first page.
 */
package com.syrabex.appuser.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.databinding.UserActivityGiftListBinding;
import com.syrabex.appuser.ui.adapter.UserHomeGiftAdapter;
import com.syrabex.appuser.ui.presenter.GiftListPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.widget.layoutManager.MyGridLayoutManager;
import com.syrabex.libservice.component.recycler.helper.RecyclerDataHelper;

import paging.PageLoader;

import app.contract.GiftListContract;

@Route(path = "/user/giftList")
public class UserHomeGiftActivity extends BasePresenterActivity<UserActivityGiftListBinding, GiftListPresenter> implements GiftListContract.GiftListView {

    /**
     * Filled by the generated injector from the userId extra; it stays 0 when the extra is absent
     * and the field was not set before.
     */
    @Autowired(name = "userId")
    long userId;

    private UserHomeGiftAdapter giftAdapter;

    @Override
    protected void initBaseComponents() {
        super.initBaseComponents();
        giftAdapter = new UserHomeGiftAdapter(this, 2);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
    }


    @Override
    protected void initData() {
        // Must come before refresh so that the first page request already has the target user.
        getPresenter().setTargetUserId(userId);
        // The presenter is also the page source through a cast to PageLoader, which throws
        // ClassCastException if the presenter does not implement it; refresh starts the first
        // load.
        new RecyclerDataHelper.Builder<>()
                .setRecyclerView(binding.giftListRecyclerView)
                .setLayoutManager(new MyGridLayoutManager(this, 5))
                .setAdapter(giftAdapter)
                .setPageLoader((PageLoader) getPresenter())
                .build()
                .refresh();
    }
}
