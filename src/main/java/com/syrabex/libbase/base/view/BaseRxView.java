package com.syrabex.libbase.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalrivel.rxbus.RxBus;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.subjects.PublishSubject;

/**
 * BaseView on the RxBus while attached to a window, whose streams can be bound to its detach or
 * to events of its own.
 */
public abstract class BaseRxView<VB extends ViewBinding> extends BaseView<VB> {

    private static final Object EVENT_DETACH = new Object();

    private PublishSubject<Object> subject;

    public BaseRxView(Context context) {
        super(context);
    }

    public BaseRxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private PublishSubject<Object> subject() {
        if (subject == null) {
            subject = PublishSubject.create();
        }
        return subject;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RxBus.get().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        RxBus.get().unregister(this);
        subject().onNext(EVENT_DETACH);
        super.onDetachedFromWindow();
    }

    /**
     * The stream ends when the view is detached from its window.
     */
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEventDetach() {
        return RxLifecycle.bindUntilEvent(subject(), EVENT_DETACH);
    }

    /**
     * The stream ends when {@link #unbindEvent} is called with an equal event.
     */
    @CheckResult
    public final <T> LifecycleTransformer<T> bindEvent(@NonNull Object event) {
        return RxLifecycle.bindUntilEvent(subject(), event);
    }

    public final void unbindEvent(@NonNull Object event) {
        subject().onNext(event);
    }
}
