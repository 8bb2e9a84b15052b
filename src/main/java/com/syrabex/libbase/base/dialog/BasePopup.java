package com.syrabex.libbase.base.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syrabex.libbase.utils.ReflectInstance;

/**
 * PopupWindow whose content is the view binding named by its type argument.
 */
public abstract class BasePopup<VB extends ViewBinding> extends android.widget.PopupWindow {

    protected VB mBinding;
    protected Context mContext;

    public BasePopup(@NonNull Context context, int width, int height) {
        super(width, height);
        mContext = context;
        mBinding = getViewBinding(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initListener();
        initData();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * @return the binding of the content; by default the type argument's, inflated
     */
    @SuppressWarnings("unchecked")
    protected VB getViewBinding(@NonNull LayoutInflater inflater) {
        return (VB) ReflectInstance.getBinding(getClass(), 0, inflater);
    }

    protected abstract void initView();

    protected void initListener() {
    }

    protected void initData() {
    }
}
