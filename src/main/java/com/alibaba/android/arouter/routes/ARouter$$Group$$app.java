/*
 * Registers the two provider services of route group "app" into ARouter's route table, keyed by
 * path, when the library loads this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "app", in the form arouter-compiler makes from the @Route classes.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A PROVIDER route is fetched as a service object rather than opened as a screen. The null
    // parameter map means nothing is autowired from the postcard.
    atlas.put("/app/matchcard/OffRechargeDialog", RouteMeta.build(RouteType.PROVIDER, com.syrabex.mobile.ui.offrechargedialog.OffRechargeDialogServiceImpl.class, "/app/matchcard/OffRechargeDialog", "app", null, -1, -2147483648));
    atlas.put("/app/main/WebGame", RouteMeta.build(RouteType.PROVIDER, com.syrabex.mobile.helper.WebGameServiceImpl.class, "/app/main/WebGame", "app", null, -1, -2147483648));
  }
}
