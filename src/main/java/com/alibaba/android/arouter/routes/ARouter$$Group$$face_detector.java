package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "face_detector", in the form arouter-compiler makes from the @Route classes.
 */
public class ARouter$$Group$$face_detector implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/face_detector/transitions", RouteMeta.build(RouteType.PROVIDER, com.syrabex.facedetector.FaceDetectorServiceStandIn.class, "/face_detector/transitions", "face_detector", null, -1, -2147483648));
  }
}
