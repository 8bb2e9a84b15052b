/*
 * Declares the income contract: the model loads an IncomeResult as an Observable and the view
 * shows it.
 */
package app.contract;

import com.syrabex.appuser.server.result.IncomeResult;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

public interface IncomeContract {
    interface IncomeView extends BaseView2 {
        void showIncome(IncomeResult result);
    }

    interface IncomeApi extends BaseModel {
        io.reactivex.Observable<IncomeResult> loadIncome();
    }
}
