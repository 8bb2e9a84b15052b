package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "live", in the form arouter-compiler makes from the @Route classes.
 */
public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live/GameBetDialog", RouteMeta.build(RouteType.PROVIDER, com.syrabex.applive.service.GameBetRouterServiceImpl.class, "/live/GameBetDialog", "live", null, -1, -2147483648));
    atlas.put("/live/watchStream", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.WatchStreamActivity.class, "/live/watchStream", "live", new java.util.HashMap<String, Integer>(){{put("playUrl", 8); }}, -1, -2147483648));
    atlas.put("/live/rank", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.AnchorRankingActivity.class, "/live/rank", "live", null, -1, -2147483648));
    atlas.put("/live/rank/anchor", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.AnchorRankingFragment.class, "/live/rank/anchor", "live", new java.util.HashMap<String, Integer>(){{put("listType", 3); }}, -1, -2147483648));
    atlas.put("/live/call/match", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.CallMatchFragment.class, "/live/call/match", "live", null, -1, -2147483648));
    atlas.put("/live/call/prepare", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.CallPrepareFragment.class, "/live/call/prepare", "live", null, -1, -2147483648));
    atlas.put("/live/discover", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.LiveDiscoverFragment.class, "/live/discover", "live", null, -1, -2147483648));
    atlas.put("/live/CallAIResultActivity", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.CallAIResultActivity.class, "/live/CallAIResultActivity", "live", new java.util.HashMap<String, Integer>(){{put("callMatchBean", 9); }}, -1, -2147483648));
    atlas.put("/live/home/common", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.LiveCommonFragment.class, "/live/home/common", "live", new java.util.HashMap<String, Integer>(){{put("type", 8); }}, -1, -2147483648));
    atlas.put("/live/game", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.LiveGameFragment.class, "/live/game", "live", null, -1, -2147483648));
    atlas.put("/live/liveHome", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.LiveHomeFragment.class, "/live/liveHome", "live", null, -1, -2147483648));
    atlas.put("/live/callFake", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.applive.ui.activity.CallFakeActivity.class, "/live/callFake", "live", new java.util.HashMap<String, Integer>(){{put("userCommonBean", 9); put("type", 3); }}, -1, -2147483648));
    atlas.put("/live/home/liveRoom", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.applive.ui.fragments.LiveRoomListFragment.class, "/live/home/liveRoom", "live", null, -1, -2147483648));
  }
}
