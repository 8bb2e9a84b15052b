/*
 * The model fetches games and banners without arguments, yet the view exposes only an error
 * message callback. These results therefore have no dedicated success callback in this contract.
 */
package app.mvp.contract;

import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.GameBean;

import io.reactivex.Observable;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

public interface GameBannerContract {

    interface GameBannerView extends BaseView2 {

        void iViewShowErrorMessage(String message);

    }

    interface GameBannerModel extends BaseModel {

        // 获取游戏列表
        Observable<List<GameBean>> queryGames();

        // 获取Banner
        Observable<List<BannerBean>> queryBanners();
    }
}
