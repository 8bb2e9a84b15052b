package server.user;

import server.StandInServer;

/**
 * The user module's endpoints of the API server stand-in.
 */
public final class UserRoutes {

    private UserRoutes() {
    }

    public static void register(StandInServer server) {
        server.route("GET", "v1/user/guide/mine", new GuideMineHandler(server.getStore()));
        RelationHandler relation = new RelationHandler(server.getStore());
        server.route("GET", "v1/user/relation", relation.list());
        server.route("PUT", "v1/user/relation", relation.update());
        server.route("GET", "v1/user/access", relation.list());
        CallCardHandler callCard = new CallCardHandler(server.getStore());
        server.route("GET", "v1/user/callCard/info", callCard.info());
        server.route("POST", "v1/user/callCard/receive", callCard.receive());
        server.route("GET", "v1/user/recharge/epay/order/list", new EpayOrderHandler(server.getStore()));
        server.route("POST", "v1/user/info", new CompleteInfoHandler(server.getStore()));
        server.route("GET", "v1/user/game/list", new GameListHandler(server.getStore()));
        server.route("GET", "v1/user/recharge/acting/recommend", SeedHandler.list(server.getStore(), "proxyUsers"));
        server.route("GET", "v1/user/recharge/multi/pay/price/list/new", SeedHandler.object(server.getStore(), "rechargePrices"));
        server.route("GET", "v1/user/recharge/act/promotion", SeedHandler.object(server.getStore(), "rechargeAction"));
        server.route("GET", "v1/user/recharge/h5/active/info", SeedHandler.object(server.getStore(), "mockPicRecharge"));
        server.route("GET", "v1/user/recharge/vip/notice", SeedHandler.object(server.getStore(), "vipRechargeNotice"));
        server.route("POST", "v1/user/event/addTrack", new RechargeTrackHandler(server.getStore()));
        server.route("GET", "v1/user/gift/wall", new GiftWallHandler(server.getStore()));
        UserPageHandler page = new UserPageHandler(server.getStore());
        server.route("GET", "v1/user/isRelation", page.relation());
        server.route("GET", "v1/user/labels", page.labels());
        server.route("POST", "v1/user/access", page.visit());
        server.route("GET", "v1/user/search", page.search());
        PhotoHandler photos = new PhotoHandler(server.getStore());
        server.route("GET", "v1/user/photo/list", photos.list());
        server.route("POST", "v1/user/photo/upload", photos.upload());
        server.route("POST", "v1/user/photo/delete", photos.delete());
        server.route("POST", "v1/user/photo/unlock", photos.unlock());
        server.route("POST", "v1/user/photoLibrary", photos.buy());
        LivePhotoHandler livePhoto = new LivePhotoHandler(server.getStore());
        server.route("GET", "v1/user/livePhoto", livePhoto.get());
        server.route("POST", "v1/user/livePhoto", livePhoto.upload());
        TokenBonusHandler tokenBonus = new TokenBonusHandler(server.getStore());
        server.route("GET", "v1/user/assets/tokenBonus/history", tokenBonus.history());
        server.route("GET", "v1/user/assets/tokenBonus/detail", tokenBonus.detail());
        server.route("GET", "v1/user/assets/consumptions", tokenBonus.consumptions());
        server.route("POST", "v1/user/recharge/usdt", new UsdtRechargeHandler(server.getStore()));
        IncomeHandler income = new IncomeHandler(server.getStore());
        server.route("GET", "v1/user/income", income.summary());
        server.route("GET", "v1/user/income/report", income.report());
        WithdrawHandler withdraw = new WithdrawHandler(server.getStore());
        server.route("GET", "v1/user/app/withdrawTypes", withdraw.types());
        server.route("GET", "v1/user/assets/bankCode", withdraw.banks());
        server.route("GET", "v2/user/assets/withdraw/account", withdraw.accounts());
        server.route("POST", "v2/user/assets/withdraw/account", withdraw.addAccount());
        server.route("DELETE", "v2/user/assets/withdraw/account", withdraw.deleteAccount());
        server.route("GET", "v2/user/assets/withdraw/oftenAccount", withdraw.oftenAccount());
        server.route("POST", "v2/user/assets/withdraw/oftenAccount", withdraw.chooseOftenAccount());
        server.route("GET", "v2/user/assets/maxWithdraw", withdraw.maxWithdraw());
        server.route("GET", "v2/user/assets/withdrawDifference", withdraw.difference());
        server.route("POST", "v2/user/assets/withdraw", withdraw.withdraw());
    }
}
