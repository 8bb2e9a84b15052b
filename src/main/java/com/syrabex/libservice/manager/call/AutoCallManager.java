package com.syrabex.libservice.manager.call;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;

import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.helper.RxEventHelper;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.R;
import com.syrabex.libservice.manager.state.CallStateService;
import com.syrabex.libservice.server.intefaces.IAutoCallEventListener;
import com.syrabex.libservice.server.request.AutoCalledAnswerRequest;
import com.dalrivel.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

/**
 * 自动呼叫管理器
 * 
 * 功能说明：
 * 1. 启动和停止自动呼叫
 * 2. 15秒循环倒计时
 * 3. 通过事件总线发送开始/停止事件
 * 
 * 技术特点：
 * - 单例模式
 * - RxJava异步处理
 * - 事件总线通信
 */
@Deprecated
public class AutoCallManager extends RxEventHelper {

  /** 日志标签 */
  private static final String TAG = "f";

  /**
   * With SOURCE retention, nothing checks the int states at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface AutoCallState {}

  /** 自动呼叫结束事件标签 */
  private static final String autoCallEndEvent = "eventAutoCallEnd";
  /** 运行状态 */
  public static final int STATE_RUNNING = 1;
  /** 停止状态 */
  public static final int STATE_STOPPED = 2;

  /**
   * 获取单例实例
   * 
   * @return 自动呼叫管理器单例
   */
  public static AutoCallManager getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * 开始自动呼叫
   * 
   * 功能：
   * - 调用通话服务启动自动呼叫
   * - 成功后开始倒计时
   * - 失败时重置通话状态
   * 
   * @param callback 呼叫事件监听器
   */
  @SuppressLint("CheckResult")
  public void startAutoCall(IAutoCallEventListener callback) {
    // On success the countdown starts and tagCallAutoStart is posted. On failure only the call
    // state is reset, and the listener gets no callback.
    CallStateService.getInstance()
        .startCall(7)
        .subscribe(
            aLong -> onStartResponse(callback, aLong),
            AutoCallManager::onStartError);
  }

  /**
   * 停止自动呼叫
   * 
   * 功能：
   * - 发送结束事件以停止倒计时
   * - 发送停止事件
   * - 停止通话服务
   */
  public void stopAutoCall() {
    // The end event goes first so the countdown stops before the stop event and the service stop.
    sendEvent(autoCallEndEvent);
    RxBus.get().post(Integer.valueOf(0), "tagCallAutoStop");
    CallStateService.getInstance().stopCall(5);
  }

  /**
   * 创建应答请求（仅构造请求对象）
   * 
   * @param callId 呼叫ID
   * @param state 应答状态
   */
  @SuppressLint("CheckResult")
  public void createAnswerRequest(long callId, int state) {
    new AutoCalledAnswerRequest(callId, state);
  }

  /**
   * 开始倒计时
   * 
   * 功能：
   * - 创建1秒间隔的定时器
   * - 收到结束事件时停止
   * - 执行倒计时回调
   * 
   * @param callback 呼叫事件监听器
   */
  @SuppressLint("CheckResult")
  private void startCountdown(IAutoCallEventListener callback) {
    // The timer is tied to autoCallEndEvent, which only stopAutoCall sends in this class.
    Observable.interval(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(autoCallEndEvent))
        .subscribe(aLong -> onCountdownTick(callback, aLong), AutoCallManager::logError);
  }

  /**
   * 倒计时滴答回调
   * 
   * 功能：
   * - 计算剩余时间
   * - 执行滴答回调
   * - 每轮计时归零时调用结束处理
   * 
   * @param callback 呼叫事件监听器
   * @param aLong 计时值
   * @throws Exception 异常
   */
  private void onCountdownTick(IAutoCallEventListener callback, Long aLong) throws Exception {
    // Ticks cycle 15, 14, ..., 1. For example, aLong 0 gives 15 and aLong 14 gives 1, then aLong
    // 15 gives 15 again. The finish hook runs on each 15.
    int tick = (int) (aLong % 15);
    callback.onTick(15 - tick);
    if (tick == 0) {
      onCountdownFinished();
    }
  }

  /**
   * 开始响应回调
   * 
   * 功能：
   * - 启动倒计时
   * - 发送启动事件
   * 
   * @param callback 呼叫事件监听器
   * @param aLong 响应数据
   * @throws Exception 异常
   */
  private void onStartResponse(IAutoCallEventListener callback, Integer aLong) throws Exception {
    startCountdown(callback);
    RxBus.get().post(STATE_RUNNING, "tagCallAutoStart");
  }

  /**
   * 倒计时结束处理（空实现）
   */
  @SuppressLint("CheckResult")
  private void onCountdownFinished() {
  }

  /**
   * 错误日志记录
   * 
   * @param throwable 异常信息
   * @throws Exception 异常
   */
  private static void logError(Throwable throwable) throws Exception {
    L.e(TAG, throwable.getMessage());
  }

  /**
   * 处理启动错误
   * 
   * @param throwable 异常信息
   * @throws Exception 异常
   */
  private static void onStartError(Throwable throwable) throws Exception {
    CallStateService.getInstance().resetCallState();
  }

  /**
   * 显示停止自动呼叫的确认对话框
   * 
   * 功能：
   * - 确认时停止自动呼叫
   * - 取消时关闭对话框
   */
  private void showStopDialog() {
    // Without an activity no dialog is shown, and the auto call keeps running.
    Activity activity = ActivityCollector.get().getLastActivity();
    if (activity != null) {
      MyDialog.Builder.create(activity)
          .setContent("You are using auto call function, would you stop now？")
          .setPositiveListener(activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // The dialog is closed before stopAutoCall posts its events.
              dialog.dismiss();
              AutoCallManager.getInstance().stopAutoCall();
            }
          })
          .setNegativeListener(activity.getString(R.string.cancel))
          .build()
          .show();
    }
  }

  /**
   * 静态内部类实现单例
   */
  static class SingletonHolder {
    static AutoCallManager instance = new AutoCallManager();
  }
}
