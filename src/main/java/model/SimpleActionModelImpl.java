package model;

import com.syrabex.libservice.server.impl.bean.NullResult;

import app.mvp.contract.SimpleActionContract;
import io.reactivex.Observable;

/**
 * The generic two-action model of UserActionPresenter. A screen that has actions to run gives the
 * presenter a model that overrides these two; this plain one has none, so each action ends at once
 * without a result.
 */
public class SimpleActionModelImpl implements SimpleActionContract.SimpleActionModel {

    @Override
    public Observable<NullResult> submitAction() {
        return Observable.empty();
    }

    @Override
    public Observable<NullResult> cancelAction() {
        return Observable.empty();
    }
}
