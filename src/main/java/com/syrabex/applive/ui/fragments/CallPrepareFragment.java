/*
 * Shows the call preparation screen for the CallBean held by CallManager: the peer's profile, a
 * charm or rich level badge, the call direction and a price or earnings line. A countdown from the
 * configured wait time calls onTimeout at zero. At a configured point it asks the listener for a
 * recommended user when a recharged male user is placing a call, and the listener later hands the
 * match to showRecommendUserDialog. Pick-up checks the price against isWithinLimit and may open
 * recharge instead. On destroy, the session stops and a bus event is posted if callHangUpOther
 * flagged a deferred recommendation.
 */
package com.syrabex.applive.ui.fragments;

import android.annotation.SuppressLint;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogCallPrepareBinding;
import com.syrabex.applive.manager.CallSessionManager;
import com.syrabex.applive.ui.dialog.CallRecommendUserDialog;
import com.syrabex.libbase.base.fragment.BaseRxFragment;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CallMatchRequest;
import com.syrabex.libservice.server.result.CallMatchBean;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.libservice.utils.call.CallMessageUtils;
import com.dalrivel.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import util.AgeCalculator;

import listener.CallPrepareListener;

@Route(path = "/live/call/prepare")
public class CallPrepareFragment extends BaseRxFragment<LiveDialogCallPrepareBinding> {

	/**
	 * 通话详情
	 */
	private CallBean mCallBean;

	/**
	 *定时任务
	 */
	private Disposable mDisposable;

	/**
	 * Blocks repeated pick-up taps; only the recharge branch clears it.
	 */
	private boolean isClickedPickUp;

	private boolean showRecommendUser = true;

	private boolean delayRecommendUser = false;

	private CallPrepareListener iCallPrepareListener;

	private CallMatchBean mCallMatchBean;

	/**
	 * Last countdown value, read by callHangUpOther and passed to the recommendation dialog.
	 */
	private long callWhitTime;
	/**
	 * 推荐弹框
	 */
	private CallRecommendUserDialog mCallRecommendUserDialog;


	@SuppressLint("CheckResult")
	private void callMatchEnd(long matchId) {
		// Reports the match end to the server; the result is ignored, errors are only printed, and
		// the request is dropped on destroy.
		ServiceApiRepo.get()
				.callMatchEnd(new CallMatchRequest(matchId))
				.compose(bindUntilEventDestroy())
				.subscribe(result -> {
				}, Throwable::printStackTrace);
	}


