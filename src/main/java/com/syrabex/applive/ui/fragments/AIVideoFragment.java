/*
 * Runs a repeating check that may fetch a call user from the server and show a FakeCallDialog2,
 * limited by timestamps and daily counters stored per user through KVUtil. initView resets the
 * counters when the stored date is not today, loads the SweetConfigBean, and starts the
 * RxUtil.countUp(5L) ticker. On each tick, if none of the listed pages or dialogs is open and the
 * config has loaded, onHomePageEvent runs, and onLivePageEvent also runs while the fragment is
 * visible. Both compare the time since stored timestamps and the counters against config values,
 * then bump a counter, restart the timestamps through resetTime and call getSweetUser.
 */
package com.syrabex.applive.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.base.fragment.BaseRxFragment;
import com.syrabex.libbase.databinding.LayoutEmptyContentBinding;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.SweetConfigBean;
import com.syrabex.libservice.server.request.SweetConfigRequest;
import com.syrabex.libservice.server.request.SweetUserRequest;
import com.syrabex.libservice.ui.dialog.FakeCallDialog2;
import com.syrabex.libservice.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.List;

@SuppressLint("CheckResult")
public class AIVideoFragment extends BaseRxFragment<LayoutEmptyContentBinding> {

  /**
   * Set by onFragmentAppear and cleared by onFragmentDisappear; only gates the live-page check on
   * each tick.
   */
  private boolean isOnFragmentAppear = false;
  /**
   * Stays null until getSweetConfig succeeds, so each tick checks it before either event method
   * dereferences it.
   */
  private SweetConfigBean sweetConfigBean;

