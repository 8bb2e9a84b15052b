/*
 * Plays short videos in a vertical list that snaps one page at a time, using a single VideoView
 * that moves between pages. When scrolling stops on a fully visible page, startPlay calls
 * stopPlay, then puts the player in that page's container and hands the page's TikTokView to the
 * controller. stopPlay saves the watch time and takes the player back off the page. Pages come
 * from the presenter through appendVideos, and the loading flag keeps only one request out at a
 * time. The ids of started videos build up and are sent in batches until the presenter reports
 * them sent. Quick match asks for match info, may open a recharge sheet, and asks again after a
 * Google payment.
 */
package com.syrabex.applive.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveFragmentShortVideoBinding;
import com.syrabex.applive.ui.adapter.ShortVideoAdapter;
import com.syrabex.applive.ui.presenter.VideoPresenter;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.helper.shortVideo.ShortVideoPreloader;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.call.CallMatchManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.entity.MatchDetailBean;
import com.syrabex.libservice.server.entity.ShortVideoBean;
import com.syrabex.libservice.server.result.PublishVideoPermission;
import com.syrabex.libservice.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.mvp.contract.VideoContract;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Short videos, one a page: the page that comes to rest plays (looping) under its TikTokView
 * overlay. Without arguments it is the video tab (all users' videos). With arguments (from
 * UserPlayVideoActivity) it shows the list given in "data" (JSON) from "position" on, the user's
 * page "pageNumber" of "otherUserId"'s videos, and pages on through that user's videos.
 */
