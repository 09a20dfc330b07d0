/*
 * Maps the one path of the "extsrv" group to the provider class DownloaderImpl for ARouter's
 * lookups.
 */
package com.alibaba.android.arouter.routes;

import app.download.DownloaderImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * The route group "extsrv" (the app's downloader) as arouter-compiler writes it for the @Route
 * classes, written by hand: ARouter's dex scan finds nothing under Robolectric, so the start adds
 * it with addRouteGroup.
 */
public class ARouter$$Group$$extsrv implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only entry, so once the group has loaded, any other path under "/extsrv/" finds
    // nothing.
    atlas.put("/extsrv/downloader", RouteMeta.build(RouteType.PROVIDER, DownloaderImpl.class, "/extsrv/downloader", "extsrv", null, -1, -2147483648));
  }
}
