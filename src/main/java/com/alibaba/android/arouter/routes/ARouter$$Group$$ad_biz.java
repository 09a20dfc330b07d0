package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vellafen.apiimpl.ad.AdApiImpl;
import java.util.Map;

/**
 * The route group "ad_biz" as arouter-compiler writes it for the @Route classes, written by hand:
 * ARouter's dex scan finds nothing under Robolectric, so the start adds it with addRouteGroup.
 */
public class ARouter$$Group$$ad_biz implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ad_biz/api", RouteMeta.build(RouteType.PROVIDER, AdApiImpl.class, "/ad_biz/api", "ad_biz", null, -1, -2147483648));
  }
}
