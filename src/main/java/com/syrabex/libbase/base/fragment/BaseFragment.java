package com.syrabex.libbase.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.dalrivel.rxbus.RxBus;
import com.psd.tracker.HcTracker;
import com.psd.tracker.interfaces.ITrack;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.ReflectInstance;
import com.trello.rxlifecycle3.components.support.RxFragment;

import mvp.BaseView2;

/**
 * Fragment whose view is the view binding named by its first type argument. It is on the RxBus
 * while its view exists, and reports when it appears and disappears.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends RxFragment implements BaseView2, ITrack {

    protected final String TAG = getClass().getSimpleName();

    protected VB mBinding;
    protected Context mContext;

    private boolean created;
    private boolean appeared;
    private boolean disableRxBus;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        ARouter.getInstance().inject(this);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = (VB) ReflectInstance.getBinding(getClass(), 0, inflater, container, false);
        return mBinding == null ? null : mBinding.getRoot();
    }

    public VB getBinding() {
        return mBinding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        created = true;
        findView();
        initView();
        initListener();
        initData();
        if (!disableRxBus) {
            RxBus.get().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (!disableRxBus) {
            RxBus.get().unregister(this);
        }
        created = false;
        super.onDestroyView();
    }

    /**
     * With true, the fragment does not join the RxBus by itself (the subclass registers by hand).
     */
    protected void setDisableRxBus(boolean disableRxBus) {
        this.disableRxBus = disableRxBus;
    }

    /**
     * The back key does nothing while this fragment is there.
     */
    protected void notAllowBack() {
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
    }

    /**
     * @return whether the fragment is visible to the user now
     */
    public boolean isFragmentShowing() {
        return appeared;
    }

    /**
     * Runs first after the view is created, to look up views.
     */
    protected void findView() {
    }

    protected abstract void initView();

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * @return whether the view exists
     */
    public boolean isCreated() {
        return created;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchAppear(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchAppear(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchAppear(!hidden);
        }
    }

    private void dispatchAppear(boolean appear) {
        if (appeared == appear) {
            return;
        }
        appeared = appear;
        if (appear) {
            onFragmentAppear();
        } else {
            onFragmentDisappear();
        }
    }

    /**
     * The fragment became visible to the user; its call source is recorded.
     */
    @CallSuper
    public void onFragmentAppear() {
        setCallSource();
    }

    /**
     * Records this page's call source as the source of the next call.
     */
    protected void setCallSource() {
        int callSource = getCallSource();
        if (callSource != 0) {
            KVUtil.put("baseTagCallSource", callSource);
        }
    }

    /**
     * The fragment is no longer visible to the user.
     */
    public void onFragmentDisappear() {
    }

    /**
     * Where calls started from this page come from; 0 records nothing.
     */
    protected int getCallSource() {
        return 0;
    }

    /**
     * Subclasses route clicks here; the view's id name is tracked as the click.
     */
    @CallSuper
    protected void onViewClick(View view) {
        if (!isTrack() || view.getId() == View.NO_ID) {
            return;
        }
        HcTracker.get().trackClick(this, getResources().getResourceEntryName(view.getId()), getTrackExt());
    }

    @Override
    public void iBaseViewShowToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void iBaseViewShowToast(int res) {
        ToastUtils.showShort(getString(res));
    }

    @Override
    public void iBaseViewShowLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).showLoadingDialog();
        }
    }

    @Override
    public void iBaseViewHideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).dismissLoadingDialog();
        }
    }

    @Override
    public String getTrackExt() {
        return null;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public String getTrackTabName() {
        return null;
    }

    @Override
    public String getTrackTitle() {
        return null;
    }

    @Override
    public boolean isNeedTrackHead() {
        return false;
    }

    @Override
    public boolean isTrack() {
        return true;
    }
}
