/*
 * Registers the seven activities of group start in ARouter's route table, keyed by path, so
 * navigating to a path such as /start/mainIndex opens the mapped Activity class. Every route
 * passes the same two trailing values, and only the web page route declares a parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velvitix.health.health_ui.activity.AboutUsActivity;
import com.velvitix.health.health_ui.activity.BackgroundShowActivity;
import com.velvitix.health.health_ui.activity.CommWebActivity;
import com.velvitix.health.health_ui.activity.HealthSplashActivity;
import com.velvitix.health.health_ui.activity.MainActivity;
import com.velvitix.health.health_ui.activity.SettingUserInfoActivity;
import com.velvitix.health.health_ui.activity.UpdateSleepDateActivity;
import java.lang.Override;
import java.lang.String;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "start", in the form ARouter generates from the @Route annotations. */
public class ARouter$$Group$$start implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths are compared as whole strings, so /start/aboutUsPag must be used exactly as written
    // here.
    atlas.put("/start/aboutUsPag", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/start/aboutUsPag", "start", null, -1, -2147483648));
    atlas.put("/start/backgroundActPage", RouteMeta.build(RouteType.ACTIVITY, BackgroundShowActivity.class, "/start/backgroundActPage", "start", null, -1, -2147483648));
    // The map declares this route's one parameter, webUrl, with its type code; every other route
    // declares none and passes null.
    atlas.put("/start/comWebPage", RouteMeta.build(RouteType.ACTIVITY, CommWebActivity.class, "/start/comWebPage", "start", new HashMap<String, Integer>(){{put("webUrl", 8); }}, -1, -2147483648));
    atlas.put("/start/mainIndex", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/start/mainIndex", "start", null, -1, -2147483648));
    atlas.put("/start/settingUserInfo", RouteMeta.build(RouteType.ACTIVITY, SettingUserInfoActivity.class, "/start/settingUserInfo", "start", null, -1, -2147483648));
    // The splash path maps to HealthSplashActivity, so the class name does not follow from the
    // path.
    atlas.put("/start/startSplash", RouteMeta.build(RouteType.ACTIVITY, HealthSplashActivity.class, "/start/startSplash", "start", null, -1, -2147483648));
    atlas.put("/start/updateSleepDate", RouteMeta.build(RouteType.ACTIVITY, UpdateSleepDateActivity.class, "/start/updateSleepDate", "start", null, -1, -2147483648));
  }
}
