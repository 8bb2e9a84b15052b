package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.SelectCountryBean;

import java.util.List;

import app.mvp.contract.CountryContract;
import io.reactivex.b0_2;

/**
 * Loads the recommended countries from the server.
 */
public class CountryModelImpl implements CountryContract.CountryModel {

    @Override
    public b0_2<List<SelectCountryBean>> queryCountryList() {
        return LiveApiRepo.get().queryCountryList();
    }
}
