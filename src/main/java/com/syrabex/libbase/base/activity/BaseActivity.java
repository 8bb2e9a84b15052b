/*
 * Shared base for screens whose layout comes from a ViewBinding type: onCreate registers the
 * screen, inflates the binding reflectively, then runs initBaseComponents, initView, initListener
 * and initData in that order before registering with RxBus. Subclasses fill in those hooks, and an
 * override of initBaseComponents must call super because that is where the loading dialog used by
 * the loading and iBaseView methods is created. Activity-result and reenter callbacks are passed
 * on to dispatchers created in onCreate. A static flag set on any state save lets
 * onRestoreInstanceState tell a same-process restore from one that follows a killed process.
 */
package com.syrabex.libbase.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.R;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.component.lottie.LoadingDialog;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.BarUtil;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libbase.utils.ReflectInstance;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dalrivel.rxbus.RxBus;

import java.lang.reflect.Method;

import mvp.BaseView2;

import listener.ActivityReenterListener;
import listener.ActivityReenterDispatcher;
import listener.ActivityResultListener;
import listener.ActivityResultDispatcher;

/**
 * Activity基类
 */
public abstract class BaseActivity<VB extends ViewBinding> extends RxAppCompatActivity implements BaseView2 {

    public boolean debugMode;
    public String statusMessage;

    /**
     * The router path of this screen, null when no route names it.
     */
    public String routePath;

    /**
     * Simple name of the runtime subclass, so log lines name the concrete screen rather than
     * BaseActivity.
     */
    protected final String logTag = this.getClass().getSimpleName();

    /**
     * Created in initBaseComponents; stays null if onCreate exits early on a failed binding, which
     * is why the show and dismiss helpers check for null first.
     */
    protected LoadingDialog loadingDialog;
    protected BaseActivity<VB> selfActivity;
    /**
     * binding and mBinding are assigned the same instance in onCreate; both stay null if inflation
     * returned null.
     */
    public VB binding;
    protected VB mBinding;
    private Toast toast;
    private ActivityResultDispatcher resultListeners;
    private ActivityReenterDispatcher reenterListeners;
    private View rootView;

    /**
     * True only between onResume and onPause; read through isActivityResumed.
     */
    private boolean resumed;

    /**
     * Set once any activity of this process has saved its state; it is false again in a new process.
     */
    private static boolean stateSavedInProcess;

    public ActivityReenterDispatcher getReenterListeners() {
        return reenterListeners;
    }

    public ActivityResultDispatcher getResultListeners() {
        return resultListeners;
    }

    public VB getBinding() {
        return binding;
    }

    protected boolean isActivityResumed() {
        return resumed;
    }

    /**
     * 保存调用来源
     */
    public void saveCallSource() {
        int fromCode = getCallSource();
        // A code of 0, the default from getCallSource, stores nothing and leaves any value stored
        // earlier under the key in place.
        if (fromCode == 0) {
            return;
        }
        KVUtil.put("baseTagCallSource", fromCode);
    }

    public void showLoadingDialog() {
        // Does nothing before initBaseComponents has run, or when onCreate left early.
        if (loadingDialog == null)
            return;
        loadingDialog.showLoading();
    }


    public void showLoadingMessage(String msg) {
        if (loadingDialog == null)
            return;
        loadingDialog.showLoadingText(msg);
    }


    @Override
    public void iBaseViewShowToast(String message) {
        ToastUtils.showLong(message);
    }


    /**
     * Screens return a nonzero code here to have onResume record them as the call source; 0 means
     * record nothing.
     */
    protected int getCallSource() {
        return 0;
    }

    /**
     * 执行初始化基本组件(Loading,Toast,Dialog等)
     */
    @CallSuper
    protected void initBaseComponents() {
        loadingDialog = new LoadingDialog(this);
        toast = new Toast(this);
        // addObserver only accepts a LifecycleObserver, so the dialog is tied to this activity's
        // lifecycle events from here on.
        getLifecycle().addObserver(this.loadingDialog);
        this.setStatusBarWhite();
        // ARouter fills the screen's injected fields from the launch intent; this runs before
        // initView, so subclasses can read those fields in every init hook.
        ARouter.getInstance().inject(this);
    }

