/*
 * Runs the quick-match search screen, where a one-second timer shows the elapsed seconds and asks
 * the listener for a new match (event 0) every 15 seconds. Once the elapsed time reaches the
 * configured compensation threshold and the user still has free calls today, the search pauses,
 * the elapsed time is kept and event 7 is sent, at most once per fragment instance. The host then
 * calls setMatchComplement, which either resumes the search or shows a compensation dialog.
 * setState starts or stops the search, and the presenter's match info decides between matching at
 * once, a recharge dialog or an opportunities dialog.
 */
package com.syrabex.applive.ui.fragments;

import android.annotation.SuppressLint;

import androidx.lifecycle.LifecycleObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogCallMatchBinding;
import com.syrabex.applive.ui.dialog.MatchComplementDialog;
import com.syrabex.applive.ui.dialog.MatchRechargeDialog;
import com.syrabex.applive.ui.presenter.MatchDetailPresenter;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.server.entity.MatchDetailBean;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.server.result.CallMatchBean;
import com.syrabex.libservice.utils.UserUtil;
import com.psd.tracker.HcTracker;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.mvp.contract.MatchDetailContract;

import listener.CallMatchListener;

@Route(path = "/live/call/match")
public class CallMatchFragment extends BasePresenterFragment<LiveDialogCallMatchBinding, MatchDetailPresenter> implements LifecycleObserver, MatchDetailContract.MatchDetailView {

	/**
	 * 匹配事件
	 */
	private static final String EVENT_MATCH_CANCEL = "eventMatchCancel";

	/**
	 * 匹配间隔时间
	 */
	private final static int mMatchSpace = 15;

	/**
	 * 搜索中状态
	 */
	private boolean isSearching;

	private CallMatchListener iCallMatchListener;

	private MyDialog closeDialog;

	/**
	 * 匹配定时器
	 */
	private Disposable matchDisposable;

	/**
	 * 已匹配时间
	 */
	private long lastDuration;

	/**
	 * Stays -1 until iViewQueryMatchInfoSuccess stores the server value; 0, 1 and 2 each choose a
	 * different branch there.
	 */
	private int quickMatchDialogType = -1;

	private MatchComplementDialog mMatchComplementDialog;//补偿弹窗

	/**
	 * True while the compensation flow runs; timer ticks still update the label but skip the
	 * matching logic.
	 */
	private boolean isMatchComplementing = false;

	private MatchRechargeDialog mMatchRechargeDialog;

	private RechargeDialog mRechargeDialog;

	/**
	 * Set when event 7 fires and never cleared in this class, so the compensation threshold can
	 * trigger only once.
	 */
	private boolean isDismissMatchComplementDialog = false;



	/**
	 * 取消匹配定时器
	 */
	private void cancelMatchDisposable() {
		if (matchDisposable != null) {
			matchDisposable.dispose();
			matchDisposable = null;
		}
	}

