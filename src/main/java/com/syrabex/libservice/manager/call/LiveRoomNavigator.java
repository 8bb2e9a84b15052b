package com.syrabex.libservice.manager.call;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.LiveRoomAliveBean;
import com.syrabex.libservice.server.request.LiveRoomAliveRequest;
import com.syrabex.libservice.ui.dialog.CallWaitingDialog;
import com.syrabex.libservice.utils.UserUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * 直播间导航管理器
 * 
 * 功能说明：
 * 1. 直播间进入流程管理
 * 2. 直播间存活状态检查
 * 3. 直播间导航和跳转
 * 4. 直播结果页面展示
 * 5. 等待通话对话框展示
 * 
 * 导航流程：
 * 1. 验证直播间存活状态
 * 2. 检查直播间进入权限
 * 3. 执行导航操作
 * 4. 执行回调
 * 5. 错误处理
 */
@SuppressLint("CheckResult")
public class LiveRoomNavigator {

  /**
   * 当前呼叫状态
   * 记录直播间相关状态信息
   */
  private static MessageSource callState = MessageSource.OtherSource.INSTANCE;

  /**
   * 显示呼叫等待对话框
   * 
   * 功能：
   * - 获取栈顶Activity，不为空时显示CallWaitingDialog对话框
   */
  public static void showCallDialog() {
    // If there is no top activity, the dialog is silently skipped.
    Activity topActivity = ActivityUtils.getTopActivity();
    if (topActivity != null) {
      new CallWaitingDialog(topActivity).show();
    }
  }

  /**
   * 返回直播间
   * 
   * 处理流程：
   * 1. 检查直播间进入权限
   * 2. 权限验证通过后导航到当前用户的直播间
   * 3. 异常时打印并提示错误
   */
  public static void returnToLiveRoom() {
    CallStateManager.getInstance().checkEnterable().subscribe(LiveRoomNavigator::navigateLiveRoom, LiveRoomNavigator::onReturnError);
  }

  /**
   * 打开直播间
   * 
   * 功能：
   * 1. 用户没有通话展示地址时跳转到上传照片页面
   * 2. 检查是否处于可进入直播间状态
   * 3. 如果可进入，跳转到当前用户的直播间
   * 4. 异常时打印并提示错误
   * 
   * @param liveMode 直播模式
   */
  public static void openLiveRoom(int liveMode) {
    // Users without a call-show URL are sent to photo upload first. The enterability check runs
    // only once a URL is set.
    if (TextUtils.isEmpty(UserUtil.getUser().getCallShowUrl())) {
      ARouter.getInstance().build("/user/newPhoto").navigation();
      return;
    }
    CallStateManager.getInstance().checkEnterable()
        .subscribe(allow -> navigateLiveRoomWithMode(liveMode, allow), LiveRoomNavigator::onOpenError);
  }

  /**
   * 打开结果页面
   * 
   * @param liveId 直播id
   * @param content 消息内容
   */
  public static void openResultPage(long liveId, String content) {
    ARouter.getInstance().build("/live/LiveRoomResultActivity")
        .withLong("roomId", liveId)
        .withString("partyEndMessage", content)
        .navigation();
  }

  /**
   * 加入直播间
   * 
   * 功能：
   * - 显示加载对话框
   * - 检查直播间是否存活
   * - 存活时进入直播间，否则取消
   * 
   * @param userId 直播间ID
   * @param onEnter 进入回调
   * @param onCancel 取消回调
   * @param onError 错误回调
   */
  public static void joinLiveRoom(long userId, String countryCode, String selectedLanguage, Function0<Unit> onEnter, Function0<Unit> onCancel, Function1<Throwable, Unit> onError) {
    // A loading dialog is shown only when the top activity is a BaseActivity. Otherwise the flow
    // runs without one, and every later hide checks for null.
    BaseActivity activity = null;
    if (ActivityUtils.getTopActivity() instanceof BaseActivity) {
      activity = (BaseActivity) ActivityUtils.getTopActivity();
    }
    if (activity != null) {
      activity.showLoadingDialog();
    }
    // Lambdas need an effectively final reference, and activity is reassigned above.
    BaseActivity finalActivity = activity;
    // Exactly one path runs per check. The enter path closes the dialog in enterLiveRoom, the
    // cancel path closes it at once, and the error path closes it here.
    checkLiveRoomAlive(userId, 
        () -> enterLiveRoom(finalActivity, userId, countryCode, selectedLanguage, onEnter),
        () -> cancelEnter(finalActivity, onCancel), 
        throwable -> {
          if (finalActivity != null) {
            finalActivity.dismissLoadingDialog();
          }
          if (onError != null) {
            onError.invoke(throwable);
          }
          // Returning null satisfies Function1<Throwable, Unit>; the value is not used.
          return null;
        });
  }

