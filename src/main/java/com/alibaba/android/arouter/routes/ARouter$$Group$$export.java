/*
 * Registers a single ARouter provider route in the "export" group and points its path at
 * DaemonSdkService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.daemon.sdk.DaemonSdkService;
import java.util.Map;

/**
 * The route group "export": the keep-alive SDK (its stand-in) at "/export/sdk/d", which pipe's
 * SdkDelegate forwards to; ARouter's dex scan finds nothing under Robolectric, so the start adds
 * it with addRouteGroup.
 */
public class ARouter$$Group$$export implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter fills this atlas the first time a path in "export" is looked up, and then builds the
    // provider class from the entry.
    atlas.put("/export/sdk/d", RouteMeta.build(RouteType.PROVIDER, DaemonSdkService.class, "/export/sdk/d", "export", null, -1, -2147483648));
  }
}
