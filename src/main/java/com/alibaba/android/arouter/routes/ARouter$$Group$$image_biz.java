/*
 * Maps the path of the "image_biz" group to GlideImageHandler as an ARouter provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vellafen.platformlib.image.GlideImageHandler;
import java.util.Map;

/**
 * The route group "image_biz" as arouter-compiler writes it for the @Route classes, written by hand:
 * ARouter's dex scan finds nothing under Robolectric, so the start adds it with addRouteGroup.
 */
public class ARouter$$Group$$image_biz implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.PROVIDER makes ARouter treat the class as a service to create, not as a screen to
    // start.
    atlas.put("/image_biz/api", RouteMeta.build(RouteType.PROVIDER, GlideImageHandler.class, "/image_biz/api", "image_biz", null, -1, -2147483648));
  }
}
