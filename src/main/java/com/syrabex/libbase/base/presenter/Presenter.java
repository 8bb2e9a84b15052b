package com.syrabex.libbase.base.presenter;

/**
 * The presenter base of the user module's screens; the same as {@link BasePresenter}.
 */
public class Presenter<V, M> extends BasePresenter<V, M> {

    public Presenter(V view, M model) {
        super(view, model);
    }
}
