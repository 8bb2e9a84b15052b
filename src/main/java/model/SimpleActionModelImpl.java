package model;

import com.syrabex.libservice.server.impl.bean.NullResult;

import app.mvp.contract.SimpleActionContract;
import io.reactivex.Observable;
import io.reactivex.b0_2;

/**
 * The generic two-action model of UserActionPresenter. A screen that has actions to run gives the
 * presenter a model that overrides these two; this plain one has none, so each action ends at once
 * without a result.
 */
public class SimpleActionModelImpl implements SimpleActionContract.SimpleActionModel {

    @Override
    public b0_2<NullResult> submitAction() {
        return b0_2.of(Observable.empty());
    }

    @Override
    public b0_2<NullResult> cancelAction() {
        return b0_2.of(Observable.empty());
    }
}
