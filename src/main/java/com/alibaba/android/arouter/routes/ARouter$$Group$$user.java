/*
 * Fills the route table of group "user": each put maps a path to a RouteMeta naming the activity
 * or fragment class ARouter creates for that path. ARouter$$Root$$app maps the group name "user"
 * to this class, so loadInto runs when a "user" path is first looked up, and navigation then reads
 * entries by the exact path key. Every path here starts with "/user/" and every entry names "user"
 * as its group, matching the name the root registers it under.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "user", in the form arouter-compiler makes from the @Route classes.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The single parameter withdrawBankInfoAndRate has code 9. In ARouter's TypeKind order 3 is
    // int, 4 long, 8 String and 9 Serializable, so this one is read as a Serializable extra.
    atlas.put("/user/activity/bankCodeSelect", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.BankCodeSelectActivity.class, "/user/activity/bankCodeSelect", "user", new java.util.HashMap<String, Integer>(){{put("withdrawBankInfoAndRate", 9); }}, -1, -2147483648));
    atlas.put("/user/activity/callCard", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.CallCardActivity.class, "/user/activity/callCard", "user", null, -1, -2147483648));
    atlas.put("/user/edit", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.UserEditActivity.class, "/user/edit", "user", null, -1, -2147483648));
    // userId has code 4 here and in /user/home and /user/photoPremium, so callers pass it as a
    // long for all three routes.
    atlas.put("/user/giftList", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.UserHomeGiftActivity.class, "/user/giftList", "user", new java.util.HashMap<String, Integer>(){{put("userId", 4); }}, -1, -2147483648));
    // A FRAGMENT route is not started like an activity: navigating to it yields a new instance of
    // the fragment class for the caller to place.
    atlas.put("/user/MyFragment", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.appuser.ui.fragment.MyFragment.class, "/user/MyFragment", "user", null, -1, -2147483648));
    atlas.put("/user/order", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.RechargeOrderActivity.class, "/user/order", "user", null, -1, -2147483648));
    atlas.put("/user/rechargeDiamond", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.RechargeDiamondActivity.class, "/user/rechargeDiamond", "user", null, -1, -2147483648));
    atlas.put("/user/blacklist", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.BlacklistActivity.class, "/user/blacklist", "user", null, -1, -2147483648));
    atlas.put("/user/about", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.AboutActivity.class, "/user/about", "user", null, -1, -2147483648));
    // /user/diamond above and this path both lead to DiamondActivity; each path needs its own key,
    // and moving the screen means changing both entries.
    atlas.put("/user/diamond", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.account.DiamondActivity.class, "/user/diamond", "user", null, -1, -2147483648));
    atlas.put("/user/goldDiamondDetail", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.account.DiamondActivity.class, "/user/goldDiamondDetail", "user", null, -1, -2147483648));
    // The guide exists as this fragment route and the activity route below, with different
    // classes, told apart only by the path.
    atlas.put("/user/fragment/meGuide", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.appuser.ui.fragment.UserGuideFragment.class, "/user/fragment/meGuide", "user", null, -1, -2147483648));
    atlas.put("/user/meGuide", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.UserGuideActivity.class, "/user/meGuide", "user", null, -1, -2147483648));
    atlas.put("/user/income", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.IncomeActivity.class, "/user/income", "user", null, -1, -2147483648));
    atlas.put("/user/incomeReport", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.IncomeReportActivity.class, "/user/incomeReport", "user", null, -1, -2147483648));
    atlas.put("/user/cash", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.WithdrawActivity.class, "/user/cash", "user", null, -1, -2147483648));
    atlas.put("/user/cashOut", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.CashOutActivity.class, "/user/cashOut", "user", null, -1, -2147483648));
    atlas.put("/user/logoff", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.AccountCancelActivity.class, "/user/logoff", "user", null, -1, -2147483648));
    atlas.put("/user/selectLanguage", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.SelectLanguageActivity.class, "/user/selectLanguage", "user", null, -1, -2147483648));
    atlas.put("/user/rechargeUSDT", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.UsdtRechargeActivity.class, "/user/rechargeUSDT", "user", null, -1, -2147483648));
    atlas.put("/user/setting", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.SettingActivity.class, "/user/setting", "user", null, -1, -2147483648));
    atlas.put("/user/publishVideo", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.video.PublishVideoActivity.class, "/user/publishVideo", "user", null, -1, -2147483648));
    atlas.put("/user/MyVideoActivity", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.video.MyVideoActivity.class, "/user/MyVideoActivity", "user", null, -1, -2147483648));
    // playUrl has code 8, a String extra.
    atlas.put("/user/VideoPlayActivity", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.video.VideoPlayActivity.class, "/user/VideoPlayActivity", "user", new java.util.HashMap<String, Integer>(){{put("playUrl", 8); }}, -1, -2147483648));
    atlas.put("/user/home", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.UserHomeActivity.class, "/user/home", "user", new java.util.HashMap<String, Integer>(){{put("userId", 4); }}, -1, -2147483648));
    atlas.put("/user/info/information", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.appuser.ui.fragment.UserInformationFragment.class, "/user/info/information", "user", null, -1, -2147483648));
    atlas.put("/user/info/video", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.appuser.ui.fragment.UserVideoFragment.class, "/user/info/video", "user", null, -1, -2147483648));
    atlas.put("/user/searchUser", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.UserSearchActivity.class, "/user/searchUser", "user", null, -1, -2147483648));
    // Three injected fields: userId and otherId both with code 4, and location with code 3, an
    // int.
    atlas.put("/user/photoPremium", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.UserPhotoPremiumActivity.class, "/user/photoPremium", "user", new java.util.HashMap<String, Integer>(){{put("userId", 4); put("otherId", 4); put("location", 3); }}, -1, -2147483648));
    atlas.put("/user/videoCharge", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.VideoChargeActivity.class, "/user/videoCharge", "user", null, -1, -2147483648));
    atlas.put("/user/TreasureBox", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.TreasureBoxActivity.class, "/user/TreasureBox", "user", null, -1, -2147483648));
    // This fragment route also declares an injected field, listType with code 3, which ARouter
    // hands to the fragment in its arguments bundle.
    atlas.put("/user/treasure/prop", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.appuser.ui.fragment.TreasurePropFragment.class, "/user/treasure/prop", "user", new java.util.HashMap<String, Integer>(){{put("listType", 3); }}, -1, -2147483648));
    atlas.put("/user/myLevel", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.MyLevelActivity.class, "/user/myLevel", "user", null, -1, -2147483648));
    atlas.put("/user/invitation_reward", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.InvitationRewardActivity.class, "/user/invitation_reward", "user", null, -1, -2147483648));
    atlas.put("/user/invite", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.InviteActivity.class, "/user/invite", "user", null, -1, -2147483648));
    atlas.put("/user/signIn", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.SignInActivity.class, "/user/signIn", "user", null, -1, -2147483648));
    atlas.put("/user/activity/weeklyTask", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.WeeklyTasksActivity.class, "/user/activity/weeklyTask", "user", null, -1, -2147483648));
    // There are activity and fragment routes for the weekly tasks, but only this fragment route
    // declares a parameter: type, with code 3.
    atlas.put("/user/fragment/weeklyTask", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.appuser.ui.fragment.WeeklyTasksFragment.class, "/user/fragment/weeklyTask", "user", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    atlas.put("/user/guild/manager", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.GuildManagerActivity.class, "/user/guild/manager", "user", null, -1, -2147483648));
    atlas.put("/user/activity/guildJoin", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.GuildJoinActivity.class, "/user/activity/guildJoin", "user", null, -1, -2147483648));
    // The last entry; the group keeps no state of its own, and each call only writes into the map
    // it is given.
    atlas.put("/user/newPhoto", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appuser.ui.activity.UserNewPhotoActivity.class, "/user/newPhoto", "user", null, -1, -2147483648));
  }
}
