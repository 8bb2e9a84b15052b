/*
 * Registers the app's service implementations so that ARouter can find each one by the service
 * interface it implements. The key is the interface's fully qualified name, and the value is the
 * RouteMeta of the implementing class, with its own path and group. A lookup by interface class
 * goes through this table, so a key must match that interface's getName() exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * The app's services (@Route classes that are IProviders), by the service interface they are
 * found by, in the form arouter-compiler makes.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.syrabex.libservice.router.service.GameBetRouterService", RouteMeta.build(RouteType.PROVIDER, com.syrabex.applive.service.GameBetRouterServiceImpl.class, "/live/GameBetDialog", "live", null, -1, -2147483648));
    providers.put("com.syrabex.libservice.router.service.CallRouterService", RouteMeta.build(RouteType.PROVIDER, com.syrabex.applive.service.CallRouterServiceImpl.class, "/live/service/call", "live", null, -1, -2147483648));
    providers.put("com.syrabex.modernize.api.interfaces.OffRechargeDialogService", RouteMeta.build(RouteType.PROVIDER, com.syrabex.mobile.ui.offrechargedialog.OffRechargeDialogServiceImpl.class, "/app/matchcard/OffRechargeDialog", "app", null, -1, -2147483648));
    providers.put("com.syrabex.modernize.api.interfaces.WebGameService", RouteMeta.build(RouteType.PROVIDER, com.syrabex.mobile.helper.WebGameServiceImpl.class, "/app/main/WebGame", "app", null, -1, -2147483648));
    providers.put("com.syrabex.facedetector.api.FaceDetectorService", RouteMeta.build(RouteType.PROVIDER, com.syrabex.facedetector.FaceDetectorServiceStandIn.class, "/face_detector/transitions", "face_detector", null, -1, -2147483648));
    // ARouter itself looks up DegradeService when a navigation finds no route, so this entry makes
    // RouteDegradeService the handler for those failures.
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, com.syrabex.libservice.router.RouteDegradeService.class, "/service/degrade", "service", null, -1, -2147483648));
    // The package of the key differs from the package of the implementation; only the key decides
    // which interface finds this entry.
    providers.put("com.syrabex.libservice.router.service.MessageService", RouteMeta.build(RouteType.PROVIDER, app.message.service.MessageRouterServiceImpl.class, "/message/service", "message", null, -1, -2147483648));
  }
}
