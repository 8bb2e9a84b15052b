/*
 * Custom view that adds a presenter to BaseRxView, and the presenter's life follows the view's
 * window attachment. On attach, getPresenter creates the presenter and calls onCreate, then
 * onStart runs. On detach, the superclass teardown runs first, then the presenter gets onStop and
 * onDestroy and is dropped. Because the field is cleared, a view that is attached again gets a new
 * presenter.
 */
package com.syrabex.libbase.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.utils.ReflectInstance;

import mvp.Presenter;

/**
 * BaseRxView with the presenter named by its second type argument, created with this view as its
 * view; the presenter lives while the view is attached.
 */
public abstract class BasePresenterView<VB extends ViewBinding, P extends Presenter> extends BaseRxView<VB> {

    /**
     * Null before the first getPresenter call and again after each detach.
     */
    private P presenter;

    public BasePresenterView(Context context) {
        super(context);
    }

    public BasePresenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePresenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The presenter is built lazily through ReflectInstance from type argument index 1, which is
     * P, with this view passed in. onCreate runs exactly once for each new instance.
     */
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (presenter == null) {
            // 通过反射创建presenter
            presenter = (P) ReflectInstance.newTypeInstance(getClass(), 1, this);
            presenter.onCreate();
        }
        return presenter;
    }

    public void iBaseViewShowToast(String message) {
        ToastUtils.showShort(message);
    }

    public void iBaseViewShowToast(int res) {
        // The string resource is resolved through the view's context before it is shown.
        ToastUtils.showShort(getContext().getString(res));
    }

    public void iBaseViewShowLoading() {
    }

    public void iBaseViewHideLoading() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Goes through getPresenter, so a presenter that was dropped on an earlier detach is
        // recreated here before onStart.
        getPresenter().onStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The superclass runs first, so it unregisters from the RxBus and ends the detach-bound
        // streams before the presenter stops.
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.onStop();
            presenter.onDestroy();
            presenter = null;
        }
    }
}
