package com.syrabex.libservice.manager.app;

import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.server.api.InfoApiRepo;

/**
 * 跟踪管理器
 * 负责向服务器上报跟踪事件
 * 
 * 功能特点：
 * - 提供事件跟踪上报功能
 * - 采用单例模式确保全局唯一实例
 * 
 * 使用方式：
 * TrackingManager.getInstance().trackEvent(eventType);
 */
public class TrackingManager {
    
    /**
     * 私有构造函数
     * 防止外部直接实例化
     */
    private TrackingManager() {
        // private constructor
    }

    /**
     * 获取单例实例
     * 采用静态内部类实现线程安全的单例模式
     * 
     * @return TrackingManager 跟踪管理器单例
     */
    public static TrackingManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 跟踪事件
     * 发送类型跟踪请求到服务器
     * 
     * @param type 事件类型标识
     */
    public void trackEvent(int type) {
        // Nothing is returned to the caller, so the outcome of this report cannot be seen or
        // handled here.
        RxUtil.runNotObservable(InfoApiRepo.get().trackingEvent(type));
    }

    /**
     * 单例持有者
     * 使用静态内部类实现延迟加载的单例模式
     */
    private static class SingletonHolder {
        private static final TrackingManager instance = new TrackingManager();
    }
}
