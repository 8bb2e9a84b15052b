package com.syrabex.libbase.base.fragment;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * BaseFragment with streams bound to its lifecycle.
 */
public abstract class BaseRxFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    /**
     * The stream ends when the fragment is destroyed.
     */
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEventDestroy() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }
}