@Route(path = "/live/home/video")
public class ShortVideoFragment extends BasePresenterFragment<LiveFragmentShortVideoBinding, VideoPresenter>
        implements VideoContract.VideoView {

    /** The shown videos are reported to the server in batches of this size. */
    private static final int TRACK_BATCH = 5;
    /** At most this many avatars show on the quick-match button. */
    private static final int MAX_QUICK_AVATARS = 3;

    /**
     * Its data list is the source of every position used here, and deletes and pages change it.
     */
    private ShortVideoAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The one player for every page, made in initView and moved from container to container, never
     * copied.
     */
    private VideoView mVideoView;
    /**
     * Has no views of its own, and stopPlay removes each page's overlay from it.
     */
    private BaseVideoController mController;

    /** Opened over a list of videos (close button, own videos can be deleted), not as the tab. */
    private boolean publishMode;
    /**
     * Stays 0 in the tab and is passed with every page request.
     */
    private long otherUserId;
    /** The last page of videos loaded. */
    private int pageNumber = 1;
    /**
     * True while a page request is out; only iViewRequestFinally sets it back to false.
     */
    private boolean loading;
    /**
     * Goes false on the first empty page answer and is never set back, so paging stops for good.
     */
    private boolean hasMore = true;

    /**
     * The adapter position whose page holds the player, or -1 when none does; stopPlay always
     * resets it.
     */
    private int mCurrentPosition = -1;
    /**
     * elapsedRealtime at the last start, so the watch time is immune to clock changes.
     */
    private long playStartTime;
    /**
     * Gets one id per start, and a replayed video adds its id again; only iViewVideoTrackClean
     * empties it.
     */
    private final List<Long> shownVideoIds = new ArrayList<>();

    /**
     * The author of the last follow tap; a second tap before the answer replaces it.
     */
    private long followingUserId;
    /**
     * Tells a permission answer that a tap is waiting; answers that arrive without a tap, such as
     * after the refresh event, are only stored.
     */
    private boolean publishClicked;
    /** The publish permission as last answered; asked for again when it changes. */
    private PublishVideoPermission publishPermission;
    /**
     * Set only when this screen opened the recharge sheet, so that only then does a payment start
     * a new query.
     */
    private boolean matchAfterRecharge;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, read on ACTION_UP.
     */
    private float touchDownX;
    private float touchDownY;

    @Override
    protected void initView() {
        Bundle args = getArguments();
        // The tab gets no arguments (or, by route, an empty bundle); the list screen passes them.
        publishMode = args != null && args.containsKey("otherUserId");
        // Only the list screen passes otherUserId, so an empty bundle from the route still means
        // the tab.
        if (publishMode) {
            otherUserId = args.getLong("otherUserId");
            // A missing, zero or negative page becomes 1; for example, 0 gives Math.max(1, 0) = 1.
            pageNumber = Math.max(1, args.getInt("pageNumber", 1));
        }
        mAdapter = new ShortVideoAdapter(mContext);
        mAdapter.setPublishMode(publishMode);
        mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        // Each fling comes to rest on exactly one page, so findFirstCompletelyVisibleItemPosition
        // finds the page to play.
        new PagerSnapHelper().attachToRecyclerView(mBinding.recyclerView);
        mAdapter.bindToRecyclerView(mBinding.recyclerView);

        mVideoView = new VideoView(mContext);
        // A short clip restarts by itself, and the player stays on its page until the next page
        // comes to rest.
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        mController = new ShortVideoController(mContext);
        mVideoView.setVideoController(mController);

        // Quick match is offered only in the tab.
        mBinding.layoutQuickMatch.setVisibility(publishMode ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // This is -1 while no page is fully visible. Then nothing starts, but the
                // next-page check below still runs.
                int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                // The page that already plays coming to rest again does not restart it.
                if (position >= 0 && position != mCurrentPosition) {
                    startPlay(position);
                }
                // The next page is asked for when the last or the one before it comes to rest.
                if (position >= mAdapter.getData().size() - 2) {
                    loadNextPage();
                }
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A click can come after a delete has shifted the list, so stale positions are
            // dropped.
            if (position < 0 || position >= mAdapter.getData().size()) {
                return;
            }
            onItemChildClick(view.getId(), mAdapter.getData().get(position));
        });
        mBinding.layoutQuickMatch.setOnClickListener(v -> getPresenter().queryMatchInfo());
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        String data = args == null ? null : args.getString("data");
        // Without a "data" string, or with one that gives no videos, the first page is fetched
        // instead.
        List<ShortVideoBean> list = TextUtils.isEmpty(data) ? null : GsonUtil.fromJsonArray(data, ShortVideoBean.class);
        if (list == null || list.isEmpty()) {
            // Set before the request so that a scroll cannot ask for the next page while the first
            // is still out.
            loading = true;
            // In the tab this asks for page 1 of all videos with user id 0.
            getPresenter().loadVideos(otherUserId, pageNumber);
            return;
        }
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        int start = parsePosition(args.getString("position"), list.size());
        mLayoutManager.scrollToPosition(start);
        // Posted so it runs after the scroll has laid out the page; before that,
        // findViewHolderForAdapterPosition finds no holder and startPlay does nothing.
        mBinding.recyclerView.post(() -> startPlay(start));
    }

    /**
     * A null, non-numeric or out-of-range position falls back to the first video; for example, "7"
     * with 5 videos gives 0. Integer.parseInt(null) also throws NumberFormatException.
     */
    private static int parsePosition(String position, int size) {
        try {
            int value = Integer.parseInt(position);
            return value >= 0 && value < size ? value : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void onItemChildClick(int id, ShortVideoBean item) {
        // A video with no user data gets author id 0, and that id is passed on to chat, follow,
        // profile and call.
        long authorId = item.getUserBasic() == null ? 0 : item.getUserBasic().getUserId();
        if (id == R.id.imgSendMessage) {
            RouteNavigator.navigateToChat(authorId);
        } else if (id == R.id.imgFollow) {
            followingUserId = authorId;
            getPresenter().follow(authorId);
        } else if (id == R.id.layoutPublishVideo) {
            publishClicked = true;
            // A stored answer is acted on at once; otherwise the presenter's answer reaches
            // iViewPublishVideoPermission while publishClicked is still true.
            if (publishPermission != null) {
                iViewPublishVideoPermission(publishPermission);
            } else {
                getPresenter().queryPublishPermission();
            }
        } else if (id == R.id.imgAvatar) {
            RouteNavigator.navigateToUserHome(authorId);
        } else if (id == R.id.imgMoreMenu) {
            confirmDelete(item);
        } else if (id == R.id.imgClose) {
            // Only posts the event; this fragment does not close itself.
            RxBus.get().post("", "tagPlayVideoFinish");
        } else if (id == R.id.imgCall || id == R.id.imgFreeCall) {
            CallManager.getInstance().startVoiceCall(mContext, authorId);
        } else if (id == R.id.imgDisableCall) {
            iBaseViewShowToast(R.string.video_call_busy_hint);
        }
    }

    private void confirmDelete(ShortVideoBean item) {
        MyDialog.Builder.create(mContext)
                .setContent(getString(R.string.video_delete_confirm))
                .setNegativeListener(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setPositiveListener(getString(R.string.video_delete), (dialog, which) -> {
                    dialog.dismiss();
                    deleteVideo(item);
                })
                .build()
                .show();
    }

    @SuppressLint("CheckResult")
    private void deleteVideo(ShortVideoBean item) {
        // Runs on success only. The item is found by indexOf, not by the position that was
        // clicked, because paging or an earlier delete may have moved it.
        getPresenter().deleteVideo(item.getId()).subscribe(result -> {
            int index = mAdapter.getData().indexOf(item);
            // The video may already be gone from the list, and then nothing changes.
            if (index < 0) {
                return;
            }
            boolean playing = index == mCurrentPosition;
            if (playing) {
                // Must come before removeAt, because stopPlay reads the item at mCurrentPosition
                // to save its watch time.
                stopPlay();
            }
            mAdapter.removeAt(index);
            // Later positions are not affected. If the deleted video was playing, mCurrentPosition
            // is already -1 here.
            if (index < mCurrentPosition) {
                mCurrentPosition--;
            }
            iBaseViewShowToast(R.string.video_deleted);
            showEmpty();
            if (playing) {
                // The page that slid into the deleted one's place plays, or the new last one if
                // the last was deleted. For example, deleting index 4 of 5 gives min(4, 3) = 3; an
                // emptied list gives -1, which startPlay ignores.
                int next = Math.min(index, mAdapter.getData().size() - 1);
                mBinding.recyclerView.post(() -> startPlay(next));
            }
        }, e -> iBaseViewShowToast(e.getMessage()));
    }

    /**
     * Plays the video at position in its page: the one player moves into that page's container
     * and the page's overlay follows it.
     */
    private void startPlay(int position) {
        // An out-of-range position is ignored.
        if (position < 0 || position >= mAdapter.getData().size()) {
            return;
        }
        RecyclerView.ViewHolder holder = mBinding.recyclerView.findViewHolderForAdapterPosition(position);
        // A page not laid out yet has no holder, so nothing plays and mCurrentPosition is left as
        // it was.
        if (!(holder instanceof ShortVideoAdapter.ViewHolder)) {
            return;
        }
        ShortVideoAdapter.ViewHolder videoHolder = (ShortVideoAdapter.ViewHolder) holder;
        // Saves and detaches the previous video before the player gets a new URL and parent.
        stopPlay();
        ShortVideoBean item = mAdapter.getData().get(position);
        // A file the preloader already holds plays from disk as a file URI; otherwise the network
        // URL plays.
        File cached = ShortVideoPreloader.getInstance(mContext).getCachedFile(item.getVideoUrl());
        mVideoView.setUrl(cached != null ? Uri.fromFile(cached).toString() : item.getVideoUrl());
        mController.addControlComponent(videoHolder.getTikTokView(), true);
        // Index 0 puts the player first in the container's drawing order, below the page's own
        // overlay views.
        videoHolder.getContainer().addView(mVideoView, 0);
        mVideoView.start();
        // Set only after stopPlay, which resets it to -1.
        mCurrentPosition = position;
        playStartTime = SystemClock.elapsedRealtime();

        // A payload update changes only the title part of the page, so the page is not rebound and
        // the player is not removed.
        mAdapter.notifyItemChanged(position, mAdapter.getVideoTitlePayload());
        if (item.getUserBasic() != null) {
            // The answer comes back in iViewRequestUserStateListSuccess.
            getPresenter().requestUserState(item.getUserBasic().getUserId());
        }
        shownVideoIds.add(item.getId());
        // From 5 ids on, each start sends the whole list again until the presenter reports it has
        // been sent.
        if (shownVideoIds.size() >= TRACK_BATCH) {
            getPresenter().trackVideos(shownVideoIds);
        }
    }

    /**
     * Stops the video that plays, saves how long it was watched, and takes the player off its page.
     */
    private void stopPlay() {
        if (mCurrentPosition >= 0 && mCurrentPosition < mAdapter.getData().size()) {
            // Whole seconds, cut down; for example, 12,900 ms gives 12.
            long watched = (SystemClock.elapsedRealtime() - playStartTime) / 1000;
            getPresenter().saveWatchRecord(mAdapter.getData().get(mCurrentPosition).getId(), watched);
            // The old page's progress goes back to zero, because the overlay is about to leave it.
            mAdapter.notifyItemChanged(mCurrentPosition, mAdapter.getResetProgressPayload());
        }
        mVideoView.release();
        ViewParent parent = mVideoView.getParent();
        // A View can have only one parent, so the player must be taken off here before startPlay
        // adds it to another container.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mVideoView);
        }
        mController.removeAllControlComponent();
        mCurrentPosition = -1;
    }

    private void loadNextPage() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        // pageNumber is not changed here. It goes up only when a non-empty page is appended.
        getPresenter().loadVideos(otherUserId, pageNumber + 1);
    }

    private void appendVideos(List<ShortVideoBean> list) {
        // True only when the list was empty before this answer, which is the first load.
        boolean first = mAdapter.getData().isEmpty();
        if (list.isEmpty()) {
            hasMore = false;
        } else {
            // The first load asked for pageNumber itself, not pageNumber + 1, so pageNumber does
            // not go up for it.
            if (!first) {
                pageNumber++;
            }
            mAdapter.addData(list);
        }
        showEmpty();
        if (first && !list.isEmpty()) {
            // Posted so the first page is laid out before startPlay looks for its holder.
            mBinding.recyclerView.post(() -> startPlay(0));
        }
    }

    private void showEmpty() {
        mBinding.tvEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void IViewShortVideoList(List<ShortVideoBean> resultPager) {
        appendVideos(resultPager);
    }

    @Override
    public void iViewUserHomeVideoList(List<ShortVideoBean> result) {
        appendVideos(result);
    }

    @Override
    public void iViewRequestFinally() {
        // The only place that clears loading, which lets loadNextPage ask again.
        loading = false;
    }

    @Override
    public void iViewVideoTrackClean() {
        // Cleared only here, after the presenter reports the batch as sent.
        shownVideoIds.clear();
    }

    @Override
    public void iViewPublishVideoPermission(PublishVideoPermission result) {
        // Kept even without a tap, so the next tap can act without asking again.
        publishPermission = result;
        if (!publishClicked) {
            return;
        }
        publishClicked = false;
        // The power check comes first: without power the condition text shows whatever the live
        // verification is. Publishing opens only when both are non-zero.
        if (result.getPowerStatus() == 0) {
            MyDialog.Builder.create(mContext)
                    .setTitle(getString(R.string.excellent_host_upload_short_videos))
                    .setContent(result.getConditionDesc())
                    .setPositiveListener(getString(R.string.i_know), (dialog, which) -> dialog.dismiss())
                    .build()
                    .show();
        } else if (result.getLiveAuth() == 0) {
            MyDialog.Builder.create(mContext)
                    .setContent(getString(R.string.live_verify_upload_video))
                    .setPositiveListener(getString(R.string.i_know), (dialog, which) -> dialog.dismiss())
                    .build()
                    .show();
        } else {
            ARouter.getInstance().build("/user/publishVideo").navigation();
        }
    }

    @Override
    public void IViewFollowSuccess() {
        List<ShortVideoBean> data = mAdapter.getData();
        // Every video by the followed author is marked, not only the one that was tapped.
        for (int i = 0; i < data.size(); i++) {
            ShortVideoBean item = data.get(i);
            if (item.getUserBasic() != null && item.getUserBasic().getUserId() == followingUserId) {
                item.setFollow(true);
                mAdapter.notifyItemChanged(i, mAdapter.getFollowPayload());
            }
        }
    }

    /**
     * With match chances left the match starts; else the recharge sheet opens, and a paid recharge
     * asks again.
     */
    @Override
    public void iViewQueryMatchInfoSuccess(MatchDetailBean result) {
        // Dialog type 0 starts the match. Any other type opens the recharge sheet.
        if (result.getQuickMatchDialogType() == 0) {
            matchAfterRecharge = false;
            CallMatchManager.getInstance().startCallMatchFromConfig();
        } else {
            matchAfterRecharge = true;
            new RechargeDialog(mContext).show();
        }
    }

    @Override
    public void iViewRequestUserStateListSuccess(MainListBean mainPageType) {
        List<ShortVideoBean> data = mAdapter.getData();
        // Every video by that user gets the new state.
        for (int i = 0; i < data.size(); i++) {
            ShortVideoBean item = data.get(i);
            if (item.getUserBasic() != null && item.getUserBasic().getUserId() == mainPageType.getUserId()) {
                item.setUserState(mainPageType.getState());
                mAdapter.notifyItemChanged(i, mAdapter.getUserStatePayload());
            }
        }
    }

    /**
     * The avatars shown on the quick-match button.
     */
    @Subscribe(tag = "tagQuickAvatar", mode = ThreadMode.MAIN, sticky = true)
    public void onBusAvatarList(ArrayList list) {
        // The bus is sticky, so the last list posted is delivered when this subscribes. Each post
        // rebuilds the row from scratch.
        LinearLayout avatars = mBinding.layoutQuickAvatar;
        avatars.removeAllViews();
        int size = SizeUtils.dp2px(24);
        // Shows at most the first 3 entries, each 24dp square, and each entry's String.valueOf is
        // given to the loader.
        for (int i = 0; i < list.size() && i < MAX_QUICK_AVATARS; i++) {
            ImageView avatar = new ImageView(mContext);
            avatars.addView(avatar, new LinearLayout.LayoutParams(size, size));
            ImageLoader.loadAvatar(avatar, String.valueOf(list.get(i)));
        }
    }

    /**
     * The publish permission changed (e.g. the user was verified): asks for it again.
     */
    @Subscribe(tag = "tagRefreshPermission", mode = ThreadMode.MAIN)
    public void onBusRefreshPermission(String result) {
        // Only stores the answer unless a publish tap is waiting.
        getPresenter().queryPublishPermission();
    }

    @Subscribe(tag = "tagPaySuccessOfGoogle", mode = ThreadMode.MAIN)
    public void onBusPaySuccessGoogle(Integer type) {
        if (matchAfterRecharge) {
            // Cleared first so that one payment leads to only one new query.
            matchAfterRecharge = false;
            getPresenter().queryMatchInfo();
        }
    }

    /**
     * Touches of the hosting screen: in a list opened over another screen, a swipe to the right
     * (a third of the width, more across than down) closes it.
     */
    public void onTouchEvent(MotionEvent ev) {
        // The tab ignores swipes. Touches that come before the view is made, or after it is gone,
        // are dropped.
        if (!publishMode || mBinding == null) {
            return;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getRawX();
                touchDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getRawX() - touchDownX;
                float dy = Math.abs(ev.getRawY() - touchDownY);
                // For example, on a width of 1080 the swipe must exceed 360 pixels. dx 400 with dy
                // 150 closes, because 400 > 300; dy 250 does not, because 400 < 500.
                if (dx > mBinding.getRoot().getWidth() / 3f && dx > dy * 2) {
                    RxBus.get().post("", "tagPlayVideoFinish");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when a video has been started.
        if (mVideoView != null && mCurrentPosition >= 0) {
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mVideoView != null) {
            // Saves the watch time of the video that plays and frees the player.
            stopPlay();
        }
        // Sends the last ids even when there are fewer than 5.
        if (!shownVideoIds.isEmpty()) {
            getPresenter().trackVideos(shownVideoIds);
        }
        super.onDestroyView();
    }

    /**
     * The player's controller: no views of its own (each page's TikTokView shows the state), and
     * videos play on any network.
     */
    private static class ShortVideoController extends BaseVideoController {

        ShortVideoController(Context context) {
            super(context);
        }

        /**
         * 0 means no layout, so each page's TikTokView shows the state.
         */
        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        public boolean showNetWarning() {
            return false;
        }
    }
}
