/*
 * Shows the user's call cards: the current count, a warning when some are about to expire, a row
 * of receive entries that can be collected, and on the detail path a table of recharge tiers. Info
 * is reloaded on every resume. The presenter answers through showCallCard or showCallCardDetail,
 * which store the expiry time, fill the views and restart a ticking countdown. The countdown
 * updates the expiry label and every receive entry's timer. With no cards, the recharge button is
 * shown in place of the list.
 */
package com.syrabex.appuser.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityCallCardBinding;
import com.syrabex.appuser.server.entity.CallCardLevelBean;
import com.syrabex.appuser.server.entity.CallCardReceiveBean;
import com.syrabex.appuser.ui.adapter.CallCardLevelAdapter;
import com.syrabex.appuser.ui.adapter.CallCardReceiveAdapter;
import com.syrabex.appuser.ui.presenter.CallCardPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.result.CallCardInfoResult;

import app.contract.CallCardContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * Describe 通话功能体领取页
 */
@Route(path = "/user/activity/callCard")
public class CallCardActivity extends BasePresenterActivity<UserActivityCallCardBinding, CallCardPresenter>
   implements CallCardContract.CallCardView {
   /**
    * The same tag is used both to send the restart event and to bind each countdown chain to it.
    */
   private final String timerTag = "eventTimerRestart";

   private CallCardReceiveAdapter receiveAdapter;
   /**
    * Expiry time from the latest result, in milliseconds; the countdown subtracts elapsed ticks
    * from it.
    */
   private long expireMillis;


   @Override
   protected void initBaseComponents() {
      super.initBaseComponents();
      receiveAdapter = new CallCardReceiveAdapter(this);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Reloading here refreshes counts and receive states each time the screen comes back to the
      // front, for instance after returning from recharge.
      getPresenter().loadCallCardInfo();
   }

   @Override
   protected void onViewClick(View v) {
      super.onViewClick(v);
      if (v.getId() == R.id.tvGoRecharge) {
         RouteNavigator.navigateToRechargeDiamond();
      }
   }

   @Override
   protected void initListener() {
      super.initListener();

      receiveAdapter.setOnItemClickListener(this::onReceiveItemClick);
      binding.tvGoRecharge.setOnClickListener(this::onViewClick);
   }

   private void onReceiveItemClick(BaseQuickAdapter adapter, View view, int position) {
      // Positions past the current data are ignored. An entry with isReceive 1 triggers
      // collection; any other value shows the not-yet-time toast.
      if (position < receiveAdapter.getData().size()) {
         CallCardReceiveBean receiveBean = receiveAdapter.getData().get(position);
         if (receiveBean.getIsReceive() == 1) {
            getPresenter().collectCallCard();
         } else {
            showToastText(getString(R.string.toast_call_card_not_collect_time));
         }
      }
   }

   @Override
   protected void initView() {
      binding.receiveRecyclerView.setLayoutManager(new MyLinearLayoutManager(this, LinearLayout.HORIZONTAL));
      binding.receiveRecyclerView.setAdapter(receiveAdapter);
   }

   @Override
   public void showCallCard(CallCardInfoResult result) {
      expireMillis = result.getExpMillisecond();

      showCardSummary(result);
      setCallCardList(result.getCallCardDetailVos());

      startCountdown();
   }

   /**
    * Same as showCallCard plus the description table. Both reset expireMillis before restarting
    * the countdown, so the countdown works from the latest result.
    */
   @Override
   public void showCallCardDetail(CallCardInfoResult result) {
      expireMillis = result.getExpMillisecond();

      showCardSummary(result);
      setCallCardList(result.getCallCardDetailVos());
      showDescriptions(result.getCallCardDescriptionVos());

      startCountdown();
   }

   /**
    * 显示卡片摘要信息
    */
   private void showCardSummary(CallCardInfoResult result) {
      // A count of 3 shows as "x3 ", keeping the trailing space.
      String matchTickets = String.format(Locale.getDefault(), "x%d ", result.getCount());
      binding.tvCurrentNum.setText(matchTickets);

      int expCount = result.getExpCount();
      if (expCount > 0) {
         binding.tvWillExpireNum.setVisibility(View.VISIBLE);
         String expireTickets = String.format(Locale.getDefault(), getString(R.string.user_match_card_waring_expire), expCount);
         binding.tvWillExpireNum.setText(expireTickets);
      } else {
         binding.tvWillExpireNum.setVisibility(View.GONE);
      }
   }

   /**
    * 设置领取列表
    */
   private void setCallCardList(List<CallCardInfoResult.CallCardBean> cardList) {

      // A null or empty list clears the receive row and shows the recharge button in its place.
      if (ListUtil.isEmpty(cardList)) {
         receiveAdapter.setNewData(new ArrayList<>());
         // 显示“立即充值”按钮
         binding.tvGoRecharge.setVisibility(View.VISIBLE);
         return;
      }
      // 隐藏“立即充值”按钮
      binding.tvGoRecharge.setVisibility(View.GONE);

      List<CallCardReceiveBean> dataList = new ArrayList<>();
      int size = cardList.size();
      for (int i = 0; i < size; i++) {
         CallCardInfoResult.CallCardBean detailVoBean = cardList.get(i);
         // Only count, receive state, last time and time are copied into the adapter's own item
         // type; the timer field is set later by the countdown.
         CallCardReceiveBean receiveBean = new CallCardReceiveBean();
         receiveBean.setCount(detailVoBean.getCount());
         receiveBean.setIsReceive(detailVoBean.getIsReceive());
         receiveBean.setLastTime(detailVoBean.getLastTime());
         receiveBean.setTime(detailVoBean.getTime());

         dataList.add(receiveBean);
      }
      receiveAdapter.setNewData(dataList);
   }

   /**
    * 显示描述信息
    *
    * @param descList 描述信息列表
    */
   private void showDescriptions(List<CallCardInfoResult.CallCardDescription> descList) {
      if (ListUtil.isEmpty(descList)) {
         binding.divider.setVisibility(View.GONE);
         binding.tvDescription.setVisibility(View.GONE);
         return;
      }
      binding.divider.setVisibility(View.VISIBLE);

      // 标题
      binding.tvTitleDescription.setVisibility(View.VISIBLE);
      // 描述列表
      binding.tvDescription.setVisibility(View.VISIBLE);
      // A new adapter and layout manager are set each time this runs, replacing the previous
      // table.
      BaseQuickAdapter<CallCardLevelBean, BaseViewHolder> calllAdapter = new CallCardLevelAdapter(this);

      List<CallCardLevelBean> dataList = new ArrayList<>();
      int size = descList.size();
      for (int i = 0; i < size; i++) {
         CallCardInfoResult.CallCardDescription descBean = descList.get(i);
         CallCardLevelBean calllLevelBean = new CallCardLevelBean();
         // Columns map as price to price, count to sendNum, sendToken to sendToken, and sendNum to
         // sendTimes.
         calllLevelBean.setPrice(String.valueOf(descBean.getPrice()));
         calllLevelBean.setSendNum(String.valueOf(descBean.getCount()));
         calllLevelBean.setSendToken(String.valueOf(descBean.getSendToken()));
         // A negative sendNum is shown as the infinite string: -1 gives that text, while 5 gives
         // "5".
         if (descBean.getSendNum() < 0) {
            calllLevelBean.setSendTimes(getString(R.string.infinite));
         } else {
            calllLevelBean.setSendTimes(String.valueOf(descBean.getSendNum()));
         }
         dataList.add(calllLevelBean);
      }
      CallCardLevelBean calllLevelBean = new CallCardLevelBean();
      calllLevelBean.setPrice(getString(R.string.call_card_table_title_recharge));
      calllLevelBean.setSendNum(getString(R.string.call_card_table_title_reward_match_card));
      calllLevelBean.setSendToken(getString(R.string.call_card_table_title_reward_token));
      calllLevelBean.setSendTimes(getString(R.string.call_card_table_title_reward_times));
      // The header row built from title strings goes in at index 0, so it is drawn above the data
      // rows.
      dataList.add(0, calllLevelBean);
      calllAdapter.setNewData(dataList);

      binding.divider.setVisibility(View.VISIBLE);
      binding.tvDescription.setVisibility(View.VISIBLE);


      binding.callCardLevelRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
      binding.callCardLevelRecyclerView.setAdapter(calllAdapter);

   }

   @SuppressLint("CheckResult")
   private void startCountdown() {
      // 发送倒计时重启事件
      sendEvent(timerTag);

      // Each showCallCard or showCallCardDetail result comes through here. The restart event is
      // sent before this new chain is built and bound with bindEvent to that same tag, and
      // bindUntilDestroy ties the chain to the activity's destroy.
      RxUtil.countUp(1)
         .compose(bindUntilDestroy())
         .compose(bindEvent(timerTag))
         .subscribe(this::updateCountdown, this::onCountdownError);
   }

   /**
    * 更新倒计时
    */
   private void updateCountdown(Long interval) throws Exception {
      L.e(logTag, "当前时间计算：" + interval);
      // Each tick counts as one elapsed second: with expireMillis 90500 and interval 30, (90500 -
      // 30000) / 1000 gives 60. Once the result reaches 0 or below, the label keeps its last
      // value.
      int expireSeconds = (int) ((expireMillis - interval * 1000) / 1000);
      if (expireSeconds > 0) {
         binding.tvWillExpireTime.setText(DateUtils.secToTime(expireSeconds));
      }

      // 更新领取列表
      int size = receiveAdapter.getData().size();
      // With no receive entries there is nothing to refresh.
      if (size < 1) {
         return;
      }
      for (int i = 0; i < size; i++) {
         // Every entry gets the same elapsed tick count, and one full refresh then redraws the
         // row.
         receiveAdapter.getData().get(i).setTimer(interval.intValue());
      }
      receiveAdapter.notifyDataSetChanged();
   }

   /**
    * 倒计时异常处理
    */
   private void onCountdownError(Throwable t) throws Exception {
      // Errors are only printed and logged; no new countdown starts until the next result arrives.
      t.printStackTrace();
      L.e(logTag, "更新数据异常：" + t.getMessage());
   }
}
