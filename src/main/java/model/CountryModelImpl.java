/*
 * One-call model: the recommended-country list comes straight from the live API, with nothing
 * cached.
 */
package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.SelectCountryBean;

import java.util.List;

import app.mvp.contract.CountryContract;
import io.reactivex.Observable;

/**
 * Loads the recommended countries from the server.
 */
public class CountryModelImpl implements CountryContract.CountryModel {

    @Override
    public Observable<List<SelectCountryBean>> queryCountryList() {
        // Takes no request, so every call asks the server for the same list anew.
        return LiveApiRepo.get().queryCountryList();
    }
}
