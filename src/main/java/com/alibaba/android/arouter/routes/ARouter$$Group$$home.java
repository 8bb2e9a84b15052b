/*
 * Registers the two activity routes of group "home", each with the names and value kinds of the
 * extras it accepts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "home", in the form arouter-compiler makes from the @Route classes.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map gives each extra's ARouter TypeKind ordinal. Here 8 is String, so jumpPath and
    // userId both arrive as strings; in the relation route, 3 is int and 4 is long.
    atlas.put("/home/home", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.apphome.ui.activity.HomeActivity.class, "/home/home", "home", new java.util.HashMap<String, Integer>(){{put("jumpPath", 8); put("userId", 8); }}, -1, -2147483648));
    atlas.put("/home/relation", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.apphome.ui.activity.RelationActivity.class, "/home/relation", "home", new java.util.HashMap<String, Integer>(){{put("type", 3); put("otherId", 4); }}, -1, -2147483648));
  }
}
