/*
 * Maps the path of the "platform" group to GdtAnalyseInit as an ARouter provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vellafen.platformlib.analytics.gdt.GdtAnalyseInit;
import java.util.Map;

/**
 * The route group "platform" as arouter-compiler writes it for the @Route classes, written by hand:
 * ARouter's dex scan finds nothing under Robolectric, so the start adds it with addRouteGroup.
 */
public class ARouter$$Group$$platform implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path has three segments, but only the first one, "platform", picks the group; the whole
    // path is matched as one key.
    atlas.put("/platform/analysegdt/gdt", RouteMeta.build(RouteType.PROVIDER, GdtAnalyseInit.class, "/platform/analysegdt/gdt", "platform", null, -1, -2147483648));
  }
}
