/*
 * Shows the paged list of blocked users. The user can unblock one after confirming in a dialog, or
 * open a user's home page by tapping the row. The list helper built in initView uses the presenter
 * as its page requester. Confirming asks the presenter to update the relation, and the presenter's
 * showRelationCount callback removes the row at the same position and shows a success toast.
 */
package com.syrabex.appuser.ui.activity;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityBlacklistBinding;
import com.syrabex.appuser.ui.adapter.BlacklistAdapter;
import com.syrabex.appuser.ui.presenter.RelationPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.component.recycler.helper.RecyclerDataHelper;
import com.syrabex.libservice.server.entity.RelationBean;

import app.contract.RelationContract;

/**
 * <p>
 * 描述：黑名单
 */
@Route(path = "/user/blacklist")
public class BlacklistActivity extends BasePresenterActivity<UserActivityBlacklistBinding, RelationPresenter>
        implements RelationContract.RelationView {

    /**
     * Created in initView and used by initData and initListener, so initView must run before those
     * two.
     */
    private RecyclerDataHelper<RelationBean> listHelper;

    @Override
    protected void initData() {
        super.initData();

        listHelper.loadData();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Taps on a child view in a row go to the unblock dialog; taps on the row itself open that
        // user's home page.
        listHelper.getAdapter().setOnItemChildClickListener(this::onItemChildClick);
        listHelper.getAdapter().setOnItemClickListener(this::navigateToUserHome);

    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        showUnblockDialog(position);
    }

    /**
     * 显示取消拉黑确认弹窗
     */
    private void showUnblockDialog(int position) {
        MyDialog.Builder.create(this)
                .setContent(getString(R.string.dialog_content_blacklist_cancel))
                .setPositiveListener(getString(R.string.confirm), (dialog, which) -> unblockUser(position, dialog, which))
                .setNegativeListener(getString(R.string.cancel))
                .build()
                .show();
    }

    /**
     * 取消拉黑操作
     */
    private void unblockUser(int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The user id is read at confirm time from the position captured when the dialog opened.
        // The same position goes to the presenter so its callback can remove that row.
        long userId = listHelper.getAdapter().getData().get(position).getUserId();
        getPresenter().updateRelation(userId, position);
    }

    @Override
    public void showRelationCount(int position) {
        // Removes the row at the position the presenter passes back after updateRelation.
        listHelper.removeItem(position);

        showToastText(getString(R.string.toast_blacklist_cancel_success));
    }

    @Override
    public void iViewShowErrorMessage(String errorMsg) {
        showToastText(errorMsg);
    }

    @Override
    protected void initView() {
        // Pages load through the presenter as page requester. When the list is empty, the helper
        // shows the empty image and two strings joined by a line break.
        listHelper = new RecyclerDataHelper.Builder<RelationBean>()
                .setRecyclerView(binding.recycler)
                .setLayoutManager(new MyLinearLayoutManager(this))
                .setAdapter(new BlacklistAdapter(this))
                .setPageRequester(getPresenter())
                .setShowEmptyView(true)
                .setEmptyText(getString(R.string.data_empty) + "\n" + getString(R.string.user_blacklist_empty_hint))
                .setEmptyImage(R.drawable.user_empty_blacklist)
                .build();
    }

    /**
     * 跳转到用户详情
     */
    private void navigateToUserHome(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance()
                .build("/user/home")
                .withLong("userId", listHelper.getAdapter().getData().get(position).getUserId())
                .navigation();
    }
}
