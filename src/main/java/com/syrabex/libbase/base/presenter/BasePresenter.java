package com.syrabex.libbase.base.presenter;

import androidx.annotation.CheckResult;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * MVP presenter with its view and model. Streams composed with {@link #bindLifecycle()} end with
 * the view's lifecycle when the view has one, else when this presenter is destroyed.
 */
public class BasePresenter<V, M> implements mvp.Presenter {

    private static final int CREATE = 0;
    private static final int DESTROY = 1;

    protected final String TAG = getClass().getSimpleName();

    private final V view;
    private final M model;
    private final BehaviorSubject<Integer> lifecycle = BehaviorSubject.create();
    private final PublishSubject<String> tags = PublishSubject.create();

    public BasePresenter(V view, M model) {
        this.view = view;
        this.model = model;
    }

    public V getView() {
        return view;
    }

    public M getModel() {
        return model;
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    public <T> LifecycleTransformer<T> bindLifecycle() {
        if (view instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) view).bindToLifecycle();
        }
        return RxLifecycle.bindUntilEvent(lifecycle, DESTROY);
    }

    @CheckResult
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return bindLifecycle();
    }

    @CheckResult
    public <T> LifecycleTransformer<T> getTransformer() {
        return bindLifecycle();
    }

    /**
     * Binds the stream to the tag: a later stream bound to the same tag ends this one, so only the
     * newest request of a kind runs.
     */
    @CheckResult
    public <T> LifecycleTransformer<T> bindTag(String tag) {
        tags.onNext(tag);
        return RxLifecycle.bindUntilEvent(tags, tag);
    }

    @Override
    public void onCreate() {
        lifecycle.onNext(CREATE);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(DESTROY);
    }
}
