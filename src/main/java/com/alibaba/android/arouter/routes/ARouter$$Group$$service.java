/*
 * Registers group "service": mostly account screens as activity routes, plus a web screen, a
 * welcome screen and one provider. Three of the account routes declare phoneNum and areaCode as
 * String extras. A caller moving between those screens hands both values on under the same names.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "service", in the form arouter-compiler makes from the @Route classes.
 */
public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/complete_info", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.libservice.ui.activity.CompleteInfoActivity.class, "/service/complete_info", "service", null, -1, -2147483648));
    // phoneNum and areaCode are TypeKind 8, String. A value put with withLong would not be read by
    // the String injection, and the field would keep its default.
    atlas.put("/service/sign/phoneCode", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.libservice.ui.activity.SignInByPhoneCodeActivity.class, "/service/sign/phoneCode", "service", new java.util.HashMap<String, Integer>(){{put("phoneNum", 8); put("areaCode", 8); }}, -1, -2147483648));
    atlas.put("/service/recoverPwd", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.libservice.ui.activity.ResetPasswordActivity.class, "/service/recoverPwd", "service", new java.util.HashMap<String, Integer>(){{put("phoneNum", 8); put("areaCode", 8); }}, -1, -2147483648));
    atlas.put("/service/bindPhone", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.libservice.ui.activity.BindPhoneActivity.class, "/service/bindPhone", "service", null, -1, -2147483648));
    atlas.put("/service/areaCode", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.libservice.ui.activity.AreaCodeActivity.class, "/service/areaCode", "service", null, -1, -2147483648));
    // Unlike the other entries this is a PROVIDER, so navigating to it yields a service object,
    // not a screen.
    atlas.put("/service/degrade", RouteMeta.build(RouteType.PROVIDER, com.syrabex.libservice.router.RouteDegradeService.class, "/service/degrade", "service", null, -1, -2147483648));
    atlas.put("/service/login", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.libservice.ui.activity.LoginActivity.class, "/service/login", "service", null, -1, -2147483648));
    atlas.put("/service/web", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.libservice.component.web.WebActivity.class, "/service/web", "service", null, -1, -2147483648));
    // Welcome and login, like the other parameterless routes, get a null map, so ARouter injects
    // no fields for them.
    atlas.put("/service/welcome", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.libservice.ui.activity.WelcomeActivity.class, "/service/welcome", "service", null, -1, -2147483648));
    atlas.put("/service/sign/phonePwd", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.libservice.ui.activity.SignInByPhonePwdActivity.class, "/service/sign/phonePwd", "service", new java.util.HashMap<String, Integer>(){{put("phoneNum", 8); put("areaCode", 8); }}, -1, -2147483648));
    // Phone sign-up takes no parameters, unlike the sign-in and reset routes that receive phoneNum
    // and areaCode.
    atlas.put("/service/signUp/phone", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.libservice.ui.activity.SignUpByPhoneActivity.class, "/service/signUp/phone", "service", null, -1, -2147483648));
  }
}