	private void setData() {
		if (mCallBean == null) {
			return;
		}
		UserBean otherUserBean = mCallBean.getOtherUser();
		// Birthday must be a numeric string, because Long.parseLong throws on anything else.
		mBinding.genderSexView.setData(otherUserBean.getSex(),
				AgeCalculator.calculateAge(Long.parseLong(otherUserBean.getBirthday())));
		mBinding.tvName.setText(otherUserBean.getNickname());
		mBinding.lottieView.playAnimation();

		// Sex 1 shows the charm level and any other value shows the rich level; a level of 0 or
		// below hides the badge.
		if (otherUserBean.getSex() == 1) {
			int charmLevel = AppPriceHelper.getInstance().calculateCharmLevel(otherUserBean.getCharms());
			if (charmLevel > 0) {
				mBinding.charmView.setVisibility(View.VISIBLE);
				mBinding.charmView.setValue(charmLevel);
			} else {
				mBinding.charmView.setVisibility(View.GONE);
			}
		} else {
			int richLevel = AppPriceHelper.getInstance().calculateRichLevel(otherUserBean.getRichs());
			if (richLevel > 0) {
				mBinding.richView.setVisibility(View.VISIBLE);
				mBinding.richView.setValue(richLevel);
			} else {
				mBinding.richView.setVisibility(View.GONE);

			}
		}

		if (mCallBean.isCalled()) {
			mBinding.imgPickUp.setVisibility(View.VISIBLE);
			mBinding.tvStatus.setText(getContext().getString(R.string.live_dialog_prepare_called));
		} else {
			mBinding.imgPickUp.setVisibility(View.GONE);
			mBinding.tvStatus.setText(getContext().getString(R.string.live_dialog_prepare_call));
		}

		// When the call is allowed the cost is shown unless the call is free; otherwise earnings
		// are shown, with the discount wording when discount is under 100.
		if (CallMessageUtils.isCallAllowed(mCallBean)) {
			//赠送通话不显示价格
			if (!mCallBean.isFree()) {
				String content = String.format(Locale.getDefault(), getContext().getString(R.string.live_dialog_prepare_pay), String.valueOf(mCallBean.getPrice()));
				mBinding.tvPay.setText(content);
			}
		} else {
			String content = mCallBean.getDiscount() < 100 ? String.format(Locale.getDefault(), getString(R.string.live_call_live_off2), String.valueOf(mCallBean.getEarnings())) : String.format(Locale.getDefault(), getContext().getString(R.string.live_dialog_prepare_earn), String.valueOf(mCallBean.getEarnings()));
			mBinding.tvPay.setText(content);
		}

		mBinding.imgAvatar.loadCircleImage(otherUserBean.getHeadUrl());
		mBinding.imgAvatar.setFrameData(otherUserBean.getUserPropInfo());
		mBinding.imgAvatar.setCountryImage(otherUserBean.getCountry());
		mBinding.imgMedal.setMedalUrl(otherUserBean.getUserPropInfo().getMedal());
	}

	@SuppressLint("CheckResult")
	private void startCountDownTimer() {
		//如果已经开启则先关闭
		if (mDisposable != null) {
			mDisposable.dispose();
			mDisposable = null;
		}

		// The label shows the full wait time before the first emission arrives.
		int second = HawkManager.getInstance().getConfig().getCallWaitTime();
        mBinding.tvTime.setText(String.format(Locale.getDefault(),"(%ss)",second + ""));
		// Emissions are treated as the seconds remaining: 0 times out the call, and any other
		// value updates the label.
		mDisposable = RxUtil.countdown(1,second + 1)
										.compose(bindUntilEventDestroy())
										.subscribe(aLong -> {
											callWhitTime = aLong;
											//挂断
											if (aLong == 0) {
												if (iCallPrepareListener != null) {
													iCallPrepareListener.onTimeout();

												}
											}else{
												//直聊倒计时等于 设定时间
												int callRecommendUserWaitTime = HawkManager.getInstance().getConfig().getCallRecommendUserWaitTime();
												// Example: with wait time 30 and recommend wait time
												// 10, this fires on the emission equal to 20, only
												// for outgoing calls by recharged male users while
												// showRecommendUser is true.
												if (UserUtil.isMale()&&UserUtil.getUser().getRecharged() && !mCallBean.isCalled() && showRecommendUser && aLong == (second - callRecommendUserWaitTime)){
													if (iCallPrepareListener != null){
														iCallPrepareListener.onRecommendUser();
													}
												}
												mBinding.tvTime.setText(String.format(Locale.getDefault(),"(%ss)", aLong.toString()));
											}
										},throwable -> {
										});
	}

	public void callHangUpOther() {
		//挂断时候  然后 聊天信息剩余时间大于 设定时间
		if (callWhitTime > HawkManager.getInstance().getConfig().getCallRecommendUserHandUpTime()){
			delayRecommendUser = true;
		}
	}

	public void callRecommendUser() {
		if (iCallPrepareListener != null){
			if (mCallMatchBean != null) {
				iCallPrepareListener.onCallRecommend(mCallMatchBean);
			}
		}
	}

	@Override
	protected void findView() {
		super.findView();
		// initView and setData dereference mCallBean, which is read here.
		mCallBean = CallManager.getInstance().getCallBean();
	}

