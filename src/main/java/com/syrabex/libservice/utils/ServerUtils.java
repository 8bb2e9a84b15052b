/*
 * Switches and reads the persisted server environment, and throws ServerException with fixed codes
 * and messages for common request failures. switchServerEnv stores the chosen name, logs the user
 * out and ends the process one second later, so the new value is read on the next start.
 * getServerEnv returns the stored name or, when none is stored, the type from ServerConfig.
 */
package com.syrabex.libservice.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.base.exceptions.ServerException;
import com.syrabex.libbase.utils.system.SystemUtil;
import com.syrabex.libservice.server.impl.ServerConfig;

import app.user.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ServerUtils {

    /**
     * 切换服务器配置
     */
    public static void switchServerEnv(String serverName) {
        // Any name not matched, including "serverDev", is stored as "serverDev". A null name
        // throws NullPointerException from the string switch.
        switch (serverName) {
            case "serverProd":
                HawkUtil.put("hawkTagServerConfigs", "serverProd");
                break;
            case "serverPre":
                HawkUtil.put("hawkTagServerConfigs", "serverPre");
                break;
            case "serverTest":
                HawkUtil.put("hawkTagServerConfigs", "serverTest");
                break;
            case "serverCustom":
                HawkUtil.put("hawkTagServerConfigs", "serverCustom");
                break;
            case "serverDev":
            default:
                HawkUtil.put("hawkTagServerConfigs", "serverDev");
                break;
        }
        // The user is logged out right away; the process only exits when the timer below fires.
        UserManager.getInstance().logout();
        // 切换环境后自动关闭app
        ToastUtils.showShort("环境切换成功，应用将在一秒后关闭");
        // After one second, on the main thread, closeApp runs and then System.exit ends the
        // process.
        Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    SystemUtil.closeApp();
                    System.exit(0);
                });
    }

    public static String getServerEnv() {
        String savedServerType = HawkUtil.get("hawkTagServerConfigs", "");
        // A value saved by switchServerEnv takes priority; an empty or missing value falls back to
        // the configured type.
        if (TextUtils.isEmpty(savedServerType)) {
            savedServerType = ServerConfig.getServerType();
        }
        return savedServerType;
    }

    /**
     * 抛出服务器返回错误
     * @param code
     * @param message
     * @throws ServerException
     */
    public static void throwError(int code, String message) throws ServerException {
        // Never returns normally. Each throw helper below follows the same pattern with its own
        // fixed code and message, so callers can tell failures apart by the exception's code.
        throw new ServerException(code, message);
    }

    /**
     * 余额不足
     * @throws ServerException
     */
    public static void throwInsufficientBalance() throws ServerException {
        throw new ServerException(32768, "余额不足");
    }

    /**
     * 抛出连接服务器失败
     * @throws ServerException
     */
    public static void throwConnectFailed() throws ServerException {
        throw new ServerException(1024, "无法连接到服务器");
    }

    /**
     * 抛出数据错误
     * @throws ServerException
     */
    public static void throwDataError() throws ServerException {
        throw new ServerException(8192, "数据错误");
    }

    /**
     * 抛出数据格式错误
     * @throws ServerException
     */
    public static void throwFormatError() throws ServerException {
        throw new ServerException(256, "数据格式错误，无法解析");
    }

    /**
     * 抛出json解析失败
     * @throws ServerException
     */
    public static void throwJsonParseError() throws ServerException {
        throw new ServerException(2048, "Json解析失败");
    }

    /**
     * 抛出服务器数据为空
     * @throws ServerException
     */
    public static void throwEmptyResponse() throws ServerException {
        throw new ServerException(-1000, "服务器返回数据为空");
    }

    /**
     * 重复请求
     * @throws ServerException
     */
    public static void throwDuplicateRequest() throws ServerException {
        throw new ServerException(4096, "重复请求");
    }

    /**
     * 不能给自己发送消息
     * @throws ServerException
     */
    public static void throwSelfMessage() throws ServerException {
        throw new ServerException(16384, "不能给自己发送消息");
    }

    /**
     * 抛出服务器连接超时
     * @throws ServerException
     */
    public static void throwServerTimeout() throws ServerException {
        throw new ServerException(512, "服务器连接超时");
    }

    /**
     * 抛出Token失效，需要重新登录
     * @throws ServerException
     */
    public static void throwTokenExpired() throws ServerException {
        throw new ServerException(-10000, "Token失效，请重新登录");
    }

    /**
     * Private so that the class, which has only static members, cannot be instantiated.
     */
    private ServerUtils() {
    }

}
