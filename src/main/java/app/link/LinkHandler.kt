/*
 * Turns a link string into a router bean and opens the matching screen, choosing the first branch
 * that matches in a fixed order: address type 3 opens the bet game, address type 4 opens a web
 * game, a same-host https link opens a web dialog with encrypted session params, then the Android
 * routes for the bet dialog and the gift dialog. Before opening any game, the optional filter is
 * asked with the game id, and a false answer consumes the link unopened. A game launch first posts
 * "tag_room_game_cancel" on RxBus. handleLink is the same call with no filter.
 */
package app.link

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.syrabex.baishungame.api.GameApi
import com.syrabex.baishungame.api.GameSourceTypeHolder
import com.syrabex.baishungame.api.GameSourceType
import com.syrabex.libbase.base.activity.BaseActivity
import com.syrabex.libbase.server.ServerManager
import com.syrabex.libbase.utils.LanguageUtil
import com.syrabex.libservice.component.web.WebGameDialog
import com.syrabex.libservice.manager.party.PartyManager
import com.syrabex.libservice.router.RouteNavigator
import com.syrabex.libservice.router.service.IGameBetService
import com.syrabex.libservice.utils.UserUtil
import com.syrabex.modernize.api.interfaces.WebGameService
import com.syrabex.modernize.api.interfaces.WebGameSourceType
import com.syrabex.modernize.api.interfaces.setCurrentWebGameSourceType
import com.dalrivel.rxbus.RxBus
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException

object LinkHandler {

    private fun buildEncryptedParams(linkUrl: String): String {
        val text_signBuilder = StringBuilder()
        text_signBuilder.setLength(0)
        val data_text: String
        data_text = try {
            val jsonObject = JSONObject()
            jsonObject.put("token", UserUtil.getToken())
            ServerManager.get().getServerEncrypt()
                .encrypt(jsonObject.toString())
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
        // The token is URL-encoded twice, so a "+" in it becomes "%2B" and then "%252B".
        return text_signBuilder.append(linkUrl)
            .append("&objectId=").append(PartyManager.getInstance().getRoomInfo().lastDetailId)
            .append("&language=").append(LanguageUtil.getCurrentLanguage())
            .append("&userId=").append(UserUtil.getUserId())
            .append("&token=").append(
                EncodeUtils.urlEncode(EncodeUtils.urlEncode(UserUtil.getToken()))
            )
            .append("&params=").append(
                data_text
            ).toString()
    }

    /**
     * Returns true when the link was handled; a [giftPanelGameFilter] returning false consumes the link without opening it.
     */
    @JvmOverloads
    fun handleLinkWithFilter(
        linkUrl: String,
        context: Context,
        giftPanelGameFilter: ((gameId: Int) -> Boolean)? = null
    ): Boolean {
        val routerBean = RouteNavigator.parseRouterBean(linkUrl)

        // Only a BaseActivity can supply the fragment manager, so an address type 3 link from any
        // other context falls through to the later branches.
        if (routerBean.addressType == 3 && context is BaseActivity<*>) {
            val mGameBetApi = GameApi.getGameBetApi()
            if (mGameBetApi != null) {
                // The Long game id is narrowed to Int for the filter; a false result still returns
                // true, so the caller treats the link as handled.
                if (giftPanelGameFilter != null && !giftPanelGameFilter(routerBean.gameId.toInt())) {
                    return true
                }

                RxBus.get().post("", "tag_room_game_cancel")
                mGameBetApi
                    .showGameBet(
                        context.getSupportFragmentManager(),
                        routerBean.gameId,
                        linkUrl
                    )
            }

            // Returns true even when no bet API exists, in which case nothing is shown.
            return true
        }

        if (routerBean.addressType == 4) {

            // The safe cast yields null when the route does not resolve to a WebGameService, and
            // the link is still reported handled.
            val mWebGameService = ARouter.getInstance()
                .build("/app/main/WebGame")
                .navigation() as? WebGameService
            if (mWebGameService != null) {
                if (giftPanelGameFilter != null && !giftPanelGameFilter(routerBean.gameId.toInt())) {
                    return true
                }

                RxBus.get().post("", "tag_room_game_cancel")

                // This shadows the context parameter, so the web game opens on the current top
                // activity rather than on the caller's context.
                val context = ActivityUtils.getTopActivity()
                // Outside a room (roomId 0) both id arguments fall back to the user id; for
                // example, roomId 0 and userId 42 pass 42 and 42.
                mWebGameService.launch(
                    context,
                    true,
                    linkUrl,
                    null,
                    UserUtil.getUser().areaCode,
                    if (PartyManager.getInstance().roomId == 0L) UserUtil.getUserId() else PartyManager.getInstance().roomId,
                    if (PartyManager.getInstance().roomId == 0L) UserUtil.getUserId() else PartyManager.getInstance().roomId,
                    routerBean.gameId
                )
            }
            return true
        }

        // Every link that reaches this point resets both game source types to UNKNOWN, even if it
        // is later rejected.
        GameSourceTypeHolder.setSourceType(GameSourceType.UNKNOWN)
        setCurrentWebGameSourceType(WebGameSourceType.UNKNOWN)

        // The session token goes only over https to the app's own server.
        if (linkUrl.startsWith("https://") &&
            Uri.parse(linkUrl).host == Uri.parse(ServerManager.get().serverConfig.url).host) {
            if (giftPanelGameFilter != null && !giftPanelGameFilter(routerBean.gameId.toInt())) {
                return true
            }

            RxBus.get().post("", "tag_room_game_cancel")
            val webGameDialog = WebGameDialog(context)
            webGameDialog.setEncryptedParams(buildEncryptedParams(linkUrl))
            // A game id above 0 opens the dialog in game mode with that id; 0 or less shows it as
            // a plain web page.
            if (routerBean.gameId > 0) {
                webGameDialog.setGameMode(true)
                webGameDialog.setGameId(routerBean.gameId.toInt())
            }
            webGameDialog.show()
            return true
        }

        // With no Android route to match, false tells the caller the link was not handled here.
        if (TextUtils.isEmpty(routerBean.androidUrl)) {
            return false
        }

        if (routerBean.androidUrl == "/live/GameBetActivity" && context is BaseActivity<*>) {
            if (giftPanelGameFilter != null && !giftPanelGameFilter(routerBean.gameId.toInt())) {
                return true
            }

            RxBus.get().post("", "tag_room_game_cancel")
            val mGameBetApi = ARouter.getInstance().build("/live/GameBetDialog")
                .navigation() as IGameBetService
            // Passes 7 as the first argument unchanged, along with the game id narrowed to Int.
            mGameBetApi.show(
                context.getSupportFragmentManager(),
                7,
                routerBean.gameId.toInt()
            )
            return true
        }

        if (routerBean.androidUrl == "/live/GiftDialog") {
            // The gift dialog is opened only through the event bus with the gift id, and the
            // filter is not consulted here.
            RxBus.get().post(routerBean.giftId, "tagShowGiftDialog")
            return true
        }

        return false
    }

    @JvmOverloads
    fun handleLink(linkUrl: String, context: Context): Boolean {
        // Passing a null filter means every game branch opens without a check.
        return handleLinkWithFilter(linkUrl, context, null)
    }
}
