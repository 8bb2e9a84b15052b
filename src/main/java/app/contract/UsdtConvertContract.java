/*
 * Declares the Usdt conversion step: the view supplies an int convert type and a currency string,
 * and reports the start, completion with a CostResultBean, and hideLoading, while convertUsdt
 * sends a ConvertUsdtRequest.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.request.ConvertUsdtRequest;
import com.syrabex.libservice.server.entity.CostResultBean;

/**
 * Describe: USDT转换
 */
public interface UsdtConvertContract {

    interface UsdtConvertView extends BaseView2 {

        int getConvertType();

        String getConvertCurrency();

        void showConvertStart();

        void showConvertDone(CostResultBean resultBean);

        void hideLoading();
    }


    interface UsdtConvertApi extends BaseModel {

        io.reactivex.Observable<CostResultBean> convertUsdt(ConvertUsdtRequest convertUsdtRequest);
    }
}
