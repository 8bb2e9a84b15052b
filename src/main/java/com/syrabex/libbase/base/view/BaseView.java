package com.syrabex.libbase.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.syrabex.libbase.utils.ReflectInstance;

/**
 * Custom view holding the view binding named by its type argument, inflated into itself.
 */
public abstract class BaseView<VB extends ViewBinding> extends FrameLayout {

    public VB mBinding;
    protected Context mContext;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unchecked")
    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mBinding = (VB) ReflectInstance.getBinding(getClass(), 0, LayoutInflater.from(context), this, true);
        findView();
        initView();
        initListener();
        initData();
    }

    public VB getBinding() {
        return mBinding;
    }

    /**
     * Runs first after the binding is inflated, to look up views.
     */
    protected void findView() {
    }

    protected abstract void initView();

    protected void initListener() {
    }

    protected void initData() {
    }
}