	/**
	 * 定时器 主要用于 记录匹配时间 和对手 15s更换
	 */
	@SuppressLint("CheckResult")
	private void initTimer() {
		// Disposes any earlier interval first, so two timers never count at the same time.
		if (matchDisposable != null) {
			cancelMatchDisposable();
		}
		// The stream ends on destroy, or when stopSearching unbinds EVENT_MATCH_CANCEL; both the
		// complete and dispose hooks clear the field.
		matchDisposable =
				Observable
						.interval(1, TimeUnit.SECONDS)
						.observeOn(AndroidSchedulers.mainThread())
						.compose(bindUntilEventDestroy())
						.compose(bindEvent(EVENT_MATCH_CANCEL))
						.doOnComplete(this::cancelMatchDisposable)
						.doOnDispose(this::cancelMatchDisposable)
						.subscribe(aLong -> {
							// The tick index starts at 0, so with lastDuration 20 the first tick
							// shows 21.
							long time = aLong + 1 + lastDuration;
							String tips = String.format(Locale.getDefault(), mContext.getString(R.string.live_call_search_matching), String.valueOf(time));
							mBinding.tvStatus.setText(tips);

							if (isMatchComplementing) {//在展示匹配补偿弹窗时,不做后续逻辑
								return;
							}
							//时间到达 领取补偿&&今日可领取次数大于0&&本次未展示过
							if (!isDismissMatchComplementDialog&&time >= HawkManager.getInstance().getConfig().getFreeCallMatchCompensateSecond() && UserUtil.getUser().getTodayFreeCallCount() > 0) {
								// Keeping the elapsed time lets a plain setState(true) continue
								// counting from here; the complement dialog's dismiss path resets
								// it to 0 instead.
								lastDuration = time;
								isMatchComplementing = true;
								// This disposes the timer that is running this callback, so the
								// code returns right after instead of going on to the match check.
								setState(false);//暂停匹配状态
								isDismissMatchComplementDialog=true;
								if (iCallMatchListener != null) {
									iCallMatchListener.onMatchEvent(7);
								}
								return;
							}
							// With lastDuration 20, the next request fires when time reaches 30,
							// then at 45.
							if (time % mMatchSpace == 0) {
								if (iCallMatchListener != null) {
									iCallMatchListener.onMatchEvent(0);
								}
							}
						});

	}


	/**
	 * 开始搜索
	 */
	private void startSearching() {
		// Without this guard, a second start would restart initTimer and drop the running
		// interval.
		if (isSearching) {
			return;
		}
		isSearching = true;
		initTimer();
		// Shows the stored duration at once, because the first tick only arrives after one second.
		String tips = String.format(Locale.getDefault(), mContext.getString(R.string.live_call_search_matching), "" + lastDuration);
		mBinding.tvStatus.setText(tips);
	}

	/**
	 * 停止搜索
	 */
	private void stopSearching() {
		isSearching = false;
		// Unbinding the event ends the stream composed with bindEvent, on top of the direct
		// dispose below.
		unbindEvent(EVENT_MATCH_CANCEL);
		cancelMatchDisposable();
	}

	@Override
	public void iViewQueryMatchInfoSuccess(MatchDetailBean bean) {
		// mMatchRechargeDialog comes from initView, which must run before this callback;
		// iCallMatchListener is used below without a null check.
		mMatchRechargeDialog.setDialogData(bean);
		quickMatchDialogType = bean.getQuickMatchDialogType();
		if (quickMatchDialogType == 0) { //匹配卡充足
			iCallMatchListener.onMatchEvent(0);
			HcTracker.get().trackAllFinalClick(getTrackName(), "EnoughMatchCards");
		}
		if (quickMatchDialogType == 1) {//展示充值弹窗
			RechargeDialog rechargeDialog = new RechargeDialog(mContext);
			mRechargeDialog = rechargeDialog;
			// Closing without pressing pay ends the match flow; after a pay click the flow stays
			// open.
			rechargeDialog.setOnDismissListener(dialog -> {
				if (!rechargeDialog.isPayClicked()){
					if (iCallMatchListener != null) {
						iCallMatchListener.onFinish();
					}
					cancelMatchDisposable();
				}
			});
			rechargeDialog.show();
		}
		if (quickMatchDialogType == 2) {//匹配机会不足-展示机会弹窗
			mMatchRechargeDialog.setDialogTitle(mContext.getResources().getString(R.string.live_insufficient_match_opportunities));
			mMatchRechargeDialog.show();
			mMatchRechargeDialog.setClickListener(() -> {
				HcTracker.get().trackAllFinalClick(getTrackName(), "cancel");
			});
		}
	}

	@Override
	protected void initData() {
		super.initData();
		// Results arrive asynchronously in iViewQueryMatchInfoSuccess and
		// iViewQueryMatchListSuccess.
		getPresenter().queryMatchInfo();
		getPresenter().queryMatchList();
	}

	@Override
	protected void initView() {
		notAllowBack();
		mMatchRechargeDialog = new MatchRechargeDialog(mContext);
	}




