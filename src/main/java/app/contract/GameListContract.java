/*
 * Pairs a view that only declares an error-message callback with an Api whose argument-less
 * fetchGames emits a List of GameBean.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.libservice.server.entity.GameBean;

import java.util.List;

/**
 * Describe: 游戏列表
 */
public interface GameListContract {
	interface GameListView extends BaseView2 {
		void iViewShowErrorMessage(String msg);
	}

	interface GameListApi extends BaseModel {
		/**
		 * 获取游戏列表
		 */
		io.reactivex.Observable<List<GameBean>> fetchGames();
	}
}
