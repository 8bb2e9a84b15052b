package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "serviceUp", in the form arouter-compiler makes from the @Route classes.
 */
public class ARouter$$Group$$serviceUp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/serviceUp/sign/pwd", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.libservice.ui.activity.SignUpPwdActivity.class, "/serviceUp/sign/pwd", "serviceUp", null, -1, -2147483648));
  }
}
