package com.syrabex.applive.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveActivityLiveRoomBinding;
import com.syrabex.applive.helper.GiftJumpHelper;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.ui.adapter.LiveRoomAdapter;
import com.syrabex.libbase.base.activity.BaseRxActivity;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.request.BasePagerRequest;
import com.syrabex.libservice.utils.UserUtil;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hosts live rooms as pages of a vertical list (rvRoom), one LiveRoomFragment on the page shown.
 * The first page is the room asked for; a viewer's list goes on with the other open rooms (of the
 * filter's country or language), to swipe to. Leaving a page quits its room. The back key is
 * ignored (the room's close button leaves), and a restored instance finishes instead of rejoining.
 */
@Route(path = "/live/LiveRoomActivity")
@AndroidEntryPoint
public class LiveRoomActivity extends BaseRxActivity<LiveActivityLiveRoomBinding> implements GeneratedComponentManagerHolder {

    /**
     * The room asked for: its anchor's user id.
     */
    @Autowired(name = "roomId")
    public long liveRoomId;

    @Autowired(name = "liveMode")
    int liveMode;

    /**
     * The anchor comes back to her room (after a call).
     */
    @Autowired(name = "backLiveRoom")
    boolean backLiveRoom;

    @Autowired(name = "filterCountry")
    String filterCountry;

    @Autowired(name = "filterLanguageCode")
    String filterLanguageCode;

    /**
     * The rooms of the pages, in order.
     */
    public final ArrayList<Long> roomIdList = new ArrayList<>();

    /**
     * The page shown; -1 before the first.
     */
    public int currentPosition = -1;

    private LiveRoomFragment currentFragment;
    private LinearLayoutManager layoutManager;

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected;

    public LiveRoomActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    private void inject() {
        if (!injected) {
            injected = true;
            ((LiveRoomActivityComponent) generatedComponent()).inject(this);
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void initBaseComponents() {
        super.initBaseComponents();
        statusMessage = "/live/LiveRoomActivity";
        GiftJumpHelper.INSTANCE.registerLiveRoom(this);
    }

    @Override
    protected void initView() {
        ActivityUtil.keepScreen(this);
        BarUtils.transparentStatusBar(this);
        roomIdList.add(liveRoomId);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvRoom.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(binding.rvRoom);
        binding.rvRoom.setAdapter(new LiveRoomAdapter(roomIdList));
        binding.rvRoom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // A page settled: its room is shown when it is another than the one shown.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position >= 0 && position != currentPosition) {
                        showRoom(position);
                    }
                }
            }
        });
        // The first page's room is shown once the list has made that page.
        binding.rvRoom.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                int position = binding.rvRoom.getChildAdapterPosition(view);
                if (currentPosition < 0 && position == 0) {
                    binding.rvRoom.post(() -> {
                        if (currentPosition < 0) {
                            showRoom(0);
                        }
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        super.initData();
        // An anchor has her own room alone; a viewer can swipe on to the other open rooms.
        if (liveRoomId == UserUtil.getUserId()) {
            return;
        }
        BasePagerRequest request = new BasePagerRequest(1);
        request.setCountry(filterCountry);
        request.setLanguageCode(filterLanguageCode);
        LiveApiRepo.get().requestLiveRoomList(request)
                .compose(bindUntilDestroy())
                .subscribe(result -> {
                    if (result.getList() == null) {
                        return;
                    }
                    int start = roomIdList.size();
                    for (MainListBean bean : result.getList()) {
                        if (!roomIdList.contains(bean.getUserId())) {
                            roomIdList.add(bean.getUserId());
                        }
                    }
                    if (binding.rvRoom.getAdapter() != null && roomIdList.size() > start) {
                        binding.rvRoom.getAdapter().notifyItemRangeInserted(start, roomIdList.size() - start);
                    }
                }, e -> L.e(logTag, e));
    }

    /**
     * Shows the room of the page: the room shown before is quit and let go, then the page gets a
     * room fragment of its own.
     */
    private void showRoom(int position) {
        RecyclerView.ViewHolder holder = binding.rvRoom.findViewHolderForAdapterPosition(position);
        if (holder == null || isFinishing()) {
            return;
        }
        LiveRoomFragment left = currentFragment;
        if (left != null) {
            left.closeRoom(false, true, null, null);
            left.release();
            getSupportFragmentManager().beginTransaction().remove(left).commitNowAllowingStateLoss();
        }
        currentPosition = position;
        LiveRoomFragment fragment = new LiveRoomFragment();
        fragment.roomId = roomIdList.get(position);
        fragment.liveMode = liveMode;
        fragment.backLiveRoom = backLiveRoom && position == 0;
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(holder.itemView.getId(), fragment, "LiveRoomFragment")
                .commitNowAllowingStateLoss();
    }

    /**
     * Leaves the room shown (the anchor ends it) before something else starts: exit runs before
     * the result page opens, error after it.
     */
    public void confirmExitLiveRoom(Function0<Unit> exit, Function0<Unit> error) {
        if (currentFragment == null) {
            return;
        }
        currentFragment.closeRoom(false, false, exit, error);
    }

    /**
     * The IM service's network: the user is told when it is lost.
     */
    @Subscribe(tag = "tagServiceNetWork", mode = ThreadMode.MAIN)
    public void onBusNetworkState(Boolean connected) {
        if (connected != null && !connected) {
            ToastUtils.showShort(R.string.live_network_reconnecting);
        }
    }

    /**
     * The back key is swallowed: the room's close button leaves it.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        finish();
        CallStateManager.getInstance().reset();
    }

    @Override
    protected void onDestroy() {
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.release();
        }
        currentFragment = null;
        super.onDestroy();
    }
}
