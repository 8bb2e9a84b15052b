package com.syrabex.libservice.manager.call;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.helper.RxEventHelper;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libservice.exceptions.CallException;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.server.entity.ConfigBean;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.utils.call.CallBeanFactory;
import com.dalrivel.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

/**
 * 通话匹配管理器
 * 
 * 功能说明：
 * 1. 通话匹配流程管理
 * 2. 根据配置选择导航方式
 * 3. 通话错误处理
 * 4. 通话结束处理
 * 5. 获取通话匹配列表
 * 
 * 技术特点：
 * - 单例模式确保全局唯一
 * - RxJava异步处理
 * 
 * 匹配流程：
 * 1. 检查通话可用性
 * 2. 获取通话状态信息
 * 3. 启动通话流程
 * 4. 错误处理和恢复
 */
public class CallMatchManager extends RxEventHelper {

  /**
   * 私有构造函数
   * 防止外部实例化，确保单例模式
   */
  private CallMatchManager() {
  }

  /**
   * 获取单例实例
   * 
   * 单例模式：
   * - 使用静态内部类实现
   * - 线程安全
   * 
   * @return 通话匹配管理器单例
   */
  public static CallMatchManager getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * 从配置启动通话匹配
   * 
   * 导航方式：
   * - 无配置：直接启动通话
   * - CallMatchNavigationType = 1：直接启动通话
   * - 其他值：跳转到通话标签页
   */
  public void startCallMatchFromConfig() {
    // A missing config falls back to a direct match, the same as type 1. Any other type, including
    // 0, only posts tagCallMatchTab with an empty payload.
    ConfigBean config = HawkManager.getInstance().getConfig();
    if (config == null) {
      startCallMatch();
      return;
    }
    if (config.getCallMatchNavigationType() == 1) {
      startCallMatch();
    } else {
      RxBus.get().post("", "tagCallMatchTab");
    }
  }

  /**
   * 启动通话匹配流程
   * 
   * 处理逻辑：
   * 1. 检查当前是否已在通话页面
   * 2. 执行通话可用性检查
   * 3. 获取通话状态信息
   * 4. 启动通话流程
   * 
   * 错误处理：
   * - 非CallException：重置通话状态
   * - 所有错误：显示错误信息
   */
  @SuppressLint("CheckResult")
  public void startCallMatch() {
    // Nothing happens while "/live/callWork" is already in the stack, so a repeated tap does not
    // start a second flow.
    if (ActivityUtil.isContainActivity("/live/callWork")) {
      return;
    }
    // A CallException failure keeps the current call state, and any other failure ends it (see
    // handleCallError). Every failure is shown as a toast.
    CallStateManager.getInstance().checkCallAvailable()
        .flatMap(CallMatchManager::fetchCallState)
        .doOnError(CallMatchManager::handleCallError)
        .subscribe(RouteNavigator::startCallFlow, CallMatchManager::showCallError);
  }

  /**
   * 获取通话匹配列表
   * 
   * @return 通话匹配列表的Observable
   */
  public Observable<List<UserCommonBean>> getCallMatchList() {
    return ServiceApiRepo.get().callMatchList();
  }

  /**
   * 结束通话
   * 
   * 功能：
   * - 重置通话状态
   */
  @SuppressLint("CheckResult")
  public void endCall() {
    CallStateManager.getInstance().endCallState();
  }

  /**
   * 获取通话状态
   * 
   * 业务逻辑：
   * - 创建空白通话信息
   * 
   * @param available 通话是否可用
   * @return 通话状态的Observable
   * @throws Exception 处理过程中的异常
   */
  private static ObservableSource<CallBean> fetchCallState(Boolean available) throws Exception {
    // 获取通话状态信息
    return Observable.just(CallBeanFactory.createEmptyCallBean());
  }

  /**
   * 处理通话错误
   * 
   * 错误恢复：
   * - CallException：保持当前状态，不重置
   * - 其他异常：重置通话状态
   * 
   * @param throwable 异常信息
   * @throws Exception 处理过程中的异常
   */
  private static void handleCallError(Throwable throwable) throws Exception {
    // A CallException means the state is still valid for the caller, so only unexpected errors
    // reset it.
    if (!(throwable instanceof CallException)) {
      CallStateManager.getInstance().endCallState();
    }
  }

  /**
   * 显示通话错误
   * 
   * 错误反馈：
   * - 打印错误堆栈
   * - 显示错误提示
   * 
   * @param throwable 异常信息
   * @throws Exception 处理过程中的异常
   */
  private static void showCallError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
    ToastUtils.showShort(throwable.getMessage());
  }

  /**
   * 单例持有者
   * 
   * 实现方式：
   * - 使用静态内部类
   * - instance：单例实例
   */
  private static class SingletonHolder {
    private static final CallMatchManager instance = new CallMatchManager();
  }
}