  /**
   * True when any BaseActivity in the activity stack has a statusMessage equal to one of the given
   * strings; an empty array or a stack with no BaseActivity gives false.
   */
  private boolean isInActivity(String[] stringArray) {
    List<Activity> stringList = ActivityUtils.getActivityList();
    for (Activity activity : stringList) {
      if (activity instanceof BaseActivity) {
        BaseActivity baseActivity = (BaseActivity) activity;
        int length = stringArray.length;
        for (int i = 0; i < length; i++) {
          if (stringArray[i].equals(baseActivity.statusMessage)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  private void onHomePageEvent() {
    // With Long.MAX_VALUE as the default, now minus it is negative, so the interval checks below
    // fail while the key is unset.
    long homeActivityTime = KVUtil.getUser("home_activity_time", Long.MAX_VALUE);
    int fakeCallNotRechargeCount = KVUtil.getUser("fake_call_not_recharge_count", 0);
    int fakeCallNot2500TokenCount = KVUtil.getUser("fake_call_not_2500token_count", 0);
    int fakeCallNotLess2500TokenCount = KVUtil.getUser("fake_call_not_less_2500token_count", 0);

    // Config intervals are multiplied by 1000 so they can be compared with millisecond differences
    // from System.currentTimeMillis().
    int topUpRichTime = sweetConfigBean.getTopUpRichTime() * 1000;//富有弹窗间隔时间
    int topUpRichNum = sweetConfigBean.getTopUpRichNum();//富有弹窗次数上限
    int topUpTime = sweetConfigBean.getTopUpTime() * 1000;//弹窗间隔时间
    int topUpRNum = sweetConfigBean.getTopUpRNum();//次数
    int freeTime = sweetConfigBean.getFreeTime() * 1000;//弹窗间隔时间
    int freeNum = sweetConfigBean.getFreeNum();//次数
    int configToken = sweetConfigBean.getConfigToken();//门槛

    int fakeCallNotRechargeCount2 = KVUtil.getUser("fake_call_not_recharge_count2", 0);
    int fakeCallNotLess2500TokenCount2 = KVUtil.getUser("fake_call_not_less_2500token_count2", 0);


    // Three cases: a user who has not recharged uses the free limits, a recharged user at or above
    // configToken uses the rich limits, and one below it uses the top-up limits.
    if (!UserUtil.getUser().isRecharged()) {
      // The free cap counts home and live showings together, e.g. freeTime 60 gives 60000 ms, so
      // with freeNum 3 and counts 1 + 1 a dialog shows once more than 60000 ms have passed.
      if (System.currentTimeMillis() - homeActivityTime > freeTime && fakeCallNotRechargeCount + fakeCallNotRechargeCount2 < freeNum) {
        fakeCallNotRechargeCount += 1;
        KVUtil.putUser("fake_call_not_recharge_count", fakeCallNotRechargeCount);
        resetTime();
        getSweetUser();
      }
    } else {
      if (UserUtil.getUser().getTokenBalance() >= configToken) {
        // Unlike the other branches, the rich cap counts only this home counter.
        if ((System.currentTimeMillis() - homeActivityTime) > topUpRichTime && (fakeCallNot2500TokenCount < topUpRichNum)) {
          fakeCallNot2500TokenCount += 1;
          KVUtil.putUser("fake_call_not_2500token_count", fakeCallNot2500TokenCount);
          resetTime();
          getSweetUser();
        }
      } else {
        if (UserUtil.getUser().getTokenBalance() < configToken && ((System.currentTimeMillis() - homeActivityTime) > topUpTime && (fakeCallNotLess2500TokenCount + fakeCallNotLess2500TokenCount2 < topUpRNum))) {
          fakeCallNotLess2500TokenCount += 1;
          KVUtil.putUser("fake_call_not_less_2500token_count", fakeCallNotLess2500TokenCount);
          resetTime();
          getSweetUser();
        }
      }
    }
  }

  private void onLivePageEvent() {
    long liveFragmentHomeGreetTime = KVUtil.getUser("live_fragment_home_hot_time", Long.MAX_VALUE);
    long liveFragmentHomeTopTime = KVUtil.getUser("live_fragment_home_online_time", Long.MAX_VALUE);

    int fakeCallNotRechargeCount2 = KVUtil.getUser("fake_call_not_recharge_count2", 0);
    int fakeCallNotLess2500TokenCount2 = KVUtil.getUser("fake_call_not_less_2500token_count2", 0);

    // The first-page interval applies until the live counter is non-zero, then the second-page
    // interval applies; the result is in milliseconds.
    int topUpTime = (fakeCallNotLess2500TokenCount2 == 0 ? sweetConfigBean.getTopUpFirstPageTime() : sweetConfigBean.getTopUpSecondPageTime()) * 1000;//弹窗间隔时间
    int topUpRNum = sweetConfigBean.getTopUpRNum();//次数
    int freeTime2 = (fakeCallNotRechargeCount2 == 0 ? sweetConfigBean.getFreeFirstPageTime() : sweetConfigBean.getFreeSecondPageTime()) * 1000;//弹窗间隔时间
    int freeNum2 = sweetConfigBean.getFreeNum();//次数
    int configToken = sweetConfigBean.getConfigToken();//门槛

    int fakeCallNotRechargeCount = KVUtil.getUser("fake_call_not_recharge_count", 0);
    int fakeCallNotLess2500TokenCount = KVUtil.getUser("fake_call_not_less_2500token_count", 0);


    if (!UserUtil.getUser().isRecharged()) {
      // A timestamp of 0 is ignored, and either the hot or the online timestamp being older than
      // freeTime2 is enough.
      if ((liveFragmentHomeGreetTime != 0 && ((System.currentTimeMillis() - liveFragmentHomeGreetTime) > freeTime2)
              || liveFragmentHomeTopTime != 0L && ((System.currentTimeMillis() - liveFragmentHomeTopTime) > freeTime2))) {
        // Shares the same cap as the home check, so showings from either page use up one daily
        // allowance.
        if (fakeCallNotRechargeCount + fakeCallNotRechargeCount2 < freeNum2) {
          fakeCallNotRechargeCount2 += 1;
          KVUtil.putUser("fake_call_not_recharge_count2", fakeCallNotRechargeCount2);
          resetTime();
          getSweetUser();
        }
      }
    } else {
      // Recharged users at or above configToken get no dialog from the live page.
      if (UserUtil.getUser().getTokenBalance() < configToken) {
        if (((System.currentTimeMillis() - liveFragmentHomeGreetTime) > topUpTime || (System.currentTimeMillis() - liveFragmentHomeTopTime) > topUpTime)) {
          if ((fakeCallNotLess2500TokenCount + fakeCallNotLess2500TokenCount2 < topUpRNum)) {
            fakeCallNotLess2500TokenCount2 += 1;
            KVUtil.putUser("fake_call_not_less_2500token_count2", fakeCallNotLess2500TokenCount2);
            resetTime();
            getSweetUser();
          }
        }
      }
    }
  }

  /**
   * Restarts every interval from now after a dialog is triggered, but only for keys already
   * stored, so an unset key keeps its Long.MAX_VALUE default and its check keeps failing.
   */
  private void resetTime() {
    if (KVUtil.getUser("home_activity_time", Long.MAX_VALUE) != Long.MAX_VALUE) {
      KVUtil.putUser("home_activity_time", System.currentTimeMillis());
    }
    if (KVUtil.getUser("live_fragment_home_hot_time", Long.MAX_VALUE) != Long.MAX_VALUE) {
      KVUtil.putUser("live_fragment_home_hot_time", System.currentTimeMillis());
    }
    if (KVUtil.getUser("live_fragment_home_online_time", Long.MAX_VALUE) != Long.MAX_VALUE) {
      KVUtil.putUser("live_fragment_home_online_time", System.currentTimeMillis());
    }
  }

  /**
   * Requests the config with id 1003; on error the trace is printed and sweetConfigBean stays as
   * it was, so ticks skip the events while it is null.
   */
  public void getSweetConfig() {
    ServiceApiRepo.get().getSweetConfig(new SweetConfigRequest(1003))
            .compose(bindUntilEventDestroy())
            .subscribe(bean -> sweetConfigBean = bean, Throwable::printStackTrace);
  }

  /**
   * Callers increment their counter before this request, so a failed or empty response still uses
   * up one showing; the dialog receives the rich-anchor time from the config.
   */
  public void getSweetUser() {
    ServiceApiRepo.get().getSweetCallUser(new SweetUserRequest(UserUtil.getUserId()))
            .compose(bindUntilEventDestroy())
            .subscribe(sweetCallUserBean -> {
              if (sweetCallUserBean != null) {
                int topUpRichAnchorTime = sweetConfigBean.getTopUpRichAnchorTime();
                FakeCallDialog2 fakeCallDialog = new FakeCallDialog2(mContext, sweetCallUserBean, topUpRichAnchorTime);
                fakeCallDialog.show();
              }
            }, Throwable::printStackTrace);
  }

  @Override
  protected void initView() {
    // Written on every initView, so the first home-page dialog waits at least one full interval.
    KVUtil.putUser("home_activity_time", System.currentTimeMillis());
    String fakeCallDate = KVUtil.getUser("fake_call_date", "");
    // A yyyyMMdd string, so the six counters below reset at most once per calendar day.
    String currentDate = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
    if (!fakeCallDate.equals(currentDate)) {
      KVUtil.putUser("fake_call_date", currentDate);
      KVUtil.putUser("fake_call_not_recharge_count", 0);
      KVUtil.putUser("fake_call_not_2500token_count", 0);
      KVUtil.putUser("fake_call_not_less_2500token_count", 0);
      KVUtil.putUser("fake_call_not_recharge_count2", 0);
      KVUtil.putUser("fake_call_not_2500token_count2", 0);
      KVUtil.putUser("fake_call_not_less_2500token_count2", 0);
    }
    getSweetConfig();
    // Bound to the fragment's destroy event so ticks stop with the fragment.
    RxUtil.countUp(5L)
            .compose(bindUntilEventDestroy())
            .subscribe(aLong -> {
              // A tick is skipped while any listed route is open, a game page is shown, a recharge
              // dialog or a FakeCallDialog2 is showing, or the config has not loaded.
              if (!isInActivity(new String[]{
                      "/message/chat",
                      "/live/PartyRoomActivity",
                      "/live/callWork",
                      "/live/LiveRoomActivity",
                      "/user/rechargeDiamond"
              })
                      && !ActivityUtil.isInGamePage()
                      && !RechargeDialog.isShowing
                      && !FakeCallDialog2.sRunning
                      && sweetConfigBean != null) {
                onHomePageEvent();
                if (isOnFragmentAppear) {
                  onLivePageEvent();
                }
              }
            });
  }

  @Override
  public void onFragmentAppear() {
    super.onFragmentAppear();
    isOnFragmentAppear = true;
  }

  @Override
  public void onFragmentDisappear() {
    super.onFragmentDisappear();
    isOnFragmentAppear = false;
  }
}
