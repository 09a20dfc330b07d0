/*
 * Registers the two provider routes of the "pipeext" group, one to ScreenLockServiceImpl and one
 * to WebInterruptServerImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tz.gg.zz.lock.ScreenLockServiceImpl;
import com.tz.gg.zz.nfs.embed.WebInterruptServerImpl;
import java.util.Map;

/**
 * The route group "pipeext" as arouter-compiler writes it for the @Route classes, written by hand:
 * ARouter's dex scan finds nothing under Robolectric, so the start adds it with addRouteGroup.
 */
public class ARouter$$Group$$pipeext implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries go in during one loadInto call, so looking up either path first loads the other
    // as well.
    atlas.put("/pipeext/lock/service", RouteMeta.build(RouteType.PROVIDER, ScreenLockServiceImpl.class, "/pipeext/lock/service", "pipeext", null, -1, -2147483648));
    // The two paths differ only after the group segment; each key must stay unique, or the second
    // put replaces the first.
    atlas.put("/pipeext/web/interrupt", RouteMeta.build(RouteType.PROVIDER, WebInterruptServerImpl.class, "/pipeext/web/interrupt", "pipeext", null, -1, -2147483648));
  }
}