    @Override
    @CallSuper
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Every registered listener receives the same result code and data, in the dispatcher's
        // iteration order.
        for (ActivityReenterListener reenterListener : reenterListeners.getListeners()) {
            reenterListener.onActivityReenter(resultCode, data);
        }
    }

    @Override
    @CallSuper
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityResultListener resultListener : resultListeners.getListeners()) {
            resultListener.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate and all routing and binding work, so selfActivity, the
        // dispatchers and the binding are still null inside onPreInit.
        onPreInit();
        super.onCreate(savedInstanceState);
        selfActivity = this;
        routePath = ActivityUtil.getRoutePath(getClass());
        // Registered before the binding check, so a screen that finishes early is still in the
        // collector until onDestroy removes it.
        ActivityCollector.get().addActivity(this);
        L.print(this.getClass().getSimpleName());
        // The dispatchers exist before initView, so subclasses may add result or reenter listeners
        // in any init hook.
        resultListeners = new ActivityResultDispatcher();
        reenterListeners = new ActivityReenterDispatcher();
        // The reflective helper receives the concrete class, index 0 and this activity's inflater;
        // a null result shows an error toast and finishes the screen, skipping the init hooks and
        // RxBus registration.
        binding = (VB) ReflectInstance.getBinding(getClass(), 0, getLayoutInflater());
        if (binding == null) {
            showToastRes(R.string.dialog_error_data);
            finish();
            return;
        }

        mBinding = binding;
        setContentView(binding.getRoot());

        // Base components come first so initView, initListener and initData can already use the
        // loading dialog and the ARouter-injected fields.
        initBaseComponents();// 初始化基本组件(Loading,Toast,Dialog等)
        initView();
        initListener();
        initData();

        // Registration happens only after all init hooks have finished.
        RxBus.get().register(this);

        // With screen security on, FLAG_SECURE keeps the window out of screenshots and non-secure
        // displays and the module helper is not attached; otherwise the helper class is looked up
        // by name and its static attach(BaseActivity) is invoked, and any lookup or invoke failure
        // is only logged.
        if (BaseApplication.getInstance().isScreenSecure()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            try {
                @SuppressWarnings("rawtypes")
                Class moduleHelper = Class.forName("com.syrabex.libservice.app.ModuleHelper");
                // 通过“attach”方法，将BaseActivity的实例传入到ModuleHelper中
                Method attach = moduleHelper.getDeclaredMethod("attach", new Class[]{
                        BaseActivity.class
                });
                // attach方法为静态方法，invoke时无需传递对象
                attach.invoke(null, this);
            } catch (Exception e) {
                e.printStackTrace();
                L.e(logTag, "反射失败：" + e.getMessage());
            }
        }

    }


    /**
     * Runs first in onCreate, before super.onCreate (e.g. to install a splash screen).
     */
    protected void onPreInit() {

    }

    protected void initListener() {

    }


    /**
     * 初始化布局
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected void initData() {

    }


    @Override
    protected void onDestroy() {
        // Undoes what onCreate set up: the loading dialog is dismissed, the RxBus registration
        // dropped and the screen removed from the collector.
        super.onDestroy();
        dismissLoadingDialog();
        RxBus.get().unregister(this);
        ActivityCollector.get().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Static, so one save by any screen marks the whole process; no shown code clears it
        // again.
        stateSavedInProcess = true;
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A state restore after the system killed the process relaunches the app from its launch
        // activity; a restore within the same process, such as a configuration change, keeps this screen.
        if (!stateSavedInProcess) {
            restartApp();
        }
    }

    private void restartApp() {
        // After starting the launch intent with FLAG_ACTIVITY_CLEAR_TOP, the current process is
        // killed, so the app starts fresh instead of rebuilding screens from state saved by the
        // killed process.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        //清空历史Activity并重启App
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        Process.killProcess(Process.myPid());
    }


    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Runs on every resume, so the most recently resumed screen with a nonzero code overwrites
        // the stored source.
        saveCallSource();
    }

    @CallSuper
    public void dismissLoadingDialog() {
        if (loadingDialog == null)
            return;
        loadingDialog.dismissLoading();
    }

    @Override
    public void iBaseViewShowToast(int res) {
        ToastUtils.showLong(getString(res));
    }

    /**
     * initBaseComponents applies white status bar text by default; a subclass that wants black
     * calls setStatusBarBlack after that point.
     */
    protected void setStatusBarWhite() {
        BarUtil.setStatusBarTextColor(this, getResources().getColor(R.color.white));
    }

    protected void setStatusBarBlack() {
        BarUtil.setStatusBarTextColor(this, getResources().getColor(R.color.black));
    }

    public void showToastRes(int res) {
        ToastUtils.showLong(getString(res));
    }

    public void showToastText(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context before the activity uses it, so every resource lookup of this
        // screen goes through the context LanguageUtil returns.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase));
    }

    @Override
    public void iBaseViewHideLoading() {
        loadingDialog.dismissLoading();
    }

    @Override
    public void iBaseViewShowLoading() {
        loadingDialog.showLoading();
    }


    @Deprecated
    protected VB createBinding(LayoutInflater inflater) {
        return null;
    }

    @Deprecated
    protected int getLayoutId() {
        return 0;
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }
}
