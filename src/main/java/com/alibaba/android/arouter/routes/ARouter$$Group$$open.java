/*
 * Maps the path of the "open" group to SplashActivity as an activity route, the only route in
 * these groups that is not a provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qq.jld.splash.SplashActivity;
import java.util.Map;

/**
 * The route group "open" as arouter-compiler writes it for the @Route classes, written by hand:
 * ARouter's dex scan finds nothing under Robolectric, so the start adds it with addRouteGroup.
 */
public class ARouter$$Group$$open implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.ACTIVITY makes ARouter navigate by starting SplashActivity instead of creating a
    // provider instance.
    atlas.put("/open/fragment/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/open/fragment/splash", "open", null, -1, -2147483648));
  }
}