  /**
   * 检查直播间是否存活
   * 
   * 功能：
   * - 调用API检查直播间状态
   * - 根据存活状态执行不同回调
   * - 处理请求错误
   * 
   * @param roomId 直播间ID
   * @param onAlive 存活回调
   * @param onNotAlive 非存活回调
   * @param onError 错误回调
   */
  public static void checkLiveRoomAlive(long roomId, Runnable onAlive, Runnable onNotAlive, Function1<Throwable, Unit> onError) {
    LiveRoomAliveRequest request = new LiveRoomAliveRequest(roomId);
    ServiceApiRepo.get().liveRoomAlive(request).subscribe(
        liveRoomAliveBean -> onAliveResult(onAlive, onNotAlive, liveRoomAliveBean),
        throwable -> onAliveError(onError, throwable));
  }

  /**
   * 加入通话房间
   * 
   * 业务逻辑：
   * - 加入直播间
   * - 直播间不存活或出错时跳转用户主页
   * 
   * @param userId 用户ID
   */
  public static void joinCallRoom(long userId) {
    // No onEnter is given. Both a room that is not alive and an error lead to the user's home
    // page.
    joinLiveRoomWithCallbacks(userId, null,
        new Function0<Unit>() {
          @Override
          public Unit invoke() {
            RouteNavigator.navigateToUserHome(userId);
            return null;
          }
        }, new Function1<Throwable, Unit>() {
          @Override
          public Unit invoke(Throwable throwable) {
            RouteNavigator.navigateToUserHome(userId);
            return null;
          }
        });
  }

  /**
   * 加入直播间（带回调）
   * 
   * @param userId 直播间ID
   * @param onEnter 进入回调
   * @param onCancel 取消回调
   * @param onError 错误回调
   */
  public static void joinLiveRoomWithCallbacks(long userId, Function0<Unit> onEnter, Function0<Unit> onCancel, Function1<Throwable, Unit> onError) {
    // The country and language filters are null, so LiveRoomActivity receives null extras for
    // them.
    joinLiveRoom(userId, null, null, onEnter, onCancel, onError);
  }

  /**
   * 进入直播间
   * 
   * 功能：
   * - 检查用户是否可进入直播间状态
   * - 结束时隐藏加载对话框
   * - 可进入时进入直播间
   * 
   * @param baseActivity 基础Activity
   * @param userId 直播间ID
   * @param onEnter 进入回调
   */
  private static void enterLiveRoom(BaseActivity baseActivity, long userId, String countryCode, String selectedLanguage, Function0<Unit> onEnter) {
    // The dialog opened in joinLiveRoom is closed by hideLoading in this chain, not by
    // onEnterLiveRoom.
    CallStateManager.getInstance().checkEnterable()
        .doFinally(() -> hideLoading(baseActivity))
        .subscribe(allow -> onEnterLiveRoom(userId, countryCode, selectedLanguage, onEnter, allow), LiveRoomNavigator::onEnterError);
  }

  /**
   * 取消进入
   * 
   * 功能：
   * - 隐藏加载对话框
   * - 执行取消回调
   * 
   * @param baseActivity 基础Activity
   * @param onCancel 取消回调
   */
  private static void cancelEnter(BaseActivity baseActivity, Function0<Unit> onCancel) {
    if (baseActivity != null) {
      baseActivity.dismissLoadingDialog();
    }
    if (onCancel != null) {
      onCancel.invoke();
    }
  }

