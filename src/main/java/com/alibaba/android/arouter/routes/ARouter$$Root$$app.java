package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, in the form arouter-compiler makes from the @Route classes: each group
 * name with the table of its routes, which ARouter loads when a route of the group is first used.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("face_detector", ARouter$$Group$$face_detector.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("serviceUp", ARouter$$Group$$serviceUp.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