	@Subscribe(mode = ThreadMode.MAIN, tag = "tagPaySuccessOfGoogle")
	public void onBusPaySuccessGoogle(Integer price) {
		// Closes the match recharge dialog when the payment bus event arrives on the main thread.
		mMatchRechargeDialog.dismiss();
		if (mMatchRechargeDialog.getRechargeDialog() != null) {
			if (mMatchRechargeDialog.isShowing()) {
				mMatchRechargeDialog.dismiss();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mMatchComplementDialog != null) {
			mMatchComplementDialog.dismiss();
			mMatchComplementDialog = null;
		}
		if ( closeDialog!= null) {
			closeDialog.dismiss();
			closeDialog = null;
		}
		if (mMatchRechargeDialog != null && mMatchRechargeDialog.isShowing()) {
			mMatchRechargeDialog.dismiss();
		}
		if (mRechargeDialog != null) {
			// The listener is cleared before dismiss, so tearing down the fragment does not run
			// its onFinish and timer-cancel path.
			mRechargeDialog.setOnDismissListener(null);
			mRechargeDialog.dismiss();
			mRechargeDialog = null;
		}
	}

	@Override
	public void onFragmentAppear() {
		super.onFragmentAppear();
		mBinding.sphereLayout.startLoop();
	}

	@Override
	public void onFragmentDisappear() {
		super.onFragmentDisappear();
		mBinding.sphereLayout.stopLoop();
	}

	public void setMatchComplement(CallMatchBean callMatchBean) {
		// With no usable match, the search resumes at once and keeps lastDuration.
		if (callMatchBean == null || !callMatchBean.isSuccess() || callMatchBean.getUserBasic() == null) {
			isMatchComplementing = false;
			setState(true);
			return;
		}
		mMatchComplementDialog = new MatchComplementDialog(mContext, callMatchBean);
		mMatchComplementDialog.setOnDismissListener(dialog -> {
			// getCallUser false means the dialog closed without a call, so the search restarts
			// from zero; after a call it stays paused.
			if(mMatchComplementDialog!=null && !mMatchComplementDialog.getCallUser()){
				isMatchComplementing=false;
				lastDuration=0;
				setState(true);
			}
			mMatchComplementDialog = null;
		});
		mMatchComplementDialog.setOnCallClick(() -> {
			if (iCallMatchListener != null) {
				iCallMatchListener.onCallUser(callMatchBean.getUserBasic().getUserId());
			}
			return null;
		});
		mMatchComplementDialog.show();
	}

	public void setState(boolean searching) {
		// Calls that arrive before creation are ignored, since the timer writes to mBinding.
		if (!isCreated()) {
			return;
		}
		if (searching) {
			startSearching();
		} else {
			stopSearching();
		}
	}

	@Override
	public String getTrackName() {
		return "QuickMatchPage";
	}

	@Override
	public void iViewQueryMatchListSuccess(List<UserCommonBean> userList) {
		mBinding.sphereLayout.setData(userList);
	}

	@Override
	protected void initListener() {

		mBinding.imgBack.setOnClickListener(v -> {
			// Confirming stops the loop animation and the timer and tells the listener to finish;
			// on dismiss the field is cleared so onDestroy has nothing stale to dismiss.
			closeDialog = MyDialog.Builder.create(getContext())
					.setContent(mContext.getString(R.string.live_call_match_confirm_exit))
					.setPositiveListener(mContext.getString(R.string.confirm), (dialog, which) -> {
						dialog.dismiss();
						if (iCallMatchListener != null) {
							iCallMatchListener.onFinish();
						}
						mBinding.sphereLayout.stopLoop();
						cancelMatchDisposable();
					})
					.setOnDismissListener(dialog -> {
						closeDialog = null;
					})
					.setNegativeListener(mContext.getString(R.string.cancel))
					.build();
			closeDialog.show();
		});
	}

	public void setCallSearchListener(CallMatchListener iCallMatchListener) {
		this.iCallMatchListener = iCallMatchListener;
	}
}