  /**
   * 处理存活检查结果
   * 
   * @param onAlive 存活回调
   * @param onNotAlive 非存活回调
   * @param liveRoomAliveBean 存活检查结果
   * @throws Exception 异常
   */
  private static void onAliveResult(Runnable onAlive, Runnable onNotAlive, LiveRoomAliveBean liveRoomAliveBean) throws Exception {
    // Only existed == 1 counts as alive. Any other value takes the not-alive path.
    if (liveRoomAliveBean.getExisted() == 1) {
      onAlive.run();
    } else {
      onNotAlive.run();
    }
  }

  /**
   * 处理存活检查错误
   * 
   * @param onError 错误回调
   * @param throwable 异常信息
   * @throws Exception 异常
   */
  private static void onAliveError(Function1<Throwable, Unit> onError, Throwable throwable) throws Exception {
    throwable.printStackTrace();
    // onError is called without a null check, so callers of checkLiveRoomAlive must pass one.
    // joinLiveRoom always does.
    onError.invoke(throwable);
  }

  /**
   * 处理进入直播间
   * 
   * @param userId 直播间ID
   * @param onEnter 进入回调
   * @param allow 是否允许进入
   * @throws Exception 异常
   */
  private static void onEnterLiveRoom(long userId, String countryCode, String selectedLanguage, Function0<Unit> onEnter, Boolean allow) throws Exception {
    // allow is not read. Any emission from checkEnterable opens the room, and onEnter runs after
    // navigation is requested.
    ARouter.getInstance()
        .build("/live/LiveRoomActivity")
        .withLong("roomId", userId)
        .withString("filterCountry", countryCode)
        .withString("filterLanguageCode", selectedLanguage)
        .navigation();
    
    if (onEnter != null) {
      onEnter.invoke();
    }
  }

  /**
   * 处理进入错误
   * 
   * @param throwable 异常信息
   * @throws Exception 异常
   */
  private static void onEnterError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
    ToastUtils.showShort(throwable.getMessage());
  }

  /**
   * 隐藏加载对话框
   * 
   * @param baseActivity 基础Activity
   * @throws Exception 异常
   */
  private static void hideLoading(BaseActivity baseActivity) throws Exception {
    if (baseActivity != null) {
      baseActivity.dismissLoadingDialog();
    }
  }

  /**
   * 处理导航到直播间
   * 
   * @param allow 是否允许导航
   * @throws Exception 异常
   */
  private static void navigateLiveRoom(Boolean allow) throws Exception {
    // allow is ignored. The room opened is always the current user's own room, with backLiveRoom
    // set to true.
    ARouter.getInstance()
        .build("/live/LiveRoomActivity")
        .withLong("roomId", UserUtil.getUserId())
        .withBoolean("backLiveRoom", true)
        .navigation();
  }

  /**
   * 处理返回直播间错误
   * 
   * @param throwable 异常信息
   * @throws Exception 异常
   */
  private static void onReturnError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
    ToastUtils.showShort(throwable.getMessage());
  }

  /**
   * 设置呼叫状态
   * 
   * @param source 消息来源
   */
  public static void setCallState(MessageSource source) {
    // This is static, so the last value set is seen process-wide until it is replaced. It starts
    // as OtherSource.
    callState = source;
  }

  /**
   * 获取呼叫状态
   * 
   * @return 消息来源
   */
  public static MessageSource getCallState() {
    return callState;
  }

  /**
   * 处理导航到直播间
   * 
   * @param liveType 直播类型
   * @param allow 是否允许导航
   * @throws Exception 异常
   */
  private static void navigateLiveRoomWithMode(int liveType, Boolean allow) throws Exception {
    // roomId is always the current user's id, and liveMode is passed through unchanged.
    ARouter.getInstance()
        .build("/live/LiveRoomActivity")
        .withLong("roomId", UserUtil.getUserId())
        .withInt("liveMode", liveType)
        .navigation();
  }

  /**
   * 处理开启直播间错误
   * 
   * @param throwable 异常信息
   * @throws Exception 异常
   */
  private static void onOpenError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
    ToastUtils.showShort(throwable.getMessage());
  }

}
