/*
 * Supplies the game list by calling UserApiRepo.getGameList with a null argument and returning its
 * Observable untouched.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.libservice.server.entity.GameBean;

import app.contract.GameListContract;

import io.reactivex.Observable;

import java.util.List;

public class GameListModel implements GameListContract.GameListApi {

    @Override
    public Observable<List<GameBean>> fetchGames() {
        return UserApiRepo.get().getGameList(null);
    }
}
