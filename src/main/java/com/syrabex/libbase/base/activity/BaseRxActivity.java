/*
 * Adds RxJava unbinding on top of tracking: besides the lifecycle transformers inherited from
 * RxAppCompatActivity, a private PublishSubject lets a screen end subscriptions on its own events.
 * A stream composed with bindEvent(x) completes once sendEvent is later called with an event equal
 * to x.
 */
package com.syrabex.libbase.base.activity;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * <p>提供按生命周期或自定义事件解除绑定的RxJava支持</p>
 */
public abstract class BaseRxActivity<VB extends ViewBinding> extends TrackBaseActivity<VB> {

    /**
     * 事件订阅Subject
     */
    private PublishSubject<Object> subject;

    /**
     * 初始化事件订阅Subject
     */
    @Override
    protected void initBaseComponents() {
        super.initBaseComponents();
        // Created in initBaseComponents, so bindEvent and sendEvent must not be called before that
        // point of onCreate.
        subject = PublishSubject.create();
    }

    /**
     * 根据事件解除订阅
     *
     * @param event 事件
     * @param <T>   数据类型
     * @return LifecycleTransformer
     */
    @CheckResult
    protected final <T> LifecycleTransformer<T> bindEvent(@NonNull Object event) {
        // Only events sent after the stream subscribes count, since a PublishSubject does not
        // replay earlier ones.
        return RxLifecycle.bindUntilEvent(subject, event);
    }


    /**
     * 当Activity执行onCreate时解除绑定
     */
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilCreate() {
        // bindUntilEvent comes from RxAppCompatActivity and follows the activity's real lifecycle,
        // not the private subject.
        return bindUntilEvent(ActivityEvent.CREATE);
    }

    /**
     * 当Activity执行onDestroy时解除绑定
     *
     * @param <T> 数据类型
     * @return LifecycleTransformer
     */
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * 当Activity执行onPause时解除绑定
     *
     * @param <T> 数据类型
     * @return LifecycleTransformer
     */
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilPause() {
        return bindUntilEvent(ActivityEvent.PAUSE);
    }

    /**
     * 当Activity执行onResume时解除绑定
     *
     * @param <T> 数据类型
     * @return LifecycleTransformer
     */
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilResume() {
        return bindUntilEvent(ActivityEvent.RESUME);
    }

    /**
     * 当Activity执行onStart时解除绑定
     *
     * @param <T> 数据类型
     * @return LifecycleTransformer
     */
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilStart() {
        return bindUntilEvent(ActivityEvent.START);
    }

    /**
     * 当Activity执行onStop时解除绑定
     *
     * @param <T> 数据类型
     * @return LifecycleTransformer
     */
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilStop() {
        return bindUntilEvent(ActivityEvent.STOP);
    }

    /**
     * 发送事件
     * @param event 要发送的事件
     */
    protected final void sendEvent(@NonNull Object event){
        // Every stream bound to an event equal to this one completes; streams waiting on other
        // events keep running.
        subject.onNext(event);
    }
}