	@Override
	protected void initData() {
		super.initData();
		setData();
	}

	@Override
	protected void initListener() {

		mBinding.imgHangUp.setOnClickListener(v -> {
			if (iCallPrepareListener != null) {
				iCallPrepareListener.onClose();
			}
		});
		mBinding.imgPickUp.setOnClickListener(v -> {
			// Reset only when recharge opens, so only the first actual pick-up is handled.
			if (isClickedPickUp) {
				return;
			}
			isClickedPickUp = true;
			if (CallMessageUtils.isCallAllowed(mCallBean)) {
				// Pick-up goes ahead when isWithinLimit is false; when it is true, recharge opens
				// and the flag is cleared so the user can tap again.
				if (!CallMessageUtils.isWithinLimit(mCallBean.getPrice())) {
					if (iCallPrepareListener != null) {
						iCallPrepareListener.onPickUp();
					}
				} else {
					//充值
					isClickedPickUp = false;
					new RechargeDialog(getContext()).show();
				}
			} else {
				// When the call is not allowed, pick-up skips the price check.
				if (iCallPrepareListener != null) {
					iCallPrepareListener.onPickUp();
				}
			}
		});
	}

	@Override
	protected void initView() {
		notAllowBack();
		CallSessionManager.getInstance().start();
		startCountDownTimer();
		// Recommendations apply only to outgoing calls by recharged users; setShowRecommendUser
		// can override this later.
		if (!mCallBean.isCalled() && UserUtil.getUser().getRecharged()) {
			showRecommendUser = true;
		} else {
			showRecommendUser = false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mBinding != null) {
			mBinding.lottieView.cancelAnimation();
		}
		// Pairs with the start in initView.
		CallSessionManager.getInstance().stop();
		if (mDisposable != null) {
			mDisposable.dispose();
			mDisposable = null;
		}
		if(mCallRecommendUserDialog!=null){
			mCallRecommendUserDialog.dismiss();
			mCallRecommendUserDialog = null;
		}
		// Set only by callHangUpOther, so the recommendation dialog is requested through the bus
		// once this screen is gone.
		if (delayRecommendUser){
			RxBus.get().post(14, "tag_call_recommend_user_dialog");
		}
	}

	public void setCallPrepareListener(CallPrepareListener iCallPrepareListener) {
		this.iCallPrepareListener = iCallPrepareListener;
		// onLoadComplete fires at once, so the listener passed in must not be null.
		iCallPrepareListener.onLoadComplete();
	}

	/**
	 * Reuses the current mCallBean without reading CallManager again, and restarts the countdown
	 * from the full wait time.
	 */
	public void setResetLayoutData() {
		setData();
		startCountDownTimer();
	}

	public void showRecommendUserDialog(CallMatchBean callMatchBean) {
		mCallMatchBean = callMatchBean;
		// The dialog receives the seconds left on the countdown.
		mCallRecommendUserDialog = new CallRecommendUserDialog(mContext, callMatchBean, callWhitTime,true);
		mCallRecommendUserDialog.setOnCallClick(() -> {
			// Copies the match type onto the current CallManager bean, then closes this screen
			// through the listener.
			CallManager.getInstance().getCallBean().setMatchType(callMatchBean.getMatchType());

			if (iCallPrepareListener != null) {
				iCallPrepareListener.onClose();
			}
			return null;
		});

		mCallRecommendUserDialog.setOnDismissListener(dialog -> {
			mCallRecommendUserDialog = null;
		});

		// Dismissing through the dialog's own control tells the server the match ended.
		mCallRecommendUserDialog.setOnDismissClick(()->{
			callMatchEnd(callMatchBean.getMatchId());
			return null;
		});

		mCallRecommendUserDialog.show();
	}


	public void setShowRecommendUser(boolean showRecommendUser) {
		this.showRecommendUser = showRecommendUser;
	}
}
