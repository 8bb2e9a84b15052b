/*
 * Delegates the sign-in screen's two calls: it reads the user's sign record through UserApiRepo
 * and signs in through InfoApiRepo.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.libservice.server.api.InfoApiRepo;
import com.syrabex.libservice.server.entity.MySignBean;
import com.syrabex.libservice.server.entity.SignResultBean;

import app.contract.SignContract;

import io.reactivex.Observable;

/**
 * Daily sign-in: the user's days and prizes, and today's sign-in.
 */
public class SignModel implements SignContract.SignPresenter {

    @Override
    public Observable<MySignBean> loadMySign() {
        return UserApiRepo.get().fetchMySign();
    }

    @Override
    public Observable<SignResultBean> signIn() {
        // Takes no request, so nothing about the day is sent from here.
        return InfoApiRepo.get().requestSign();
    }
}
