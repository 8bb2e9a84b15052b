/*
 * Runs as an ARouter interceptor on navigations and decides whether each one proceeds. A path is
 * stopped if the application reports it as one to skip or, failing that, as a disabled feature. A
 * request for the call page while that page is already in the stack is turned into an RxBus event
 * for the open page instead of a second launch. Every branch ends in one onInterrupt or
 * onContinue, which ARouter waits for before the navigation goes on.
 */
package com.syrabex.libservice.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libservice.ServiceApplication;
import com.syrabex.libservice.app.ModuleApplication;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.utils.CallFlowTracker;
import com.dalrivel.rxbus.RxBus;

/**
 * <p>通话拦截 触发模块功能检查</p>
 */
@Interceptor(priority = 1)
public class CallWorkInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {

    }


    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        BaseApplication application = BaseApplication.getInstance();
        boolean isIntercept = false;
        if (application instanceof ServiceApplication) {
            //模块路由黑名单
            isIntercept = ((ServiceApplication)application).shouldSkipTrack(postcard.getPath());
        }
        // The feature check runs only when the skip list has not already stopped the path.
        if (!isIntercept && application instanceof ModuleApplication) {
            //模块是否启用检查
            isIntercept = !((ModuleApplication)application).isFeatureEnabled(postcard.getPath());
        }
        
        // Checked whatever isIntercept holds: an open call page stops even an allowed navigation,
        // and the call id logged is whatever CallManager holds at that moment.
        if (RouterPaths.LIVE_CALL_WORK.equals(postcard.getPath())) {
            CallFlowTracker.trackCallFlow(CallManager.getInstance().getCallBean().getCallId(), "call_flow_jump_call_page_new_intent1");
            if (ActivityUtil.isContainActivity(RouterPaths.LIVE_CALL_WORK)){
                //存在通话界面
                RxBus.get().post("", "tag_call_work_activity_new_intent");
                CallFlowTracker.trackCallFlow(CallManager.getInstance().getCallBean().getCallId(), "call_flow_jump_call_page_new_intent2");
                callback.onInterrupt(null);
                return;
            }
        }
        
        if (isIntercept) {
            callback.onInterrupt(null);
        } else {
            callback.onContinue(postcard);
        }
    }
}
