/*
 * Maps the path of the "toutiaonews" group to ToutiaoNews as an ARouter provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tz.gg.thrid.ttnews.ToutiaoNews;
import java.util.Map;

/**
 * The route group "toutiaonews": the Toutiao news SDK (its stand-in) at "/toutiaonews/news", which
 * kits' FeedLoader asks for; ARouter's dex scan finds nothing under Robolectric, so the start adds
 * it with addRouteGroup.
 */
public class ARouter$$Group$$toutiaonews implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A lookup of "/toutiaonews/news" loads this group, finds the entry by its exact key and gives
    // back a ToutiaoNews provider.
    atlas.put("/toutiaonews/news", RouteMeta.build(RouteType.PROVIDER, ToutiaoNews.class, "/toutiaonews/news", "toutiaonews", null, -1, -2147483648));
  }
}
