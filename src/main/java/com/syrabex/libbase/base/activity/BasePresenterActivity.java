/*
 * Adds a presenter to a bound screen: it is created reflectively during initBaseComponents and
 * then driven through onCreate, onStart, onStop and onDestroy in step with the activity.
 */
package com.syrabex.libbase.base.activity;

import androidx.viewbinding.ViewBinding;

import com.syrabex.libbase.utils.ReflectInstance;

import mvp.Presenter;

public abstract class BasePresenterActivity<VB extends ViewBinding, P extends Presenter> extends BaseRxActivity<VB> {

    private P presenter;

    @Override
    protected void initBaseComponents() {
        super.initBaseComponents();
        // 通过反射创建presenter
        presenter = (P) ReflectInstance.newTypeInstance(this.getClass(), 1, this);
        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    public P getPresenter() {
        return presenter;
    }
}
