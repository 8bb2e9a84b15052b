/*
 * Pairs the income report screen with its data source: the model fetches income rows for a
 * request, and the view takes the rows and then stops its refresh.
 */
package contract;

import com.syrabex.appuser.server.request.IncomesRequest;
import com.syrabex.appuser.server.result.IncomeResult;

import java.util.List;

import base.BaseModel;
import base.BaseView2;

/**
 * Describe: 收入报表
 */
public interface IncomesContract {

    interface IncomesView extends BaseView2 {
        /**
         * Receives the income rows of the month.
         */
        void getIncomes(List<IncomeResult> incomes);

        void stopRefresh();
    }

    interface IncomesApi extends BaseModel {
        io.reactivex.Observable<List<IncomeResult>> fetchIncomes(IncomesRequest request);
    }
}
