package com.syrabex.libbase.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalrivel.rxbus.RxBus;
import com.psd.tracker.HcTracker;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.ReflectInstance;

import mvp.BaseView2;

/**
 * Dialog whose content is the view binding named by its type argument. It is on the RxBus while
 * shown, and records its call source (KV "baseTagCallSource") while shown.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog implements BaseView2 {

    private static final String KEY_CALL_SOURCE = "baseTagCallSource";

    protected final String TAG = getClass().getSimpleName();

    public VB mBinding;
    public Context mContext;

    private boolean created;
    private int lastCallSource;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // Bound here, not in onCreate: callers fill a dialog's views before they show it.
        mBinding = getViewBinding(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBinding.getRoot());
        created = true;
        findView();
        initView();
        initListener();
        initData();
    }

    /**
     * @return the binding of the content; by default the type argument's, inflated
     */
    @SuppressWarnings("unchecked")
    protected VB getViewBinding(@NonNull LayoutInflater inflater) {
        return (VB) ReflectInstance.getBinding(getClass(), 0, inflater);
    }

    /**
     * Not read: the content comes from {@link #getViewBinding}.
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Runs first after the content is set, to look up views.
     */
    protected void findView() {
    }

    protected abstract void initView();

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * @return whether the content has been created
     */
    public boolean isCreated() {
        return created;
    }

    @Override
    protected void onStart() {
        super.onStart();
        RxBus.get().register(this);
        int callSource = getCallSource();
        if (callSource != 0) {
            lastCallSource = KVUtil.get(KEY_CALL_SOURCE, 0);
            KVUtil.put(KEY_CALL_SOURCE, callSource);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        RxBus.get().unregister(this);
    }

    /**
     * Where calls started from this dialog come from; 0 records nothing.
     */
    protected int getCallSource() {
        return 0;
    }

    /**
     * Puts back the call source that was recorded before this dialog showed.
     */
    protected void setLastCallSource() {
        if (getCallSource() != 0) {
            KVUtil.put(KEY_CALL_SOURCE, lastCallSource);
        }
    }

    /**
     * Subclasses route clicks here; the view's id name is tracked as the click.
     */
    @CallSuper
    protected void onViewClick(View view) {
        if (view.getId() == View.NO_ID) {
            return;
        }
        HcTracker.get().trackClick(this, getContext().getResources().getResourceEntryName(view.getId()));
    }

    /**
     * The window fills the screen.
     */
    protected void layoutFull() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The window takes the screen's width.
     */
    protected void layoutFullWidth() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The window takes the screen's width and the height in dp.
     */
    protected void setDialogHeight(int heightDp) {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(heightDp));
        }
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void iBaseViewShowToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void iBaseViewShowToast(int res) {
        ToastUtils.showShort(getContext().getString(res));
    }

    @Override
    public void iBaseViewShowLoading() {
    }

    @Override
    public void iBaseViewHideLoading() {
    }
}
