/*
 * Fills ARouter's route table with every path of group "live": providers for services, activities,
 * and fragments for home tabs, call stages and rankings. ARouter calls loadInto the first time a
 * path under /live is navigated, then looks routes up by exact path. A path here must therefore
 * match the string the caller builds. The arguments after the group name are the autowired
 * parameter map, the priority and the extras flags.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "live", in the form arouter-compiler makes from the @Route classes.
 */
public class ARouter$$Group$$live implements IRouteGroup {
  /**
   * Each put keys on the full path, so a repeated key would replace the earlier entry rather than
   * add a second one.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Provider routes like this one and the call service below are looked up as service instances
    // rather than launched, and they have no autowired parameters.
    atlas.put("/live/GameBetDialog", RouteMeta.build(RouteType.PROVIDER, com.syrabex.applive.service.GameBetRouterServiceImpl.class, "/live/GameBetDialog", "live", null, -1, -2147483648));
    // The trailing -1 and -2147483648 (Integer.MIN_VALUE) are @Route's default priority and
    // extras, and every route in this group keeps them.
    atlas.put("/live/service/call", RouteMeta.build(RouteType.PROVIDER, com.syrabex.applive.service.CallRouterServiceImpl.class, "/live/service/call", "live", null, -1, -2147483648));
    // The parameter map holds TypeKind ordinals: 8 is String, so playUrl is read as a string
    // extra.
    atlas.put("/live/watchStream", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.WatchStreamActivity.class, "/live/watchStream", "live", new java.util.HashMap<String, Integer>(){{put("playUrl", 8); }}, -1, -2147483648));
    // LiveRoomFragment and LiveRoomActivity share roomId as long (4), liveMode as int (3) and
    // backLiveRoom as boolean (0). The activity adds the two filter strings.
    atlas.put("/live/LiveRoomFragment", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.activity.LiveRoomFragment.class, "/live/LiveRoomFragment", "live", new java.util.HashMap<String, Integer>(){{put("roomId", 4); put("liveMode", 3); put("backLiveRoom", 0); }}, -1, -2147483648));
    atlas.put("/live/LiveRoomActivity", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.LiveRoomActivity.class, "/live/LiveRoomActivity", "live", new java.util.HashMap<String, Integer>(){{put("roomId", 4); put("liveMode", 3); put("backLiveRoom", 0); put("filterCountry", 8); put("filterLanguageCode", 8); }}, -1, -2147483648));
    // Here videoList and position are both typed String (8), while pageNumber is int (3) and
    // otherUserId is long (4). A caller must therefore put position as a string.
    atlas.put("/live/user/playVideo", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.UserPlayVideoActivity.class, "/live/user/playVideo", "live", new java.util.HashMap<String, Integer>(){{put("videoList", 8); put("position", 8); put("otherUserId", 4); put("pageNumber", 3); }}, -1, -2147483648));
    // Navigating to a fragment route builds a new instance that receives the postcard's extras as
    // arguments. This one declares no parameters.
    atlas.put("/live/home/video", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.ShortVideoFragment.class, "/live/home/video", "live", null, -1, -2147483648));
    // PartyRoomActivity takes data and userId as strings, position as int, and isPartyHost,
    // isNineSeat and isPeopleGuide as booleans.
    atlas.put("/live/PartyRoomActivity", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.PartyRoomActivity.class, "/live/PartyRoomActivity", "live", new java.util.HashMap<String, Integer>(){{put("data", 8); put("isPartyHost", 0); put("position", 3); put("userId", 8); put("isNineSeat", 0); put("isPeopleGuide", 0); }}, -1, -2147483648));
    atlas.put("/live/rank", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.AnchorRankingActivity.class, "/live/rank", "live", null, -1, -2147483648));
    // listType is read as an int argument of the ranking fragment.
    atlas.put("/live/rank/anchor", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.AnchorRankingFragment.class, "/live/rank/anchor", "live", new java.util.HashMap<String, Integer>(){{put("listType", 3); }}, -1, -2147483648));
    // The /live/call/ fragments are registered without parameters, so ARouter autowires nothing
    // into them from the postcard.
    atlas.put("/live/call/match", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.CallMatchFragment.class, "/live/call/match", "live", null, -1, -2147483648));
    atlas.put("/live/call/prepare", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.CallPrepareFragment.class, "/live/call/prepare", "live", null, -1, -2147483648));
    atlas.put("/live/call/waiting", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.CallWaitingFragment.class, "/live/call/waiting", "live", null, -1, -2147483648));
    atlas.put("/live/call/calling", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.CallingFragment.class, "/live/call/calling", "live", null, -1, -2147483648));
    atlas.put("/live/call/recharge", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.CallRechargeFragment.class, "/live/call/recharge", "live", null, -1, -2147483648));
    atlas.put("/live/call/CallAIWithFragment", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.CallAIWithFragment.class, "/live/call/CallAIWithFragment", "live", null, -1, -2147483648));
    atlas.put("/live/discover", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.LiveDiscoverFragment.class, "/live/discover", "live", null, -1, -2147483648));
    // 9 marks a Serializable extra, so callMatchBean is put with withSerializable, as it is for
    // CallAIVideoActivity.
    atlas.put("/live/CallAIResultActivity", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.CallAIResultActivity.class, "/live/CallAIResultActivity", "live", new java.util.HashMap<String, Integer>(){{put("callMatchBean", 9); }}, -1, -2147483648));
    atlas.put("/live/home/common", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.LiveCommonFragment.class, "/live/home/common", "live", new java.util.HashMap<String, Integer>(){{put("type", 8); }}, -1, -2147483648));
    atlas.put("/live/game", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.LiveGameFragment.class, "/live/game", "live", null, -1, -2147483648));
    atlas.put("/live/home/match", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.LiveHomeMatchFragment.class, "/live/home/match", "live", null, -1, -2147483648));
    atlas.put("/live/greetingSend", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.GreetingSendActivity.class, "/live/greetingSend", "live", null, -1, -2147483648));
    // 10 marks a Parcelable extra, so greetMessage, like callBean of CallResultActivity, is read
    // as a Parcelable.
    atlas.put("/live/greetingMessage", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.GreetingMessageActivity.class, "/live/greetingMessage", "live", new java.util.HashMap<String, Integer>(){{put("greetMessage", 10); }}, -1, -2147483648));
    atlas.put("/live/liveHome", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.LiveHomeFragment.class, "/live/liveHome", "live", null, -1, -2147483648));
    atlas.put("/live/callResult", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.CallResultActivity.class, "/live/callResult", "live", new java.util.HashMap<String, Integer>(){{put("callBean", 10); }}, -1, -2147483648));
    atlas.put("/live/PartyConfigActivity", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.PartyConfigActivity.class, "/live/PartyConfigActivity", "live", null, -1, -2147483648));
    atlas.put("/live/callWork", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.CallWorkActivity.class, "/live/callWork", "live", null, -1, -2147483648));
    atlas.put("/live/PartyResultActivity", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.PartyResultActivity.class, "/live/PartyResultActivity", "live", new java.util.HashMap<String, Integer>(){{put("message", 8); }}, -1, -2147483648));
    // userCommonBean is Serializable (9) and type is an int (3). The callingFake route instead
    // takes its user as a String.
    atlas.put("/live/callFake", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.CallFakeActivity.class, "/live/callFake", "live", new java.util.HashMap<String, Integer>(){{put("userCommonBean", 9); put("type", 3); }}, -1, -2147483648));
    atlas.put("/live/callingFake", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.CallingFakeActivity.class, "/live/callingFake", "live", new java.util.HashMap<String, Integer>(){{put("fakeCallUser", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/live/CallAIVideoActivity", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.CallAIVideoActivity.class, "/live/CallAIVideoActivity", "live", new java.util.HashMap<String, Integer>(){{put("callMatchBean", 9); }}, -1, -2147483648));
    atlas.put("/live/home/liveRoom", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.LiveRoomListFragment.class, "/live/home/liveRoom", "live", null, -1, -2147483648));
    // The party home tab and its common list share the /live/home/party prefix but are separate
    // entries, because lookup is by exact path.
    atlas.put("/live/home/party", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.party.PartyHomeFragment.class, "/live/home/party", "live", null, -1, -2147483648));
    atlas.put("/live/home/party/common", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.party.PartyCommonFragment.class, "/live/home/party/common", "live", null, -1, -2147483648));
  }
}
