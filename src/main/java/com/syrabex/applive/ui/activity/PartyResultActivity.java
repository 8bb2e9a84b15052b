/*
 * Builds the party end page from three sources: the closing text passed in the "message" extra,
 * the totals PartyManager holds for the party that just ended, and a request for open parties
 * shown two to a row. A sticky bus notice can replace the closing text afterwards. Tapping a
 * recommended party asks for its room and closes this page.
 */
package com.syrabex.applive.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveActivityPartyResultBinding;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.server.request.PartyCommonListRequest;
import com.syrabex.applive.ui.adapter.PartyResultRecommendAdapter;
import com.syrabex.libbase.base.activity.BaseRxActivity;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.entity.PartyNoticeDialogBean;
import com.syrabex.libservice.server.entity.PartyResultBean;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

/**
 * 派对结束页: the closing message, the ended party's totals (duration, viewers, coins) and the
 * parties still open, one tap away.
 */
@SuppressLint("CheckResult")
@Route(path = "/live/PartyResultActivity")
public class PartyResultActivity extends BaseRxActivity<LiveActivityPartyResultBinding> {

    @Autowired(name = "message")
    String message;

    private PartyResultRecommendAdapter mAdapter;

    @Override
    protected void initView() {
        // The extra is shown first, and a non-empty system notice from the bus replaces it later;
        // a null or empty message hides the line altogether.
        showMessage(message);

        // The three totals come from PartyManager, which keeps the result of the party that ended;
        // none of them is requested here.
        PartyResultBean result = PartyManager.getInstance().getPartyResult();
        binding.tvDuration.setText(getString(R.string.party_result_duration, DateUtils.secToTime((int) result.getDuration())));
        binding.tvViewers.setText(getString(R.string.party_result_viewers, result.getTotalViewNum()));
        binding.tvCoins.setText(getString(R.string.party_result_coins, result.getGainCoins()));

        mAdapter = new PartyResultRecommendAdapter(this);
        binding.recyclerRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerRecommend.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.imgClose.setOnClickListener(v -> finish());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PartyHomeBean bean = mAdapter.getItem(position);
            if (bean == null || bean.getUserBasic() == null) {
                return;
            }
            // The room is keyed by its host's user id, so a party without a host entry is skipped
            // above; this page closes as soon as the room is asked for.
            PartyRoomActivity.enterPartyRoom((int) bean.getUserBasic().getUserId(), bean.getPartyType());
            finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only a non-empty list reveals the recommend header and fills the grid; an empty list or
        // a failed request leaves both as the layout has them, and the error is dropped.
        LiveApiRepo.get().requestPartyHomeList(new PartyCommonListRequest(1))
                .compose(bindUntilDestroy())
                .subscribe(result -> {
                    if (result.getList() == null || result.getList().isEmpty()) {
                        return;
                    }
                    binding.tvRecommend.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(result.getList());
                }, throwable -> { });
    }

    private void showMessage(String text) {
        binding.tvMessage.setText(text);
        binding.tvMessage.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The system notice that ended the party (sticky, posted before this page opened) is its
     * closing message; it is used up here.
     */
    @Subscribe(mode = ThreadMode.POST, sticky = true, tag = "tagPartyEventSystem")
    public void onBusPartyEventSystem(PartyNoticeDialogBean bean) {
        // Removing the sticky event first keeps the same notice from being delivered again to a
        // later subscriber, such as the next end page.
        RxBus.get().removeStickyEvent(bean, "tagPartyEventSystem");
        if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
            showMessage(bean.getContent());
        }
    }
}
