/*
 * Shows a user's short videos in a three-column grid that RecyclerDataHelper fills page by page,
 * with the presenter as its page requester and load-more enabled. This fragment stores the current
 * page number for the VideoListView contract through getPageNumber and setPageNumber. Tapping a
 * video routes to the player with the adapter's whole list as JSON, the tapped position, the user
 * id and the current page.
 */
package com.syrabex.appuser.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserFragmentVideoBinding;
import com.syrabex.appuser.ui.adapter.UserVideoAdapter;
import com.syrabex.appuser.ui.presenter.ShortVideoPresenter;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.component.recycler.helper.RecyclerDataHelper;
import com.syrabex.libservice.server.entity.ShortVideoBean;

import app.contract.VideoListContract;

/**
 * The video page of a user's page: the user's short videos, page by page; a video plays in the
 * video player with the rest of the list.
 */
@Route(path = "/user/info/video")
public class UserVideoFragment extends BasePresenterFragment<UserFragmentVideoBinding, ShortVideoPresenter>
        implements VideoListContract.VideoListView {

    /**
     * Starts at 1 and changes only through setPageNumber; the value is also sent to the player
     * when a video is tapped.
     */
    private int pageNumber = 1;
    private long userId;
    private UserVideoAdapter adapter;

    @Override
    protected void initView() {
        // 0 when the fragment has no arguments.
        userId = getArguments() == null ? 0 : getArguments().getLong("userId");
        adapter = new UserVideoAdapter(mContext);
        // Only taps on the video's root layout open the player; other child clicks are ignored.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.videoRootLayout) {
                // The position is sent as a string while pageNumber is sent as an int; the list is
                // whatever the adapter holds at tap time.
                ARouter.getInstance().build("/live/user/playVideo")
                        .withString("videoList", GsonUtil.toJson(adapter.getData()))
                        .withString("position", String.valueOf(position))
                        .withLong("otherUserId", userId)
                        .withInt("pageNumber", pageNumber)
                        .navigation();
            }
        });
    }

    @Override
    protected void initData() {
        // The user id must be set before refresh so that the first page request is for this user.
        getPresenter().setOtherId(userId);
        // refresh loads the first page, and enableLoadMore lets further pages be requested as the
        // grid scrolls.
        new RecyclerDataHelper.Builder<ShortVideoBean>()
                .setRecyclerView(mBinding.recyclerView)
                .setLayoutManager(new GridLayoutManager(mContext, 3))
                .setAdapter(adapter)
                .setPageRequester(getPresenter())
                .enableLoadMore()
                .build()
                .refresh();
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
