/*
 * Creates its presenter by reflection from the second type argument, passing this fragment as the
 * view. It then forwards the fragment's create, start, stop and destroy callbacks to the
 * presenter, each after the fragment's own handling.
 */
package com.syrabex.libbase.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrabex.libbase.utils.ReflectInstance;

import mvp.Presenter;

/**
 * BaseRxFragment with the presenter named by its second type argument, created with this fragment
 * as its view.
 */
public abstract class BasePresenterFragment<VB extends ViewBinding, P extends Presenter> extends BaseRxFragment<VB> {

    private P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过反射创建presenter
        presenter = (P) ReflectInstance.newTypeInstance(getClass(), 1, this);
        // This runs before onCreateView, so the fragment's binding is still null while the
        // presenter's onCreate acts.
        presenter.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter learns of destruction last, after the fragment's own onDestroy has
        // completed.
        presenter.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }
}
