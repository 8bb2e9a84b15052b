/*
 * Registers group "message". The chat, stranger and system message screens each appear twice, once
 * as an activity route and once as a fragment route, alongside the message home tab and one
 * provider service. None of these routes declares autowired parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "message", in the form arouter-compiler makes from the @Route classes.
 */
public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The activity and fragment forms use separate paths, /message/chat and /message/chatFragment,
    // so a caller picks the host kind by the path it navigates to.
    atlas.put("/message/chat", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appmessage.ui.activity.PrivateChatActivity.class, "/message/chat", "message", null, -1, -2147483648));
    atlas.put("/message/strange", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appmessage.ui.activity.StrangerMessageActivity.class, "/message/strange", "message", null, -1, -2147483648));
    atlas.put("/message/systemMsg", RouteMeta.build(RouteType.ACTIVITY, com.syrabex.appmessage.ui.activity.SystemMessageActivity.class, "/message/systemMsg", "message", null, -1, -2147483648));
    atlas.put("/message/messageHome", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.appmessage.ui.fragment.MessageFragment.class, "/message/messageHome", "message", null, -1, -2147483648));
    // This provider's class lives in app.message.service, a different package from the screens;
    // callers reach it by the /message/service path.
    atlas.put("/message/service", RouteMeta.build(RouteType.PROVIDER, app.message.service.MessageRouterServiceImpl.class, "/message/service", "message", null, -1, -2147483648));
    atlas.put("/message/strangeFragment", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.appmessage.ui.fragment.StrangerMessageFragment.class, "/message/strangeFragment", "message", null, -1, -2147483648));
    atlas.put("/message/systemMsgFragment", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.appmessage.ui.fragment.SystemMessageFragment.class, "/message/systemMsgFragment", "message", null, -1, -2147483648));
    atlas.put("/message/chatFragment", RouteMeta.build(RouteType.FRAGMENT, com.syrabex.appmessage.ui.fragment.PrivateChatFragment.class, "/message/chatFragment", "message", null, -1, -2147483648));
  }
}
